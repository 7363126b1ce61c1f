/*
 * Fans out every Fresco controller callback to a set of registered listeners, so one controller
 * can report to several observers. Instances come only from create, which registers a first
 * listener, and addListener can add more at any time. Listeners are held through weak keys, so a
 * listener stays registered only while something else keeps it reachable.
 */
package com.obvitro.olmec.media.imaging.views;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

import java.util.Map;
import java.util.WeakHashMap;

class BaseControllerListenerDecorator extends BaseControllerListener<ImageInfo> {

    /**
     * The WeakHashMap keys give the weak holding, and the Boolean value only marks membership.
     * Adding an equal listener again replaces its entry instead of notifying it twice.
     */
    private final Map<ControllerListener<ImageInfo>, Boolean> controllerListenerDelegates
            = new WeakHashMap<>();

    private BaseControllerListenerDecorator() {
        // prevent default constructor from being used
    }

    void addListener(ControllerListener<ImageInfo> listener) {
        // Null is ignored, so create(null) yields a decorator with no delegates whose callbacks do
        // nothing.
        if (null == listener) {
            return;
        }
        controllerListenerDelegates.put(listener, true);
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        // Delegates are called in the map's iteration order, not the order they were added. The
        // same holds for every callback below.
        for (ControllerListener<ImageInfo> delegate : controllerListenerDelegates.keySet()) {
            delegate.onFinalImageSet(id, imageInfo, animatable);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        for (ControllerListener<ImageInfo> delegate : controllerListenerDelegates.keySet()) {
            delegate.onFailure(id, throwable);
        }
    }

    @Override
    public void onIntermediateImageFailed(String id, Throwable throwable) {
        for (ControllerListener<ImageInfo> delegate : controllerListenerDelegates.keySet()) {
            delegate.onIntermediateImageFailed(id, throwable);
        }
    }

    @Override
    public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
        for (ControllerListener<ImageInfo> delegate : controllerListenerDelegates.keySet()) {
            delegate.onIntermediateImageSet(id, imageInfo);
        }
    }

    @Override
    public void onRelease(String id) {
        for (ControllerListener<ImageInfo> delegate : controllerListenerDelegates.keySet()) {
            delegate.onRelease(id);
        }
    }

    @Override
    public void onSubmit(String id, Object callerContext) {
        for (ControllerListener<ImageInfo> delegate : controllerListenerDelegates.keySet()) {
            delegate.onSubmit(id, callerContext);
        }
    }

    static BaseControllerListenerDecorator create(ControllerListener<ImageInfo> controllerListener) {
        BaseControllerListenerDecorator decorator = new BaseControllerListenerDecorator();
        decorator.addListener(controllerListener);
        return decorator;
    }
}
