/*
 * Contract for tracking which animations are available. Listeners are told when an animation
 * appears, disappears or has its remote index refreshed, each time with the id and index, and
 * callers can ask for an animation's image info and title by id.
 */
package com.obvitro.olmec.media.flump.managing;

import com.obvitro.olmec.media.flump.models.FlumpAnimation;

import java.util.List;

public interface FlumpAvailableAnimationsManager {
    void startListeningForAvailableAnimations();
    void clearAnimations();

    FlumpAnimation.ImageInfo getAnimationImageInfo(String animationId);

    String getAnimationTitle(String animationId);

    void addAvailableAnimationsListener(AvailableAnimationsListener listener);

    interface AvailableAnimationsListener {
        public void onNewAnimationAvailable(String animationId, int index);
        public void onAnimationUnavailable(String animationId, int index);
        public void onAnimationRemoteIndexRefreshed(String animationId, int index);
    }

    public List<String> getAvailableAnimationsIds();
}
