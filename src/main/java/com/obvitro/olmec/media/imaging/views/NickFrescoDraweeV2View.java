/*
 * Extends the base drawee view in two ways: it swaps a color filter on the top-level drawable as
 * the pressed state changes, and it resizes its own layout params to the aspect ratio of each
 * loaded image. Every controller built by setImageURI reports to one decorator. That decorator
 * forwards to an inner listener, which calls resize when dynamic resizing is on, and to any caller
 * listeners added along the way. Attributes read at inflation set the resize flags and the default
 * pressed filter.
 */
package com.obvitro.olmec.media.imaging.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.obvitro.olmec.media.R;

/**
 * {@link NickFrescoDraweeV2View} is a custom View that supports setting normal and pressed {@link ColorFilter} states
 * as well as dynamically resizing the image view based on the received image info.
 *
 */
public class NickFrescoDraweeV2View extends NickFrescoDraweeView {

    /**
     * Null until set; passing a null filter to setColorFilter clears any filter on the drawable.
     */
    private ColorFilter normalColorFilter;
    private ColorFilter pressedColorFilter;

    private boolean resizeDynamically;
    private boolean resizeWithPadding;


    public NickFrescoDraweeV2View(Context context) {
        super(context);
        init(context, null);
    }

    public NickFrescoDraweeV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NickFrescoDraweeV2View(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Views created in code have no attributes, so both resize flags stay false and the
        // pressed filter stays null.
        if (null==attrs) {
            return;
        }
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NickFrescoDraweeV2View, 0, 0);
        try {
            resizeDynamically = typedArray.getBoolean(R.styleable.NickFrescoDraweeV2View_resizeDynamically, false);
            resizeWithPadding = typedArray.getBoolean(R.styleable.NickFrescoDraweeV2View_resizeWithPadding, false);

            int pressedColorFilter = typedArray.getColor(
                    R.styleable.NickFrescoDraweeV2View_pressedStateColorFilter,
                    Color.WHITE
            );
            // White is the default, and multiplying by white leaves each pixel unchanged, so
            // without the attribute pressing shows no tint.
            this.pressedColorFilter = new PorterDuffColorFilter(pressedColorFilter, PorterDuff.Mode.MULTIPLY);
        } finally {
            typedArray.recycle();
        }
    }


    @Override
    public void setImageURI(Uri uri, Object callerContext) {
        setImageURI(uri, callerContext, null);
    }

    public void setImageURI(Uri uri, Object callerContext, ControllerListener<ImageInfo> controllerListener) {
        // Listeners accumulate in the shared decorator across calls. A listener passed with an
        // earlier URI also hears about later loads while it stays reachable.
        decorator.addListener(controllerListener);

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(decorator)
                .setUri(uri)
                .setCallerContext(callerContext)
                .setAutoPlayAnimations(true)
                .build();
        setController(controller);
    }

    public void setNormalColorFilter(ColorFilter normalColorFilter) {
        this.normalColorFilter = normalColorFilter;
        getHierarchy().setActualImageColorFilter(normalColorFilter);
    }


    public void setPressedColorFilter(ColorFilter pressedColorFilter) {
        this.pressedColorFilter = pressedColorFilter;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // The filter goes on the top-level drawable and so covers placeholder and image alike.
        // setNormalColorFilter, by contrast, also sets only the actual-image filter in the
        // hierarchy.
        getHierarchy().getTopLevelDrawable().setColorFilter(pressed ? pressedColorFilter : normalColorFilter);
    }

    /**
     * Used to resize the layout params for this view
     * If height or width is 0, that dimension will be adjusted to maintain the aspect ratio
     * If both height and width are 0, both will be set to the incoming width and height respectively
     * If either is negative, the incoming size is used and the other dimension follows the aspect ratio
     * @param width The width of the view
     * @param height The height of the view
     */
    public void resize(int width, int height) {
        float ratio = (float) width / (float) height;

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        int newWidth = layoutParams.width;
        int newHeight = layoutParams.height;
        // Example: with layout width 0, height 200 and a 400x300 image, ratio is 1.333, so the
        // width becomes round(200 * 1.333) = 267 and the height stays 200.
        if (0 == layoutParams.width && 0 == layoutParams.height) {
            newWidth = width;
            newHeight = height;
        } else if (0 == layoutParams.width) {
            newWidth = Math.round(layoutParams.height * ratio);
        } else if (0 == layoutParams.height) {
            newHeight = Math.round(layoutParams.width / ratio);
        }
        // Negative sizes are MATCH_PARENT or WRAP_CONTENT, and then the image size is taken
        // directly. For example, width -1 and a 400x300 image give 400 and round(400 / 1.333) =
        // 300. Width is checked before height.
        if (layoutParams.width < 0) {
            newWidth = width;
            newHeight = Math.round(width / ratio);
        } else if (layoutParams.height < 0) {
            newHeight = height;
            newWidth = Math.round(height * ratio);
        }

        // Padding is added only when resizeWithPadding is set and the computed size differs from
        // the current layout params; both axes use the same test.
        boolean setPaddingHorizontal = resizeWithPadding && (newWidth != layoutParams.width || newHeight != layoutParams.height);
        int extraWidthPadding = setPaddingHorizontal ? (getPaddingLeft() + getPaddingRight()) : 0;

        boolean setPaddingVertical = resizeWithPadding && (newWidth != layoutParams.width || newHeight != layoutParams.height);
        int extraHeightPadding = setPaddingVertical ? (getPaddingBottom() + getPaddingTop()) : 0;

        // Clamps to the max width less padding, floored at 0, and rederives the height from the
        // ratio. The height clamp below may then shrink both again.
        if (newWidth + extraWidthPadding > getMaxWidth()) {
            newWidth = Math.max(0, getMaxWidth() - extraWidthPadding);
            newHeight = Math.round(newWidth / ratio);
        }

        if (newHeight + extraHeightPadding > getMaxHeight()) {
            newHeight = Math.max(0, getMaxHeight() - extraHeightPadding);
            newWidth = Math.round(newHeight * ratio);
        }

        layoutParams.width = newWidth + extraWidthPadding;
        layoutParams.height = newHeight + extraHeightPadding;

        setAspectRatio(ratio);
    }

    private void updateSizeBasedOnImageInfo(ImageInfo imageInfo) {
        if (null == imageInfo || !resizeDynamically) {
            return;
        }
        resize(imageInfo.getWidth(), imageInfo.getHeight());
    }

    /**
     * Called for both intermediate and final images, so a progressive load may resize the view
     * more than once.
     */
    private final ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            updateSizeBasedOnImageInfo(imageInfo);
        }

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            updateSizeBasedOnImageInfo(imageInfo);
        }
    };
    /**
     * The decorator holds controllerListener only weakly, so this field's strong reference keeps
     * it registered for the view's lifetime. It is declared after controllerListener so that field
     * is already set when create runs.
     */
    private final BaseControllerListenerDecorator decorator = BaseControllerListenerDecorator.create(controllerListener);
}
