/* Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves: a plain in-process
 * ad server with only the members the project calls. It shows no real ad (see README, stand-ins). */
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.extension.ExtensionManager;

/**
 * One ad request. submitRequest answers on the main looper: a request for network id 0 or less
 * fails; any other fills each temporal slot it asked for with one placeholder ad of
 * {@link #AD_SECONDS} seconds. Events go to the listeners of their type on the main looper.
 */
public class AdContext implements IAdContext {
    public static final double AD_SECONDS = 5;
    private static final AtomicInteger nextAdId = new AtomicInteger(1);

    public HashMap<String, Object> loadedExtensions = new HashMap<>();

    final Handler handler = new Handler(Looper.getMainLooper());
    private final int networkId;
    private final Map<String, List<IEventListener>> listeners = new HashMap<>();
    private final List<Slot> requestedSlots = new ArrayList<>();
    private final List<Slot> slots = new ArrayList<>();
    private final Map<String, String> keyValues = new HashMap<>();
    private final Map<String, Object> parameters = new HashMap<>();
    private String profile;
    private String siteSection;

    public AdContext(int networkId, String serverUrl, int adManagerVersion, int unused) {
        this.networkId = networkId;
    }

    @Override public IConstants getConstants() { return Constants.INSTANCE; }

    public void setProfile(String profile, String globalProfile, String globalPlayerProfile, String fallbackProfile) {
        this.profile = profile;
    }

    public void setSiteSection(String siteSection, int randomNumber, int networkId, int idType, String fallbackId) {
        this.siteSection = siteSection;
    }

    /**
     * The level argument is ignored, so a later value for a name overwrites an earlier one
     * whatever its level.
     */
    public synchronized void setParameter(String name, String value, int level) {
        parameters.put(name, value);
    }

    public synchronized Object getParameter(String name) {
        return parameters.get(name);
    }

    @Override public synchronized void addKeyValue(String key, String value) {
        keyValues.put(key, value);
    }

    @Override public synchronized void addTemporalSlot(String customId, String adUnit, double timePosition,
                                                       String slotProfile, int cuePointSequence, double maxDuration,
                                                       String acceptPrimaryContentType, String acceptContentType,
                                                       double minDuration) {
        final int timePositionClass = "PREROLL".equals(adUnit) ? Constants.INSTANCE.TIME_POSITION_CLASS_PREROLL()
                : "MIDROLL".equals(adUnit) ? Constants.INSTANCE.TIME_POSITION_CLASS_MIDROLL()
                : Constants.INSTANCE.TIME_POSITION_CLASS_OVERLAY();
        requestedSlots.add(new Slot(this, customId, adUnit, timePositionClass, timePosition));
    }

    /**
     * Empty body: the content video asset is not recorded, unlike FreeWheel, whose ad request
     * carries it.
     */
    @Override public void setVideoAsset(String id, double duration, String location, int autoPlayType, int randomNumber,
                                        int networkId, int idType, String fallbackId, int durationType) {
    }

    /**
     * Empty body; FreeWheel renders ads through the activity and display base, and this stub
     * renders none.
     */
    public void setActivity(Activity activity) {
    }

    public void registerVideoDisplayBase(FrameLayout displayBase) {
    }

    /**
     * Empty body: the content video state is ignored here.
     */
    public void setVideoState(int state) {
    }

    public void loadExtension(String name) {
        if (ExtensionManager.isRegistered(name)) {
            loadedExtensions.put(name, name);
        }
    }

    /**
     * No ad server is contacted and timeoutSeconds is ignored; FreeWheel sends the request over
     * the network and fails it once the timeout passes.
     */
    public void submitRequest(double timeoutSeconds) {
        handler.post(() -> {
            final Map<String, Object> data = new HashMap<>();
            synchronized (this) {
                if (networkId <= 0) {
                    data.put(Constants.INSTANCE.INFO_KEY_SUCCESS(), "false");
                    data.put("message", "Unknown network id " + networkId);
                } else {
                    for (Slot slot : requestedSlots) {
                        slot.addAd(new AdInstance(this, nextAdId.getAndIncrement(), AD_SECONDS, slot.adUnit));
                        slots.add(slot);
                    }
                    data.put(Constants.INSTANCE.INFO_KEY_SUCCESS(), "true");
                }
            }
            dispatch(Constants.INSTANCE.EVENT_REQUEST_COMPLETE(), data);
        });
    }

    public synchronized ISlot getSlotByCustomId(String customId) {
        for (Slot slot : slots) {
            if (slot.getCustomId().equals(customId)) {
                return slot;
            }
        }
        return null;
    }

    public synchronized List<ISlot> getSlotsByTimePositionClass(int timePositionClass) {
        final List<ISlot> result = new ArrayList<>();
        for (Slot slot : slots) {
            if (slot.getTimePositionClass() == timePositionClass) {
                result.add(slot);
            }
        }
        return result;
    }

    public synchronized void addEventListener(String eventType, IEventListener listener) {
        List<IEventListener> list = listeners.get(eventType);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(eventType, list);
        }
        list.add(listener);
    }

    public synchronized void removeEventListener(String eventType, IEventListener listener) {
        final List<IEventListener> list = listeners.get(eventType);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void dispose() {
        synchronized (this) {
            listeners.clear();
        }
        for (Slot slot : new ArrayList<>(slots)) {
            slot.stop();
        }
    }

    /**
     * Posts an event of a slot (with the ad id for ad events) to the main looper.
     */
    void post(String type, String customId, Integer adId) {
        final Map<String, Object> data = new HashMap<>();
        data.put(Constants.INSTANCE.INFO_KEY_CUSTOM_ID(), customId);
        if (adId != null) {
            data.put(Constants.INSTANCE.INFO_KEY_AD_ID(), adId);
        }
        handler.post(() -> dispatch(type, data));
    }

    private void dispatch(final String type, final Map<String, Object> data) {
        final List<IEventListener> current;
        synchronized (this) {
            final List<IEventListener> list = listeners.get(type);
            current = list == null ? Collections.<IEventListener>emptyList() : new ArrayList<>(list);
        }
        final IEvent event = new IEvent() {
            @Override public String getType() { return type; }
            @Override public Map<String, Object> getData() { return data; }
        };
        for (IEventListener listener : current) {
            listener.run(event);
        }
    }
}
