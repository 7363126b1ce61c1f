/* Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves: a plain in-process
 * ad server with only the members the project calls. It shows no real ad (see README, stand-ins). */
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.freewheel.ad.interfaces.IAdInstance;
import tv.freewheel.ad.interfaces.ICreativeRendition;

/**
 * One placeholder ad of a fixed length in a slot. It has no click-through URL, so the app shows no
 * learn-more button for it.
 */
public class AdInstance implements IAdInstance, AdContextScoped {

    public static class Creative {
        public int creativeId;
    }

    public static class Ad {
        public String adUnit;
    }

    public Integer creativeRenditionId;
    public Creative creative = new Creative();
    public Ad ad = new Ad();

    private final AdContext context;
    private final int adId;
    private final double duration;
    private final ICreativeRendition rendition;

    AdInstance(AdContext context, int adId, double duration, String adUnit) {
        this.context = context;
        this.adId = adId;
        this.duration = duration;
        this.creativeRenditionId = adId;
        this.creative.creativeId = adId;
        this.ad.adUnit = adUnit;
        this.rendition = new ICreativeRendition() {
            @Override public String getWrapperType() { return null; }
            @Override public String getWrapperURL() { return null; }
            @Override public int getId() { return creativeRenditionId; }
        };
    }

    @Override public int getAdId() { return adId; }

    @Override public double getDuration() { return duration; }

    @Override public ICreativeRendition getActiveCreativeRendition() { return rendition; }

    @Override public List<ICreativeRendition> getRenderableCreativeRenditions() {
        return Collections.singletonList(rendition);
    }

    @Override public AdContext getAdContext() { return context; }

    public ArrayList<String> getEventCallbackURLs(String eventName, String eventType) {
        return new ArrayList<>();
    }
}
