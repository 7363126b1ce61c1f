/* Stand-in for the FreeWheel ad SDK (tv.freewheel), which no registry serves: a plain in-process
 * ad server with only the members the project calls. It shows no real ad (see README, stand-ins). */
package tv.freewheel.ad.interfaces;

public interface IAdContext {
    IConstants getConstants();

    void addKeyValue(String key, String value);

    /**
     * Asks for a slot at a time position (seconds); adUnit "PREROLL" or "MIDROLL" gives its time
     * position class. The request fills each asked-for slot.
     */
    void addTemporalSlot(String customId, String adUnit, double timePosition, String slotProfile,
                         int cuePointSequence, double maxDuration, String acceptPrimaryContentType,
                         String acceptContentType, double minDuration);

    void setVideoAsset(String id, double duration, String location, int autoPlayType, int randomNumber,
                       int networkId, int idType, String fallbackId, int durationType);
}
