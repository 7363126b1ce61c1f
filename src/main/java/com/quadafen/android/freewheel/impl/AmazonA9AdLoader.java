/*
 * Reads the ad-bidding settings from content metadata and, when they are enabled, runs one
 * blocking video bid request whose result is handed to a consumer as custom ad-request parameters.
 * register stores the app id and registers with the SDK. It must run before consumePlayerConfig,
 * because without the id bidding counts as disabled. consumePlayerConfig turns the metadata into a
 * PlayerInstanceConfig holding an optional preroll slot id. processAdRequest then either requests
 * a bid for that slot or passes an empty map to the consumer straight away.
 */
package com.quadafen.android.freewheel.impl;

import android.app.Application;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdUtil;
import com.quadafen.android.util.SystemServicesImpl;
import com.quadafen.concurrent.BlockingReference;
import com.quadafen.concurrent.BlockingReferenceImpl;
import com.quadafen.concurrent.Scheduler;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Optional;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

class AmazonA9AdLoader {

    private static final String TAG = AmazonA9AdLoader.class.getSimpleName();

    /**
     * Shared by every instance and null until register runs; while it is null, consumePlayerConfig
     * never yields a slot id.
     */
    private static String amazonA9AppId;

    static void register(Application application, String amazonA9AppId) {
        // Rejects a missing id before anything is stored or registered.
        Utils.requireArgument("amazonA9AppId", amazonA9AppId);
        PLog.d(TAG, String.format("Registering with Amazon A9 SDK using AppKey: %s", amazonA9AppId));
        AmazonA9AdLoader.amazonA9AppId = amazonA9AppId;
        AdRegistration.getInstance(amazonA9AppId, application);
    }

    PlayerInstanceConfig consumePlayerConfig(JSONObject metadata) {
        // "amazonResponse": {
        //    "amazonVideoBiddingEnabled": true,
        //    "amazonVideoBiddingSlotUUID": {
        //      "preroll": "<preroll-slot-uuid>"
        //    }
        // }

        Optional<String> prerollSlotUuid = Optional.empty();
        // The bid keys are nested under "amazonResponse", as above.
        final JSONObject amazonResponse = metadata.optJSONObject("amazonResponse");

        // All three conditions must hold; a missing "amazonVideoBiddingEnabled" key reads as false
        // through optBoolean.
        boolean isAmazonAdLoadingEnabled = amazonA9AppId != null && amazonResponse != null
                && amazonResponse.optBoolean("amazonVideoBiddingEnabled");
        if (isAmazonAdLoadingEnabled) {
            // Empty when the slot object is absent; a present object yields a value even without a
            // "preroll" key, since optString returns a default instead of null.
            prerollSlotUuid = Optional.ofNullable(amazonResponse.optJSONObject("amazonVideoBiddingSlotUUID"))
                    .transform(o -> o.optString("preroll"));
        }

        return new PlayerInstanceConfig(prerollSlotUuid);
    }

    static class PlayerInstanceConfig {

        private final Optional<String> prerollSlotUuid;

        PlayerInstanceConfig(Optional<String> prerollSlotUuid) {
            this.prerollSlotUuid = prerollSlotUuid;
        }

        void processAdRequest(Application application,
                              Scheduler scheduler,
                              Consumer<Map<String, String>> consumer) {
            // The lambda runs only when a slot id is present; otherwise orElseDo hands the
            // consumer an empty map without any request.
            prerollSlotUuid.with(slotUuid -> {

                // Block until Ad request has been completed.
                BlockingReference blockingReference = new BlockingReferenceImpl(false);
                DTBAdRequest adRequest = new DTBAdRequest();
                SystemServicesImpl systemServices = new SystemServicesImpl(application);
                // The video size requested is the device screen width and height, paired with the
                // slot id.
                adRequest.setSizes(new DTBAdSize.DTBVideo(
                        systemServices.getScreenWidth(),
                        systemServices.getScreenHeight(),
                        slotUuid));

                adRequest.loadAd(new DTBAdCallback() {
                    @Override
                    public void onFailure(AdError adError) {
                        PLog.e(TAG, String.format("Amazon A9 Ad Request onFailure(): %s", adError.getMessage()));
                        // This path only logs and releases the waiting thread; the consumer is not
                        // called here.
                        blockingReference.set(true);
                    }

                    @Override
                    public void onSuccess(DTBAdResponse dtbAdResponse) {
                        PLog.d(TAG, String.format("Amazon A9 Ad Request onSuccess(): %s",
                                dtbAdResponse.toString()));
                        // Converts the bid response into the key/value map that is added to the
                        // video ad request.
                        consumer.accept(DTBAdUtil.INSTANCE.getVideoAdsRequestCustomParams(dtbAdResponse));
                        blockingReference.set(true);
                    }
                });

                // Stop waiting after a timeout even if no callback arrives.
                scheduler.postDelayed(() -> blockingReference.set(true), 2000);
                // Blocks the calling thread until the first set(true) arrives, from either
                // callback or the timer, so the wait is at most about 2000 ms.
                blockingReference.waitFor(true);

            }).orElseDo(() -> consumer.accept(Collections.emptyMap()));
        }
    }
}
