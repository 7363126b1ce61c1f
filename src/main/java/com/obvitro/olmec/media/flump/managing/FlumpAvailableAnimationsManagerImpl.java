/*
 * Tracks which cached animations are ready to show, together with their image info, titles and
 * remote indices, and tells AvailableAnimationsListeners when animations appear, disappear or
 * change index. startListeningForAvailableAnimations registers this object with the
 * FlumpDataManager and reconciles the tracked ids against the cached ids. After that, the data
 * manager's update callbacks keep the maps current. An id counts as available only once its image
 * info has been retrieved, so a title can be stored before its id shows up in animationsIds. Every
 * removal path goes through removeAnimation, which clears all four collections together.
 */
package com.obvitro.olmec.media.flump.managing;

import android.support.v4.util.ArrayMap;
import android.util.Log;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * Interacts with {@link FlumpDataManager} to get available animations (from cache) and their ids.
 * {@link AvailableAnimationsListener} listeners listen to any changes (in cache) of available
 * animations.
 */

class FlumpAvailableAnimationsManagerImpl
        implements FlumpAvailableAnimationsManager, FlumpDataManager.AnimationUpdateListener {

    private static final String TAG = FlumpAvailableAnimationsManagerImpl.class.getSimpleName();
    private final FlumpDataManager flumpDataManager;

    /**
     * Ids in the order their image info arrived. The position in this list is the index reported
     * to onAnimationUnavailable.
     */
    private final List<String> animationsIds = new ArrayList<>();
    private final ArrayMap<String, FlumpAnimation.ImageInfo> animationsImages = new ArrayMap<>();
    private final ArrayMap<String, String> animationTitles = new ArrayMap<>();
    /**
     * Holds only ids that had a remote index when they became available.
     * onAnimationRemoteIndexRefreshed relies on this to ignore all other ids.
     */
    private final ArrayMap<String, Integer> animationIdsWithRemoteIndex = new ArrayMap<>();

    private final List<AvailableAnimationsListener> availableAnimationsListeners = new ArrayList<>();

    public FlumpAvailableAnimationsManagerImpl(FlumpDataManager flumpDataManager) {
        this.flumpDataManager = flumpDataManager;
    }

    @Override
    public List<String> getAvailableAnimationsIds() {
        // Returns a copy, so callers cannot change the internal list or see later changes.
        return new ArrayList<>(animationsIds);
    }

    @Override
    public FlumpAnimation.ImageInfo getAnimationImageInfo(String animationId) {
        // Throws IllegalArgumentException for an id whose image info has not been retrieved yet,
        // or that has been removed.
        Preconditions.checkArgument(animationsIds.contains(animationId));
        return animationsImages.get(animationId);
    }

    @Override
    public String getAnimationTitle(String animationId) {
        // No availability check here: titles are stored before the image retrieval finishes, so
        // this can return a title for an id that is not yet available, or null for an unknown id.
        return animationTitles.get(animationId);
    }

    @Override
    public void addAvailableAnimationsListener(AvailableAnimationsListener listener) {
        availableAnimationsListeners.add(listener);
    }

    @Override
    public void startListeningForAvailableAnimations() {
        // FlumpDataManagerImpl throws IllegalStateException for a listener added twice, so calling
        // this method twice against it fails here.
        flumpDataManager.addAnimationUpdateListener(this);

        flumpDataManager.retrieveCachedAnimationIds((retrieval, animationIds, remoteIndices, animationTitles) -> {

            // Example: if [a, b] are tracked and the cache reports [b, c], then a is removed and
            // listeners get onAnimationUnavailable(a, 0).
            List<String> animationIdsToRemove = new ArrayList<>(this.animationsIds);
            animationIdsToRemove.removeAll(animationIds);
            for (String animationId : animationIdsToRemove) {
                removeAnimation(animationId);
            }

            // Continuing the example, only c is new. Its title is stored now, but listeners hear
            // of c only after its image info comes back.
            List<String> animationIdsToStore = new ArrayList<>(animationIds);
            animationIdsToStore.removeAll(this.animationsIds);
            for (String animationId : animationIdsToStore) {
                this.animationTitles.put(animationId, animationTitles.get(animationId));
                retrieveImagesForAnimation(animationId, Optional.fromNullable(remoteIndices.get(animationId)));
            }
        });
    }

    @Override
    public void clearAnimations() {
        // Iterates over a copy because removeAnimation removes entries from animationsIds during
        // the loop.
        List<String> ids = new ArrayList<>(animationsIds);
        for (String animationId : ids) {
            removeAnimation(animationId);
        }
    }

    @Override
    public void onNewAnimationReadyToUse(String animationId, String title, int remoteIndex) {
        animationTitles.put(animationId, title);
        // The int is boxed, so the Optional is always present here and the id always gets an entry
        // in animationIdsWithRemoteIndex.
        retrieveImagesForAnimation(animationId, Optional.fromNullable(remoteIndex));
    }

    @Override
    public void onAnimationImageRefreshed(String animationId, FlumpAnimation.ImageInfo imageInfo) {

        FlumpAnimation.ImageInfo currentImageInfo = animationsImages.get(animationId);
        // Only animations that are already available are updated. An id still waiting for its
        // first image info is ignored.
        if (currentImageInfo == null) {
            return;
        }

        // An update without a remote image is dropped. One whose remote image id matches the
        // current one is also dropped, so only a different remote image replaces the stored info,
        // and no listener is notified of it.
        if (imageInfo.getRemoteImage().isPresent()) {

            FlumpAnimation.Image updatedRemoteImage = imageInfo.getRemoteImage().get();

            if (currentImageInfo.getRemoteImage().isPresent()) {
                FlumpAnimation.Image currentRemoteImage = currentImageInfo.getRemoteImage().get();
                if (updatedRemoteImage.getId().equals(currentRemoteImage.getId())) {
                    return;
                }
            }

            Log.d(TAG, "Updated image data for animation: " + animationId);
            animationsImages.put(animationId, imageInfo);
        }
    }

    @Override
    public void onAnimationRemoteIndexRefreshed(String animationId, int remoteIndex) {
        Integer existingRemoteIndex = animationIdsWithRemoteIndex.get(animationId);
        // Ids that became available without a remote index are skipped, so listeners never get an
        // index change for them.
        if (existingRemoteIndex == null) {
            return;
        }

        animationIdsWithRemoteIndex.put(animationId, remoteIndex);
        for (AvailableAnimationsListener animationsListener : availableAnimationsListeners) {
            animationsListener.onAnimationRemoteIndexRefreshed(animationId, remoteIndex);
        }
    }

    @Override
    public void onOldAnimationDeleted(List<String> animationIds) {
        for (String id : animationIds) {
            removeAnimation(id);
        }
    }

    @Override
    public void onInvalidAnimationDeleted(String animationId) {
        removeAnimation(animationId);
    }

    @Override
    public void onAnimationTitleRefreshed(String animationId, String title) {
        animationTitles.put(animationId, title);
    }

    private void retrieveImagesForAnimation(String animationId, final Optional<Integer> remoteIndex) {
        flumpDataManager.retrieveAnimationImageInfo(animationId, (retrieval, id, imageInfo) -> {
            // This guard ignores a second image retrieval for an id that is already available, so
            // listeners get one onNewAnimationAvailable per id. Without a remote index they
            // receive -1.
            if (!animationsIds.contains(id)) {
                animationsIds.add(id);
                animationsImages.put(id, imageInfo);
                int index = -1;
                if (remoteIndex.isPresent()) {
                    index = remoteIndex.get();
                    animationIdsWithRemoteIndex.put(id, index);
                }
                for (AvailableAnimationsListener animationsListener : availableAnimationsListeners) {
                    animationsListener.onNewAnimationAvailable(id, index);
                }
            }
        });
    }

    private void removeAnimation(String id) {
        int oldIndex = animationsIds.indexOf(id);
        // Listeners are notified even when the id was not tracked, and then receive -1 as the old
        // position.
        if (oldIndex != -1) {
            animationsIds.remove(oldIndex);
            animationTitles.remove(id);
            animationsImages.remove(id);
            animationIdsWithRemoteIndex.remove(id);
        }
        for (AvailableAnimationsListener animationsListener : availableAnimationsListeners) {
            animationsListener.onAnimationUnavailable(id, oldIndex);
        }
    }
}
