package com.obvitro.olmec.rest.timetravel;

/**
 * Primary Engine for 'time travel'. Supports updating the current date and time
 * and registering event listeners that are notified of any changes.
 */
public interface NickApiTimeTravelModule {

    /**
     * Register of {@link TimeTravelEventListener} to receive notifications when 'time travel' is triggered
     *
     * @param listener object who is notified to tell 'time travel' is triggered
     * @return THIS
     */
    NickApiTimeTravelModule registerTimeTravelEventListener(TimeTravelEventListener listener);

    /**
     * Unregister
     * @see #registerTimeTravelEventListener(NickApiTimeTravelModule.TimeTravelEventListener)
     */
    NickApiTimeTravelModule unregisterTimeTravelEventListener(TimeTravelEventListener listener);

    /**
     * @return current time travel data
     */
    NickApiTimeTravelData getTimeTravelData();

    /**
     * Sets new time travel data. Results in notification of
     * {@link TimeTravelEventListener} implementors in event time is to move (different and enabled)!
     *
     * @param timeTravelData new time data
     * @return THIS
     */
    NickApiTimeTravelModule travelTo(NickApiTimeTravelData timeTravelData);

    /**
     * Called only when travelTo actually changes the data. Registering a listener does not deliver
     * the current value.
     */
    interface TimeTravelEventListener {

        /**
         * Triggered when {@link NickApiTimeTravelModule#travelTo(NickApiTimeTravelData)} moves to a different time.
         *
         * @see NickApiTimeTravelModule#travelTo(NickApiTimeTravelData)
         * @param timeTravelData updated time travel data
         */
        void onTraveledToTime(NickApiTimeTravelData timeTravelData);
    }

}
