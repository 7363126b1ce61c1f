/*
 * Handles a view with no image spec: it logs the adapter position as an error, detaches any
 * controller and puts the drawee hierarchy into its failure state so the failure image shows.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.Postprocessor;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeView;

import timber.log.Timber;

public class ContentBlocksFailureImageControllerImpl implements ContentBlocksFailureImageController {

  @Override public void handleFailureImage(NickFrescoDraweeView draweeView, int adapterPosition,
      ControllerListener<ImageInfo> imageInfoControllerListener,
      Postprocessor postprocessor, NickAppConfig appConfig) {
    Timber.e("No image spec for position: " + adapterPosition);
    // Clearing the controller first keeps an image from an earlier binding of a reused view from
    // staying attached.
    draweeView.setController(null);
    draweeView.getHierarchy().setFailure(new Exception("No image spec for position: " + adapterPosition));
  }

}
