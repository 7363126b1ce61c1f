package com.obvitro.olmec.media.flump.managing;

import com.google.common.base.Optional;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;

import java.util.List;
import java.util.Map;

public interface FlumpDataManager {

    // CALLBACKS AND LISTENERS -------------------------------------------------------------------------------

    /**
     * Updates necessary animation data. If a new animation id is discovered, zip file of that animation is
     * downloaded from {@link FlumpConfiguration#flumpListBaseUrl()} and
     * {@link FlumpConfiguration#flumpListPath()} path. If animation is already cached, posted
     * images info's are refreshed, as well as title and remote index are updated for each existing cached animation.
     * Additionally, if flump data cache contains animations which are no longer on posted list its data is removed.
     * Method can be used to update currently loaded animation data as well.
     *
     * @param configuration the FlumpConfiguration object with necessary settings to download data

     * @see FlumpConfiguration#flumpListBaseUrl()
     * @see FlumpConfiguration#flumpListPath()
     * @see FlumpConfiguration#flumpListPropertyPath()
     * @see FlumpConfiguration#flumpListUrlKey()
     */
    void updateAnimationData(FlumpConfiguration configuration);

    /**
     * @param listener Any listener that implements {@link AnimationUpdateListener}.
     */
    void addAnimationUpdateListener(AnimationUpdateListener listener);

    /**
     * Interface definition for a callback to be notified on updates over cached animations.
     * These callbacks can happen after updateAnimationData is called.
     *
     * @see FlumpDataManager#addAnimationUpdateListener(AnimationUpdateListener)
     */
    interface AnimationUpdateListener {
        /**
         * Called when new animation is downloaded and ready to be used.
         *
         * @param animationId   the animation id
         * @param animationTitle the animation title
         * @param remoteIndex    the animation remote index
         */
        void onNewAnimationReadyToUse(String animationId, String animationTitle, int remoteIndex);

        /**
         * Called when new {@link com.obvitro.olmec.media.flump.models.FlumpAnimation.ImageInfo} data is
         * stored for an animation with supplied animationId
         *
         * @param animationId the animation id
         * @param imageInfo   the image info data
         */
        void onAnimationImageRefreshed(String animationId, FlumpAnimation.ImageInfo imageInfo);

        /**
         * Called when a cached animation that is still on the remote list reports a new remote
         * index.
         */
        void onAnimationRemoteIndexRefreshed(String animationId, int remoteIndex);

        /**
         * Called with the ids pruned from the cache because they are no longer on the downloaded
         * animation list.
         */
        void onOldAnimationDeleted(List<String> oldAnimationIds);

        /**
         * Called after cached data for an animation that failed to load has been deleted.
         */
        void onInvalidAnimationDeleted(String animationId);

        /**
         * Called when a cached animation that is still on the remote list has a new title.
         */
        void onAnimationTitleRefreshed(String animationId, String title);
    }

    /**
     * Handle returned by each retrieve method so callers can cancel a pending cache read.
     */
    interface Retrieval {
        void cancel();
    }

    /**
     * Both maps are keyed by animation id. An id may be missing from remoteIndices, and callers
     * treat that as having no remote index.
     */
    interface CachedAnimationIdsListener {
        void onCachedIdsRetrieved(Retrieval retrieval, List<String> animationIds,
                                  Map<String, Integer> remoteIndices,
                                  Map<String, String> animationTitles);
    }

    interface AnimationRetrievalListener {
        /**
         * Interface definition for a callback to be invoked every time
         * animation has been fetched from cache.
         *
         * @param animation being present if animation has been successfully fetched.
         */
        void onAnimationRetrieved(Retrieval retrieval,
                                  Optional<FlumpAnimation> animation);
    }

    interface AnimationImageInfoRetrievalListener {

        /**
         * Interface definition for a callback to be invoked every time
         * animation image info has been fetched from cache.
         *
         * @param animationId the animation id
         * @param imageInfo   the image info data
         */
        void onAnimationImagesRetrieved(Retrieval retrieval,
                                        String animationId,
                                        FlumpAnimation.ImageInfo imageInfo);
    }

    /**
     * Reads the ids currently held in the cache and bundle and reports them, with their remote
     * indices and titles, to the listener.
     */
    Retrieval retrieveCachedAnimationIds(CachedAnimationIdsListener listener);

    Retrieval retrieveAnimation(String animationId, AnimationRetrievalListener listener);

    /**
     * Reports the image info of one cached animation. The id passed back lets one listener serve
     * several requests.
     */
    Retrieval retrieveAnimationImageInfo(
            String animationId,
            AnimationImageInfoRetrievalListener imageInfoRetrievalListener);

}
