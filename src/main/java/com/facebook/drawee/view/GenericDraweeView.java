/*
 * Builds the image-drawing hierarchy of a DraweeView from XML layout attributes when the view is
 * constructed. Each constructor calls inflateHierarchy after super, so the view is fully set up
 * before it is used. inflateHierarchy runs in two phases: it first copies the attributes present
 * on the tag into local defaults, then turns the collected values into drawables, scale types and
 * rounding settings on a GenericDraweeHierarchyBuilder. The finished hierarchy is installed with
 * setHierarchy. getScaleTypeFromXml converts the integer enum values from XML into
 * ScalingUtils.ScaleType constants.
 */
package com.facebook.drawee.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.R;
import com.facebook.drawee.drawable.AutoRotateDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;

import javax.annotation.Nullable;

public class GenericDraweeView extends DraweeView<GenericDraweeHierarchy> {

  public GenericDraweeView(Context context) {
    super(context);
    // With no attributes the XML phase is skipped, so a view created in code gets a 300 fade,
    // default scale types, no images and no rounding.
    inflateHierarchy(context, null);
  }

  public GenericDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateHierarchy(context, attrs);
  }

  public GenericDraweeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inflateHierarchy(context, attrs);
  }

  private void inflateHierarchy(Context context, @Nullable AttributeSet attrs) {
    Resources resources = context.getResources();
    GenericDraweeHierarchyBuilder builder =
        new GenericDraweeHierarchyBuilder(resources);

    // A zero resource ID means no image; the apply phase loads a drawable only for IDs greater
    // than zero.
    int placeholderImageId = 0;
    ScalingUtils.ScaleType placeholderImageScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;

    int retryImageId = 0;
    ScalingUtils.ScaleType retryImageScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;

    int failureImageId = 0;
    ScalingUtils.ScaleType failureImageScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;

    int progressBarImageId = 0;
    ScalingUtils.ScaleType progressBarImageScaleType = GenericDraweeHierarchyBuilder.DEFAULT_SCALE_TYPE;

    int backgroundImageId = 0;
    int overlayImageId = 0;
    int pressedStateOverlayImageId = 0;

    ScalingUtils.ScaleType actualImageScaleType = GenericDraweeHierarchyBuilder.DEFAULT_ACTUAL_IMAGE_SCALE_TYPE;

    int fadeDuration = 300;

    // Zero leaves the progress bar static; only a positive value wraps it in an
    // AutoRotateDrawable.
    int progressBarAutoRotateInterval = 0;

    boolean roundAsCircle = false;
    int roundedCornerRadius = 0;
    int roundWithOverlayColor = 0;

    int roundingBorderWidth = 0;
    int roundingBorderColor = 0;
    int roundingBorderPadding = 0;

    // All corners default to true, so a radius alone rounds every corner, and XML can switch off
    // individual corners.
    boolean roundTopLeft = true;
    boolean roundTopRight = true;
    boolean roundBottomRight = true;
    boolean roundBottomLeft = true;

    if (attrs != null) {
      TypedArray gdhAttrs = context.obtainStyledAttributes(
          attrs,
          R.styleable.GenericDraweeView);
      try {
        // getIndexCount and getIndex visit only the attributes actually set on the tag, so every
        // local keeps its default unless the XML names it.
        final int numAttrs = gdhAttrs.getIndexCount();
        for (int i = 0; i < numAttrs; ++i) {
          int attr = gdhAttrs.getIndex(i);
          if (attr == R.styleable.GenericDraweeView_actualImageScaleType) {
            actualImageScaleType =
                getScaleTypeFromXml(
                    gdhAttrs,
                    R.styleable.GenericDraweeView_actualImageScaleType,
                    actualImageScaleType);
          } else if (attr == R.styleable.GenericDraweeView_placeholderImage) {
            placeholderImageId =
                gdhAttrs.getResourceId(
                    R.styleable.GenericDraweeView_placeholderImage,
                    placeholderImageId);
          } else if (attr == R.styleable.GenericDraweeView_pressedStateOverlayImage) {
            pressedStateOverlayImageId =
                gdhAttrs.getResourceId(
                    R.styleable.GenericDraweeView_pressedStateOverlayImage,
                    pressedStateOverlayImageId);
          } else if (attr == R.styleable.GenericDraweeView_progressBarImage) {
            progressBarImageId =
                gdhAttrs.getResourceId(
                    R.styleable.GenericDraweeView_progressBarImage,
                    progressBarImageId);
          } else if (attr == R.styleable.GenericDraweeView_fadeDuration) {
            fadeDuration =
                gdhAttrs.getInt(
                    R.styleable.GenericDraweeView_fadeDuration,
                    fadeDuration);
          } else if (attr == R.styleable.GenericDraweeView_viewAspectRatio) {
            // The aspect ratio goes straight to the view instead of the builder; the fallback is
            // the current ratio, so an unreadable value leaves it unchanged.
            float aspectRatio =
                gdhAttrs.getFloat(
                    R.styleable.GenericDraweeView_viewAspectRatio,
                    getAspectRatio());
            setAspectRatio(aspectRatio);
          } else if (attr == R.styleable.GenericDraweeView_placeholderImageScaleType) {
            placeholderImageScaleType =
                getScaleTypeFromXml(
                    gdhAttrs,
                    R.styleable.GenericDraweeView_placeholderImageScaleType,
                    placeholderImageScaleType);
          } else if (attr == R.styleable.GenericDraweeView_retryImage) {
            retryImageId =
                gdhAttrs.getResourceId(
                    R.styleable.GenericDraweeView_retryImage,
                    retryImageId);
          } else if (attr == R.styleable.GenericDraweeView_retryImageScaleType) {
            retryImageScaleType =
                getScaleTypeFromXml(
                    gdhAttrs,
                    R.styleable.GenericDraweeView_retryImageScaleType,
                    retryImageScaleType);
          } else if (attr == R.styleable.GenericDraweeView_failureImage) {
            failureImageId =
                gdhAttrs.getResourceId(
                    R.styleable.GenericDraweeView_failureImage,
                    failureImageId);
          } else if (attr == R.styleable.GenericDraweeView_failureImageScaleType) {
            failureImageScaleType =
                getScaleTypeFromXml(
                    gdhAttrs,
                    R.styleable.GenericDraweeView_failureImageScaleType,
                    failureImageScaleType);
          } else if (attr == R.styleable.GenericDraweeView_progressBarImageScaleType) {
            progressBarImageScaleType =
                getScaleTypeFromXml(
                    gdhAttrs,
                    R.styleable.GenericDraweeView_progressBarImageScaleType,
                    progressBarImageScaleType);
          } else if (attr == R.styleable.GenericDraweeView_progressBarAutoRotateInterval) {
            progressBarAutoRotateInterval =
                gdhAttrs.getInteger(
                    R.styleable.GenericDraweeView_progressBarAutoRotateInterval,
                    0);
          } else if (attr == R.styleable.GenericDraweeView_backgroundImage) {
            backgroundImageId =
                gdhAttrs.getResourceId(
                    R.styleable.GenericDraweeView_backgroundImage,
                    backgroundImageId);
          } else if (attr == R.styleable.GenericDraweeView_overlayImage) {
            overlayImageId =
                gdhAttrs.getResourceId(
                    R.styleable.GenericDraweeView_overlayImage,
                    overlayImageId);
          } else if (attr == R.styleable.GenericDraweeView_roundAsCircle) {
            roundAsCircle =
                gdhAttrs.getBoolean(
                    R.styleable.GenericDraweeView_roundAsCircle,
                    roundAsCircle);
          } else if (attr == R.styleable.GenericDraweeView_roundedCornerRadius) {
            // Dimension attributes are converted to whole pixels for the current display density.
            roundedCornerRadius =
                gdhAttrs.getDimensionPixelSize(
                    R.styleable.GenericDraweeView_roundedCornerRadius,
                    roundedCornerRadius);
          } else if (attr == R.styleable.GenericDraweeView_roundTopLeft) {
            roundTopLeft =
                gdhAttrs.getBoolean(
                    R.styleable.GenericDraweeView_roundTopLeft,
                    roundTopLeft);
          } else if (attr == R.styleable.GenericDraweeView_roundTopRight) {
            roundTopRight =
                gdhAttrs.getBoolean(
                    R.styleable.GenericDraweeView_roundTopRight,
                    roundTopRight);
          } else if (attr == R.styleable.GenericDraweeView_roundBottomRight) {
            roundBottomRight =
                gdhAttrs.getBoolean(
                    R.styleable.GenericDraweeView_roundBottomRight,
                    roundBottomRight);
          } else if (attr == R.styleable.GenericDraweeView_roundBottomLeft) {
            roundBottomLeft =
                gdhAttrs.getBoolean(
                    R.styleable.GenericDraweeView_roundBottomLeft,
                    roundBottomLeft);
          } else if (attr == R.styleable.GenericDraweeView_roundWithOverlayColor) {
            roundWithOverlayColor =
                gdhAttrs.getColor(
                    R.styleable.GenericDraweeView_roundWithOverlayColor,
                    roundWithOverlayColor);
          } else if (attr == R.styleable.GenericDraweeView_roundingBorderWidth) {
            roundingBorderWidth =
                gdhAttrs.getDimensionPixelSize(
                    R.styleable.GenericDraweeView_roundingBorderWidth,
                    roundingBorderWidth);
          } else if (attr == R.styleable.GenericDraweeView_roundingBorderColor) {
            roundingBorderColor =
                gdhAttrs.getColor(
                    R.styleable.GenericDraweeView_roundingBorderColor,
                    roundingBorderColor);
          } else if (attr == R.styleable.GenericDraweeView_roundingBorderPadding) {
            roundingBorderPadding =
                gdhAttrs.getDimensionPixelSize(
                    R.styleable.GenericDraweeView_roundingBorderPadding,
                    roundingBorderPadding);
          }
        }

      } finally {
        // Recycled in finally so the TypedArray is released even if a getter throws; it must not
        // be used after this.
        gdhAttrs.recycle();
      }
    }

    // From here on, collected values are applied; images left at ID 0 are skipped, so their slots
    // stay at the builder's defaults.
    builder.setFadeDuration(fadeDuration);

    if (placeholderImageId > 0) {
      builder.setPlaceholderImage(
          resources.getDrawable(placeholderImageId),
          placeholderImageScaleType);
    }
    if (retryImageId > 0) {
      builder.setRetryImage(
          resources.getDrawable(retryImageId),
          retryImageScaleType);
    }
    if (failureImageId > 0) {
      builder.setFailureImage(
          resources.getDrawable(failureImageId),
          failureImageScaleType);
    }
    if (progressBarImageId > 0) {
      // For example, a progress image with an interval of 1000 is wrapped as new
      // AutoRotateDrawable(drawable, 1000), while an interval of 0 uses the plain drawable.
      Drawable progressBarDrawable = resources.getDrawable(progressBarImageId);
      if (progressBarAutoRotateInterval > 0) {
        progressBarDrawable =
            new AutoRotateDrawable(progressBarDrawable, progressBarAutoRotateInterval);
      }
      builder.setProgressBarImage(
          progressBarDrawable,
          progressBarImageScaleType);
    }
    if (backgroundImageId > 0) {
      builder.setBackground(resources.getDrawable(backgroundImageId));
    }
    if (overlayImageId > 0) {
      builder.setOverlay(resources.getDrawable(overlayImageId));
    }
    if (pressedStateOverlayImageId > 0) {
      builder.setPressedStateOverlay((getResources().getDrawable(pressedStateOverlayImageId)));
    }
    builder.setActualImageScaleType(actualImageScaleType);

    // Rounding parameters are built only for a circle or a positive radius; overlay color, border
    // and padding attributes have no effect otherwise.
    if (roundAsCircle || roundedCornerRadius > 0) {
      RoundingParams roundingParams = new RoundingParams();
      roundingParams.setRoundAsCircle(roundAsCircle);
      if (roundedCornerRadius > 0) {
        // For example, radius 8 with roundTopRight false gives corner radii 8, 0, 8, 8 in
        // top-left, top-right, bottom-right, bottom-left order.
        roundingParams.setCornersRadii(
            roundTopLeft ? roundedCornerRadius : 0,
            roundTopRight ? roundedCornerRadius : 0,
            roundBottomRight ? roundedCornerRadius : 0,
            roundBottomLeft ? roundedCornerRadius : 0);
      }
      if (roundWithOverlayColor != 0) {
        roundingParams.setOverlayColor(roundWithOverlayColor);
      }
      // A border needs both a nonzero color and a positive width; a color of 0 counts as unset.
      if (roundingBorderColor != 0 && roundingBorderWidth > 0) {
        roundingParams.setBorder(roundingBorderColor, roundingBorderWidth);
      }
      if (roundingBorderPadding != 0) {
        roundingParams.setPadding(roundingBorderPadding);
      }
      builder.setRoundingParams(roundingParams);
    }
    // Set last, so the view receives a fully configured hierarchy only once.
    setHierarchy(builder.build());
  }

  /**
   * The XML enum value is used as an index into ScaleType.values(), so the integers declared in
   * XML must follow the order of the ScaleType declaration.
   */
  private static ScalingUtils.ScaleType getScaleTypeFromXml(
      TypedArray gdhAttrs,
      int attrId,
      ScalingUtils.ScaleType defaultScaleType) {
    // -1 marks an attribute that has no value and selects the default; any value of zero or more
    // picks the constant at that position, so 0 gives values()[0].
    int scaleTypeIndex = gdhAttrs.getInt(
        attrId,
        -1);
    return scaleTypeIndex >= 0 ? ScalingUtils.ScaleType.values()[scaleTypeIndex] : defaultScaleType;
  }
}
