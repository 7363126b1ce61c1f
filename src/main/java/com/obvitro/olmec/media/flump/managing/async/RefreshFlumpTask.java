/*
 * Brings the cached metadata for a list of animations into line with freshly fetched info, at UI
 * priority. For each info it compares, in order, the first image, the title and the remote index
 * against what the cache holds. It writes only the values that differ and tells the callback about
 * each one written. A store failure for one value is logged and does not stop the other values or
 * animations.
 */
package com.obvitro.olmec.media.flump.managing.async;

import android.util.Log;

import com.obvitro.olmec.async.NickAsyncTask;
import com.obvitro.olmec.media.flump.managing.FlumpAnimationCache;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpAnimationInfo;
import com.obvitro.olmec.media.flump.models.FlumpStoreException;

import java.util.List;

public class RefreshFlumpTask extends NickAsyncTask {

    private static final String TAG = RefreshFlumpTask.class.getSimpleName();

    private final List<FlumpAnimationInfo> animationInfoList;
    private final FlumpAnimationCache animationCache;
    private final Callback callback;

    public RefreshFlumpTask(FlumpAnimationCache animationCache,
                            List<FlumpAnimationInfo> animationInfoList,
                            Callback callback) {
        super(Priority.UI);

        this.callback = callback;
        this.animationCache = animationCache;
        this.animationInfoList = animationInfoList;
    }

    @Override
    protected void doInBackground() {
        for(FlumpAnimationInfo animationInfo : animationInfoList) {
            refreshImages(animationInfo);
            refreshAnimationTitles(animationInfo);
            refreshRemoteIndex(animationInfo);
        }
    }

    private void refreshRemoteIndex(final FlumpAnimationInfo info) {

        String id = info.id();
        int newRemoteIndex = info.remoteIndex();
        int oldRemoteIndex = animationCache.getRemoteIndex(id);

        // Equal indexes mean there is nothing to store and no callback.
        if (newRemoteIndex == oldRemoteIndex) {
            return;
        }

        try {
            animationCache.storeRemoteIndex(id, newRemoteIndex, oldRemoteIndex);
            // The callback fires only after the store succeeds; on a FlumpStoreException only a
            // log entry is written.
            callback.onAnimationRemoteIndexRefreshed(id, newRemoteIndex);
        } catch (FlumpStoreException e) {
            Log.e(TAG, "error while storing remote index for animation: " + id, e);
        }
    }

    private void refreshAnimationTitles(final FlumpAnimationInfo info) {
        String id = info.id();
        String newTitle = info.title();
        String oldTitle = animationCache.getAnimationTitle(id);

        // The fetched title is the receiver of equals, so a cached title of null compares unequal
        // and gets overwritten.
        if (newTitle.equals(oldTitle)) {
            return;
        }

        try {
            animationCache.storeTitle(id, newTitle, oldTitle);
            callback.onAnimationTitleRefreshed(id, newTitle);
        } catch (FlumpStoreException e) {
            Log.e(TAG, "error while storing remote index for animation: " + id, e);
        }
    }

    private void refreshImages(FlumpAnimationInfo info) {
        // Animations without any image keep their cached image unchanged.
        if (info.images().isEmpty()) {
            return;
        }

        String id = info.id();
        FlumpAnimation.Image newImage = info.images().get(0);
        FlumpAnimation.ImageInfo oldImageInfo = animationCache.getAnimationImageInfo(id);

        // The image is skipped only when the cache already has a remote image with the same id. A
        // cached image that is not remote, or no cached image at all, leads to storing the first
        // new image.
        if (oldImageInfo.getRemoteImage().isPresent()
                && oldImageInfo.getRemoteImage().get().getId().equals(newImage.getId())){
            return;
        }

        try {
            animationCache.storeImage(id, newImage);
            // The callback gets a remote ImageInfo built from the new image, not one read back
            // from the cache.
            callback.onAnimationImageRefreshed(id, FlumpAnimation.ImageInfo.createRemote(newImage));
        } catch (FlumpStoreException e) {
            Log.e(TAG, "error while storing image for animation: " + id, e);
        }
    }

    public interface Callback {
        void onAnimationImageRefreshed(String animationId,
                                       FlumpAnimation.ImageInfo imageInfo);

        void onAnimationRemoteIndexRefreshed(String animationId, int remoteIndex);

        void onAnimationTitleRefreshed(String animationId, String newTitle);
    }
}
