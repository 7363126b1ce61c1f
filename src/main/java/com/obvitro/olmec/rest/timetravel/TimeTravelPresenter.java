/*
 * Connects the time travel module to the overlay views. It mirrors the module's travel date in the
 * form's date and time strings and enables the travel and reset buttons. It also turns clicks and
 * picker results into travelTo calls. The strings shown in the view are the working state;
 * getCalendarFromUIOrCurrentDate parses them back, with the year held separately in
 * timeTravelYear. Visibility changes go through one pending ViewVisibilityRunnable at a time. The
 * constructor registers a module listener so every module change reruns updateUIState, and cleanup
 * must run to unregister it and remove the views.
 */
package com.obvitro.olmec.rest.timetravel;

import android.animation.Animator;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.common.base.Strings;
import com.obvitro.olmec.http.R;
import com.obvitro.olmec.media.animation.SimpleAnimationListener;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

class TimeTravelPresenter implements BaseTimeTravelViewHandler.OnInteractOutsideListener {
    /**
     * One fixed locale is used for every format and parse, so text written by onDateSet or
     * onTimeSet parses back the same way on any device locale.
     */
    private static final Locale LOCALE = Locale.US;

    private final String dateFormat;
    private final String timeFormat;
    /**
     * Used only for status strings; if the context is collected, the status text is left
     * unchanged.
     */
    private final WeakReference<Context> contextRef;
    private final BaseTimeTravelViewHandler view;
    private final NickApiTimeTravelModule timeTravelModule;
    private final NickApiTimeTravelModule.TimeTravelEventListener timeTravelEventListener;
    private final View.OnClickListener timeTravelViewOpenerOnClickListener;
    private final View.OnClickListener timeTravelDateOnClickListener;
    private final View.OnClickListener timeTravelTimeOnClickListener;
    private final DatePickerDialog.OnDateSetListener timeTravelOnDateSetListener;
    private final TimePickerDialog.OnTimeSetListener timeTravelOnTimeSetListener;
    private final DialogInterface.OnDismissListener timeTravelPickerDialogOnDismissListener;
    private final View.OnClickListener timeTravelTravelButtonOnClickListener;
    private final View.OnClickListener timeTravelResetButtonOnClickListener;

    /**
     * Set only through setActiveActivity. Picker dialogs cannot open until an activity is
     * registered and still reachable.
     */
    private WeakReference<Context> activeActivityRef;
    /**
     * getCalendarFromUIOrCurrentDate takes the year from this field, not from the date string.
     * onDateSet and updateTimeTravelDateText set it, and it is 0 until one of them runs.
     */
    private int timeTravelYear;
    /**
     * While true, a second picker cannot open, outside taps do not close the form, and both
     * buttons stay disabled.
     */
    private boolean isShowingPickerDialog;
    /**
     * The single pending visibility change; posting a new one cancels it first.
     */
    private ViewVisibilityRunnable viewVisibilityRunnable;

