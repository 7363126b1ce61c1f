/*
 * Holder for a property header image that sizes its image view from shared dimensions when it is
 * created. On each bind it loads the item's image specs at the aspect ratio the item type picks
 * for the adapter's featured-item count. If the image fetch fails, the holder removes its own row
 * from the adapter, so no empty header stays on screen. The height set at creation is also what
 * getDesiredImageHeight reports back to the base class.
 */
package com.obvitro.blue.ui.contentblocks.adapters;

import android.view.View;

import butterknife.BindView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.contentblocks.items.BaseContentBlockItemType;
import com.obvitro.blue.ui.contentblocks.items.PropertyHeaderImageContentBlockItem;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeView;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

import java.util.List;

import timber.log.Timber;

/* package */ class PropertyHeaderImageViewHolder extends BaseViewHolder {

    @BindView(R.id.header_img_image_view) protected NickFrescoDraweeView imageView;

    public PropertyHeaderImageViewHolder(View rootView,
            ContentBlocksViewHolderSharedAttributes viewHolderAttributes,
            ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
        super(rootView, viewHolderAttributes, onItemViewClickListener);
    }

    @Override
    protected void onCreate(BaseContentBlocksAdapter adapter, BaseContentBlocksViewType viewType,
            BaseContentBlockItemType blockItemType) {
        super.onCreate(adapter, viewType, blockItemType);

        // After the view is created, we apply the proper header image dimensions
        imageView.getLayoutParams().width = dimensions.getHeaderImageWidth();
        imageView.getLayoutParams().height = dimensions.getHeaderImageHeight();
    }

    @Override
    protected void onBind(final BaseContentBlocksAdapter adapter, final int adapterPosition) {
        final PropertyHeaderImageContentBlockItem headerImageItem
                = (PropertyHeaderImageContentBlockItem) adapter.getItem(adapterPosition);
        final List<NickImageSpec> imageSpecs = headerImageItem.getImageSpecs();
        // The aspect ratio depends on how many featured items the adapter holds, so the same
        // header type can load a different shape in lists filled to different sizes.
        final NickImageAspectRatio imageAspectRatio
                = headerImageItem.getType()
                    .getItemAspectRatioForFeaturedItemsCount(dimensions,
                            adapter.getFeaturedItemsCount());
        final BaseControllerListener listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                Timber.d("Header hidden due to image fetch failed");
                // Posting defers the removal to a later pass of the view's message queue instead
                // of changing the adapter inside the image callback.
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The current position is read again instead of using the captured
                        // adapterPosition, since rows may have moved between bind and failure. A
                        // negative value means the holder is no longer tied to a row, for example
                        // because it was already removed, so nothing is done.
                        int adapterPosition1 = getAdapterPosition();
                        if (adapterPosition1 < 0) {
                            return;
                        }
                        adapter.removeItem(adapterPosition1);
                        adapter.notifyItemRemoved(adapterPosition1);
                    }
                });
            }
        };
        setImage(imageAspectRatio, imageView, imageSpecs, adapter, listener, null);
    }

    @Override
    protected int getDesiredImageHeight() {
        return imageView.getLayoutParams().height;
    }

    public static class Factory implements
            BaseViewHolder.Factory<PropertyHeaderImageViewHolder, ContentBlocksViewHolderSharedAttributes> {

        @Override
        public PropertyHeaderImageViewHolder create(
                View rootView,
                ContentBlocksViewHolderSharedAttributes viewHolderAttributes,
                ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
            return new PropertyHeaderImageViewHolder(rootView, viewHolderAttributes, onItemViewClickListener);
        }
    }
}
