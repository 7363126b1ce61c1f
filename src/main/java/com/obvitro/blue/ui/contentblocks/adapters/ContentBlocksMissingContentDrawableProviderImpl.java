/*
 * Builds placeholder drawables for content that has no image. It maps each aspect ratio to a
 * bitmap resource and wraps that bitmap in a rounded drawable, using the content block corner
 * radius read once from resources. Each call builds a new drawable.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.facebook.drawee.drawable.RoundedBitmapDrawable;
import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;

import timber.log.Timber;

public class ContentBlocksMissingContentDrawableProviderImpl
    implements ContentBlocksMissingContentDrawableProvider {

  private final Resources res;

  /**
   * Corner radius in pixels, read once; getDimension scales the dimen resource to the display
   * density.
   */
  private final float radiusId;

  public ContentBlocksMissingContentDrawableProviderImpl(Resources res) {
    this.res = res;
    this.radiusId = res.getDimension(R.dimen.content_block_item_corner_radius);
  }

  @Override public Drawable getDrawable(NickImageAspectRatio aspectRatio) {
    int resId = getResId(aspectRatio);
    // The cast requires each placeholder resource to be a bitmap drawable; any other drawable type
    // throws ClassCastException here.
    RoundedBitmapDrawable drawable =
        RoundedBitmapDrawable.fromBitmapDrawable(res, (BitmapDrawable) res.getDrawable(resId));
    drawable.setRadius(radiusId);
    return drawable;
  }

  private static int getResId(NickImageAspectRatio aspectRatio) {
    switch (aspectRatio) {
      case x1x1:
        return R.drawable.missing_content_block_item_1x1;
      case x4x3:
        return R.drawable.missing_content_block_item_4x3;
      case x16x9:
        return R.drawable.missing_content_block_item_16x9;
      case x89x27:
        return R.drawable.missing_content_block_item_89x27;
      case x58x27:
        return R.drawable.missing_content_block_item_58x27;
      // Any other ratio is logged and falls back to the square placeholder, so a drawable is still
      // returned; a null ratio throws NullPointerException at the switch.
      default:
        Timber.e("Unknown aspectRatio: " + aspectRatio);
        return R.drawable.missing_content_block_item_1x1;
    }
  }
}