    TimeTravelPresenter(Context context, NickApiTimeTravelModule timeTravelModule, BaseTimeTravelViewHandler view) {
        // Any module event refreshes the date text, status and buttons.
        this.timeTravelEventListener = timeTravelData -> updateUIState();
        this.timeTravelViewOpenerOnClickListener = clickedView -> setShowTimeTravelView(true);

        // Opening a picker sets the dialog flag first, which hides the form and opener. The picker
        // starts from the date in the UI, or from now when no date is shown.
        this.timeTravelDateOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // We can only show picker dialogs when in an Activity context
                Context timeTravelActiveActivityContext = activeActivityRef == null ? null : activeActivityRef.get();
                if (timeTravelActiveActivityContext == null || isShowingPickerDialog) {
                    return;
                }
                updateIsShowingPickerDialog(true);

                Calendar calendar = getCalendarFromUIOrCurrentDate();
                TimeTravelPresenter.this.view.showDatePickerDialog(
                        timeTravelActiveActivityContext,
                        calendar,
                        timeTravelOnDateSetListener,
                        timeTravelPickerDialogOnDismissListener);
            }
        };

        // Works like the date click, but opens the time picker with the same listeners for
        // dismissal.
        this.timeTravelTimeOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // We can only show picker dialogs when in an Activity context
                Context timeTravelActiveActivityContext = activeActivityRef == null ? null : activeActivityRef.get();
                if (timeTravelActiveActivityContext == null || isShowingPickerDialog) {
                    return;
                }
                updateIsShowingPickerDialog(true);

                Calendar calendar = getCalendarFromUIOrCurrentDate();
                TimeTravelPresenter.this.view.showTimePickerDialog(
                        timeTravelActiveActivityContext,
                        calendar,
                        timeTravelOnTimeSetListener,
                        timeTravelPickerDialogOnDismissListener);
            }
        };

        // Picker results only rewrite the displayed strings; nothing travels until the travel
        // button is clicked.
        this.timeTravelOnDateSetListener = (datePicker, year, month, day) -> onDateSet(year, month, day);
        this.timeTravelOnTimeSetListener = (timePicker, hour, minute) -> onTimeSet(hour, minute);
        // Clearing the flag shows the form again, since enabling means showing it. It also
        // recomputes the buttons, which were forced off while the picker was open.
        this.timeTravelPickerDialogOnDismissListener = dialogInterface -> {
            updateIsShowingPickerDialog(false);
            updateTimeTravelButtonsState();
        };

        // Travels to the moment built from the UI strings. The module's event then triggers
        // updateUIState through the registered listener.
        this.timeTravelTravelButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar calendar = getCalendarFromUIOrCurrentDate();
                final NickApiTimeTravelData timeTravelData = NickApiTimeTravelData
                    .pastOrFutureTimeFromDate(calendar.getTime())
                    .build();
                timeTravelModule.travelTo(timeTravelData);
            }
        };

        this.timeTravelResetButtonOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeTravelModule.travelTo(NickApiTimeTravelData.presentTime());
            }
        };

        // The click listeners read these fields only when clicked, so assigning them after the
        // lambdas is fine.
        this.contextRef = new WeakReference<>(context);
        this.timeTravelModule = timeTravelModule;
        this.view = view;

        this.dateFormat = context.getString(R.string.time_travel_date_format);
        this.timeFormat = context.getString(R.string.time_travel_time_format);

        timeTravelModule.registerTimeTravelEventListener(timeTravelEventListener);
        this.view.setListener(this);
        this.view.setDateOnClickListener(timeTravelDateOnClickListener);
        this.view.setTimeOnClickListener(timeTravelTimeOnClickListener);
        this.view.setTravelButtonOnClickListener(timeTravelTravelButtonOnClickListener);
        this.view.setResetButtonOnClickListener(timeTravelResetButtonOnClickListener);
        this.view.setOpenerOnClickListener(timeTravelViewOpenerOnClickListener);

        // If the module is already away from the present, the strings are prefilled through
        // onDateSet and onTimeSet. Those calls also set timeTravelYear and the button state.
        NickApiTimeTravelData timeTravelData = timeTravelModule.getTimeTravelData();
        if (!timeTravelData.inPresentTime()) {
            onDateSet(
                timeTravelData.year(),
                timeTravelData.month(),
                timeTravelData.day());
            onTimeSet(
                timeTravelData.hour(),
                timeTravelData.minute());
        }
    }

    public void setShowTimeTravelView(boolean show) {
        setShowTimeTravelView(show, 0L);
    }

    /**
     * The form and opener are exclusive: showing the form hides the opener, and hiding the form
     * shows the opener.
     */
    public void setShowTimeTravelView(boolean show, long delay) {
        postViewVisibilityRunnable(show, !show, delay);
    }

    public void setTimeTravelViewEnabled(boolean enabled) {
        setTimeTravelViewEnabled(enabled, 0L);
    }

    /**
     * Disabling hides both views; enabling is the same as showing the form.
     */
    public void setTimeTravelViewEnabled(boolean enabled, long delay) {
        if (enabled) {
            setShowTimeTravelView(true, delay);
        } else {
            postViewVisibilityRunnable(false, false, delay);
        }
    }

    @Override
    public void onInteractOutside() {
        if (!isShowingPickerDialog) {
            setShowTimeTravelView(false);
        }
    }

    /**
     * Null is ignored, so the previously registered activity stays in use.
     */
    void setActiveActivity(Context activityContext) {
        if (activityContext != null) {
            this.activeActivityRef = new WeakReference<>(activityContext);
        }
    }

    /**
     * The pending runnable and its animations are cancelled before the views are hidden directly,
     * so no late animation end can act on views already removed.
     */
    void cleanup() {
        timeTravelModule.unregisterTimeTravelEventListener(timeTravelEventListener);
        if (viewVisibilityRunnable != null) {
            view.removeCallbacks(viewVisibilityRunnable);
            viewVisibilityRunnable.cancel();
            viewVisibilityRunnable = null;
        }
        view.hideFormView();
        view.hideOpenerView();
    }

    /**
     * The date is built from today with the year, month and day replaced. The month is Calendar's
     * zero-based month, so 0 means January.
     */
    private void onDateSet(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(LOCALE);
        timeTravelYear = year;
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);

        Date date = calendar.getTime();
        view.setDateString(new SimpleDateFormat(dateFormat, LOCALE).format(date));
        updateTimeTravelButtonsState();
    }

    /**
     * Seconds are set to 0, so the displayed time has minute precision. The hour is on the 0 to 23
     * scale.
     */
    private void onTimeSet(int hour, int minute) {
        Calendar calendar = Calendar.getInstance(LOCALE);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);

        Date date = calendar.getTime();
        view.setTimeString(new SimpleDateFormat(timeFormat, LOCALE).format(date));
        updateTimeTravelButtonsState();
    }

    /**
     * The old runnable is removed from the queue and flagged as cancelled, so its animation-end
     * callbacks cannot hide views the new one shows. Even with a 0 delay, the change runs after
     * this call returns.
     */
    private void postViewVisibilityRunnable(boolean showTimeTravelView, boolean showTimeTravelViewOpener, long delay) {
        // Cancel previous view visibility runnable
        if (viewVisibilityRunnable != null) {
            view.removeCallbacks(viewVisibilityRunnable);
            viewVisibilityRunnable.cancel();
        }

        viewVisibilityRunnable = new ViewVisibilityRunnable(showTimeTravelView, showTimeTravelViewOpener);
        view.postDelayed(viewVisibilityRunnable, delay);
    }

    void updateUIState() {
        updateTimeTravelDateText();
        updateTimeTravelStatusText();
        updateTimeTravelButtonsState();
    }

    /**
     * In the present both strings are cleared, which also keeps the travel button disabled.
     * timeTravelYear keeps its last value.
     */
    private void updateTimeTravelDateText() {
        NickApiTimeTravelData timeTravelData = timeTravelModule.getTimeTravelData();
        if (timeTravelData.inPresentTime()) {
            view.setDateString(null);
            view.setTimeString(null);
        } else {
            Date date = timeTravelData.toDate();
            view.setDateString(new SimpleDateFormat(dateFormat, LOCALE).format(date));
            view.setTimeString(new SimpleDateFormat(timeFormat, LOCALE).format(date));
            timeTravelYear = timeTravelData.year();
        }
    }

    /**
     * The future or past label is passed as the argument of the time_travel_status string.
     */
    private void updateTimeTravelStatusText() {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        if (timeTravelModule.getTimeTravelData().inPresentTime()) {
            view.setTimeTravelStatus(null);
        } else {
            String timeTravelType = timeTravelModule.getTimeTravelData().inFuture() ?
                context.getString(R.string.time_travel_status_future) :
                context.getString(R.string.time_travel_status_past);
            String timeTravelStatus = context.getString(R.string.time_travel_status, timeTravelType);
            view.setTimeTravelStatus(timeTravelStatus);
        }
    }

    /**
     * Reset is enabled whenever the module is away from the present. Travel is enabled only when
     * both strings are present and the UI moment differs from the module's. For example, in the
     * present with empty strings, both buttons are off.
     */
    private void updateTimeTravelButtonsState() {
        if (isShowingPickerDialog) {
            view.setTravelButtonEnabled(false);
            view.setResetButtonEnabled(false);
            return;
        }

        view.setResetButtonEnabled(!timeTravelModule.getTimeTravelData().inPresentTime());
        String dateString = view.getDateString();
        String timeString = view.getTimeString();

        if (Strings.isNullOrEmpty(dateString) || Strings.isNullOrEmpty(timeString)) {
            view.setTravelButtonEnabled(false);
            return;
        }

        Calendar calendar = getCalendarFromUIOrCurrentDate();

        Date uiDate = calendar.getTime();
        Date date = timeTravelModule.getTimeTravelData().toDate();
        view.setTravelButtonEnabled(!uiDate.equals(date));
    }

    /**
     * Starts from now with milliseconds set to 0. A parsable date string replaces the month and
     * day, with the year taken from timeTravelYear. A parsable time string replaces the hour,
     * minute and second. For example, with a date shown but no time, the result is that date at
     * the current time of day. Strings that fail to parse leave the current values in place.
     */
    private Calendar getCalendarFromUIOrCurrentDate() {
        Calendar calendar = Calendar.getInstance(LOCALE);
        calendar.set(Calendar.MILLISECOND, 0);

        String dateString = view.getDateString();
        String timeString = view.getTimeString();
        SimpleDateFormat dateFormat;
        SimpleDateFormat timeFormat;
        if (!Strings.isNullOrEmpty(dateString)) {
            try {
                Calendar parsedTime = Calendar.getInstance(LOCALE);
                dateFormat = new SimpleDateFormat(this.dateFormat, LOCALE);
                parsedTime.setTime(dateFormat.parse(dateString));
                calendar.set(Calendar.YEAR, timeTravelYear); // Keep picker year intact
                calendar.set(Calendar.MONTH, parsedTime.get(Calendar.MONTH));
                calendar.set(Calendar.DAY_OF_MONTH, parsedTime.get(Calendar.DAY_OF_MONTH));
            } catch (ParseException e) {
                // Ignore
            }
        }
        if (!Strings.isNullOrEmpty(timeString)) {
            try {
                Calendar parsedTime = Calendar.getInstance(LOCALE);
                timeFormat = new SimpleDateFormat(this.timeFormat, LOCALE);
                parsedTime.setTime(timeFormat.parse(timeString));
                calendar.set(Calendar.HOUR_OF_DAY, parsedTime.get(Calendar.HOUR_OF_DAY));
                calendar.set(Calendar.MINUTE, parsedTime.get(Calendar.MINUTE));
                calendar.set(Calendar.SECOND, parsedTime.get(Calendar.SECOND));
            } catch (ParseException e) {
                // Ignore
            }
        }
        return calendar;
    }

    private void updateIsShowingPickerDialog(boolean isShowingPickerDialog) {
        this.isShowingPickerDialog = isShowingPickerDialog;
        // The flag is set before visibility changes, because onInteractOutside and the button
        // update read it.
        setTimeTravelViewEnabled(!isShowingPickerDialog); // Hide the time travel views while a picker dialog is shown
    }

    /**
     * Applies one show or hide pair for the form and the opener. isCancelled is checked both when
     * it runs and when each animation ends.
     */
    private class ViewVisibilityRunnable implements Runnable {
        private final boolean showTimeTravelView;
        private final boolean showTimeTravelViewOpener;
        private boolean isCancelled;

        public ViewVisibilityRunnable(boolean showTimeTravelView, boolean showTimeTravelViewOpener) {
            this.showTimeTravelView = showTimeTravelView;
            this.showTimeTravelViewOpener = showTimeTravelViewOpener;
        }

        @Override
        public void run() {
            if (isCancelled) {
                return;
            }

            // A view being shown is attached before it animates in. A view being hidden is
            // detached only after its animation ends, and only if this runnable was not cancelled.
            if (showTimeTravelView) {
                setShowFormView(true);
            }
            view.animateForm(showTimeTravelView, new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!showTimeTravelView && !isCancelled) {
                        setShowFormView(false);
                    }
                }
            });
            if (showTimeTravelViewOpener) {
                setShowOpenerView(true);
            }
            view.animateOpener(showTimeTravelViewOpener, new SimpleAnimationListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (!showTimeTravelViewOpener && !isCancelled) {
                        setShowOpenerView(false);
                    }
                }
            });
        }

        /**
         * The flag is set before the animations are cancelled, because cancelled animators still
         * call onAnimationEnd, and those callbacks must not detach views.
         */
        private void cancel() {
            isCancelled = true;
            view.cancelFormAnimation();
            view.cancelOpenerAnimation();
        }

        private void setShowFormView(boolean showTimeTravelView) {
            if (showTimeTravelView) {
                view.showFormView();
            } else {
                view.hideFormView();
            }
        }

        private void setShowOpenerView(boolean showTimeTravelViewOpener) {
            if (showTimeTravelViewOpener) {
                view.showOpenerView();
            } else {
                view.hideOpenerView();
            }
        }
    }
}
