/*
 * Supplies a placeholder drawable for content with no image, chosen by the image's aspect ratio.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.graphics.drawable.Drawable;

import com.obvitro.olmec.rest.models.NickImageAspectRatio;

public interface ContentBlocksMissingContentDrawableProvider {

  Drawable getDrawable(NickImageAspectRatio aspectRatio);
}
