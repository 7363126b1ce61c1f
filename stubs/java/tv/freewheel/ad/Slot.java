/* Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves: a plain in-process
 * ad server with only the members the project calls. It shows no real ad (see README, stand-ins). */
package tv.freewheel.ad;

import android.os.SystemClock;

import java.util.ArrayList;

import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.ISlot;

/**
 * A temporal slot filled with placeholder ads. play() runs them back to back on the main looper:
 * slot started, then for each ad impression, complete and impression end after its length, then
 * slot ended.
 */
class Slot implements ISlot {
    private final AdContext context;
    private final String customId;
    final String adUnit;
    private final int timePositionClass;
    private final double timePosition;
    private final ArrayList<IAdInstance> adInstances = new ArrayList<>();

    private int current = -1;
    private boolean playing;
    private boolean ended;
    private double finishedSeconds;
    private double playedOfCurrent;
    private long resumedAt;
    private final Runnable finishCurrent = this::finishCurrent;

    Slot(AdContext context, String customId, String adUnit, int timePositionClass, double timePosition) {
        this.context = context;
        this.customId = customId;
        this.adUnit = adUnit;
        this.timePositionClass = timePositionClass;
        this.timePosition = timePosition;
    }

    void addAd(AdInstance adInstance) {
        adInstances.add(adInstance);
    }

    @Override public String getCustomId() { return customId; }

    @Override public ArrayList<IAdInstance> getAdInstances() { return adInstances; }

    @Override public int getTimePositionClass() { return timePositionClass; }

    @Override public double getTimePosition() { return timePosition; }

    @Override public double getTotalDuration() {
        double total = 0;
        for (IAdInstance adInstance : adInstances) {
            total += adInstance.getDuration();
        }
        return total;
    }

    @Override public synchronized double getPlayheadTime() {
        return finishedSeconds + playedOfCurrent
                + (playing ? (SystemClock.uptimeMillis() - resumedAt) / 1000d : 0);
    }

    /**
     * Nothing is drawn: play only times the placeholder ads through main-looper posts, while
     * FreeWheel renders the slot's ads in the registered display base.
     */
    @Override public synchronized void play() {
        if (current >= 0 || ended) {
            return;
        }
        context.post(Constants.INSTANCE.EVENT_SLOT_STARTED(), customId, null);
        startAd(0);
    }

    private void startAd(int index) {
        current = index;
        if (index >= adInstances.size()) {
            ended = true;
            context.post(Constants.INSTANCE.EVENT_SLOT_ENDED(), customId, null);
            return;
        }
        playedOfCurrent = 0;
        context.post(Constants.INSTANCE.EVENT_AD_IMPRESSION(), customId, adInstances.get(index).getAdId());
        run();
    }

    private void run() {
        playing = true;
        resumedAt = SystemClock.uptimeMillis();
        final double remaining = adInstances.get(current).getDuration() - playedOfCurrent;
        context.handler.postDelayed(finishCurrent, Math.max(0, Math.round(remaining * 1000)));
    }

    private synchronized void finishCurrent() {
        if (!playing) {
            return;
        }
        playing = false;
        final IAdInstance adInstance = adInstances.get(current);
        finishedSeconds += adInstance.getDuration();
        context.post(Constants.INSTANCE.EVENT_AD_COMPLETE(), customId, adInstance.getAdId());
        context.post(Constants.INSTANCE.EVENT_AD_IMPRESSION_END(), customId, adInstance.getAdId());
        startAd(current + 1);
    }

    @Override public synchronized void pause() {
        if (!playing) {
            return;
        }
        context.handler.removeCallbacks(finishCurrent);
        playedOfCurrent += (SystemClock.uptimeMillis() - resumedAt) / 1000d;
        playing = false;
        context.post(Constants.INSTANCE.EVENT_AD_PAUSE(), customId, adInstances.get(current).getAdId());
    }

    @Override public synchronized void resume() {
        if (playing || ended || current < 0) {
            return;
        }
        context.post(Constants.INSTANCE.EVENT_AD_RESUME(), customId, adInstances.get(current).getAdId());
        run();
    }

    @Override public synchronized void stop() {
        context.handler.removeCallbacks(finishCurrent);
        playing = false;
        if (current >= 0 && !ended) {
            ended = true;
            context.post(Constants.INSTANCE.EVENT_SLOT_ENDED(), customId, null);
        }
    }
}
