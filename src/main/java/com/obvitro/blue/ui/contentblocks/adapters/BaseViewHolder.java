/*
 * Base RecyclerView holder for content block items. The constructor binds annotated views with
 * Butter Knife and copies the shared helpers out of one attributes object. setImage resolves a
 * spec for an aspect ratio, turns it into a URI (remote and sized to the desired height, or a
 * bundled asset) and installs a new Fresco controller on the view. With no matching spec, the
 * failure image controller takes over. Subclasses override the onCreate, onBind, attach, detach
 * and recycle hooks; here the defaults only record the item type or do nothing.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.google.common.base.Optional;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksImageResolver;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;
import com.obvitro.olmec.extra.FormatString;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeView;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;
import com.obvitro.olmec.ui.utils.BitmapUtils;

import java.util.List;

abstract class BaseViewHolder<A extends BaseContentBlocksAdapter> extends ItemClickViewHolder {

  /**
   * Shared helpers copied from the attributes object, so holders built from the same object use
   * the same instances.
   */
  protected final ContentBlocksImagePostprocessorFactory imagePostprocessorFactory;
  protected final BitmapUtils bitmapUtils;
  protected final ContentBlocksMetadataConditions metadataConditions;
  protected final ContentBlocksDimensions dimensions;
  protected final NickAppConfig nickAppConfig;
  protected final ContentBlocksFailureImageController contentBlocksFailureImageController;

  protected ContentBlocksImageResolver imageResolver;
  protected final ContentBlocksMissingContentDrawableProvider missingContentDrawableProvider;
  protected BaseContentBlockItemType itemType;

  BaseViewHolder(View itemView, BaseContentBlocksViewHolderSharedAttributes attrs,
      OnItemViewClickListener itemClickListener) {
    super(itemView, itemClickListener);
    // This runs before subclass constructor bodies, so their @BindView fields are already set
    // there; a required view missing from itemView fails here.
    ButterKnife.bind(this, itemView);
    imageResolver = attrs.imageResolver();
    missingContentDrawableProvider = attrs.missingContentDrawableProvider();
    metadataConditions = attrs.metadataConditions();
    imagePostprocessorFactory = attrs.imagePostprocessorFactory();
    bitmapUtils = attrs.bitmapUtils();
    dimensions = attrs.dimensions();
    nickAppConfig = attrs.appConfig();
    contentBlocksFailureImageController = attrs.failureImageController();
  }

  /**
   * Resolves the spec matching the aspect ratio and loads it as a remote image; with none, the
   * failure controller gets the view and this holder's current adapter position.
   */
  protected void setImage(NickImageAspectRatio aspectRatio,
      NickFrescoDraweeView draweeView,
      List<NickImageSpec> allSpecs,
      A adapter,
      ControllerListener<ImageInfo> imageInfoControllerListener,
      Postprocessor postprocessor) {
    Optional<NickImageSpec> imageSpecOptional =
        imageResolver.fromListWithAspectRatio(allSpecs, aspectRatio);
    if (imageSpecOptional.isPresent()) {
      NickImageSpec spec = imageSpecOptional.get();
      setImage(true, draweeView, spec, adapter, imageInfoControllerListener, postprocessor);
    } else {
      contentBlocksFailureImageController
          .handleFailureImage(draweeView, getAdapterPosition(), imageInfoControllerListener,
              postprocessor, nickAppConfig);
    }
  }

  protected void setImage(boolean isRemote,
      NickFrescoDraweeView draweeView,
      NickImageSpec imageSpec,
      A adapter,
      ControllerListener<ImageInfo> imageInfoControllerListener,
      Postprocessor postprocessor) {

    Uri imageUri;
    if (isRemote) {
      int desiredHeight = getDesiredImageHeight();
      imageUri = imageResolver.parseURIWithHeight(imageSpec, desiredHeight);
    } else {
      imageUri = Uri.parse("asset:///" + imageSpec.path());
    }
    ImageRequest request =
        ImageRequestBuilder.newBuilderWithSource(imageUri).setPostprocessor(postprocessor)
            .build();
    // Handing Fresco the view's current controller lets it reuse that controller on rebind rather
    // than build a new one.
    DraweeController controller = Fresco.newDraweeControllerBuilder()
        .setControllerListener(imageInfoControllerListener)
        .setOldController(draweeView.getController())
        .setImageRequest(request)
        .build();
    draweeView.setController(controller);
  }

  /**
   * Reads the string resource, replaces the value keyed by CONTENT_TITLE_KEY with the content
   * title and sets the result as the accessibility text.
   */
  protected void setItemViewContentDescription(NickContent content, int contentDescriptionResId) {
    String contentTitle = content.title();
    String contentDescription =
        FormatString.from(itemView.getContext().getString(contentDescriptionResId)).replace(CONTENT_TITLE_KEY,
            contentTitle).format();
    itemView.setContentDescription(contentDescription);
  }

  /**
   * Allow the desired height to be overridden.
   *
   * @return Height of the item view from its layout params.
   */
  protected int getDesiredImageHeight() {
    // This is a pixel height only when the layout fixes one; otherwise it is a sentinel such as
    // MATCH_PARENT (-1), passed on unchanged.
    return itemView.getLayoutParams().height;
  }

  /**
   * Only stores the item type; overrides must call super or itemType stays null.
   */
  protected void onCreate(A adapter,
      BaseContentBlocksViewType viewType,
      BaseContentBlockItemType itemType) {
    this.itemType = itemType;
  }

  /**
   * Ignores payloads by default and falls through to the two-argument onBind; holders that need
   * partial updates override this one.
   */
  protected void onBind(A adapter, int position, List<Object> payloads) {
    onBind(adapter, position);
  }

  protected void onBind(A adapter, int position) {
    // Default no-op.
  }

  protected void onViewAttachedToWindow() {
    // Default no-op.
  }

  protected void onViewDetachedFromWindow() {
    // Default no-op.
  }

  protected void onViewRecycled(A adapter) {
    // Default no-op.
  }

  /**
   * Sets the drawable shown when a load fails, center-cropped to fill the view.
   */
  protected static void setFailureImage(NickFrescoDraweeView imageView, Drawable drawable) {
    imageView.getHierarchy().setFailureImage(drawable, ScalingUtils.ScaleType.CENTER_CROP);
  }

  /**
   * Lets each view type build its own holder class from an inflated view; ContentBlocksViewType
   * pairs one factory with each type.
   */
  public interface Factory<V extends BaseViewHolder, S extends BaseContentBlocksViewHolderSharedAttributes> {

    V create(View itemView, S attrs, OnItemViewClickListener itemClickListener);
  }

  protected static final String CONTENT_TITLE_KEY = "TITLE";
}
