package com.obvitro.blue.ui.contentblocks.adapters;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.Postprocessor;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeView;

/**
 * Called when no image spec matches the requested aspect ratio. The implementation decides what
 * the drawee view shows.
 */
public interface ContentBlocksFailureImageController {

  /**
   * Sets the failure state on the drawee view when no image spec is available.
   *
   * @param draweeView drawee view with failure image
   */
  void handleFailureImage(NickFrescoDraweeView draweeView, int adapterPosition,
      ControllerListener<ImageInfo> imageInfoControllerListener,
      Postprocessor postprocessor, NickAppConfig appConfig);
}
