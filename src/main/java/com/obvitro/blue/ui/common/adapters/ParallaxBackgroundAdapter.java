/*
 * Supplies a RecyclerView with one background tile image repeated at every position. Once an image
 * Uri is set, the list reports Integer.MAX_VALUE items and every holder loads the same Uri through
 * Fresco. The three setters only replace the stored Uri and do not notify the adapter. A shared
 * Fresco listener records a failed load in hasFailure. While the flag is set, every bind reloads,
 * and the next success clears it and refreshes all holders once more.
 */
package com.obvitro.blue.ui.common.adapters;

import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeView;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.utils.ViewUtils;

/**
 * Adapter for providing parallax background element
 */

public class ParallaxBackgroundAdapter extends RecyclerView.Adapter<ParallaxBackgroundAdapter.ParallaxElementViewHolder> {

    private final String baseImageUrl;
    private final ViewUtils viewUtils;
    private final Resources resources;
    private final NickImageSpecHelper imageSpecHelper;

    /**
     * Shared by all positions. Null means no tile and an empty list.
     */
    private Uri parallaxElementUri;
    /**
     * The first failed load sets this and the next successful load clears it. While it is set,
     * onBindViewHolder reloads even holders that already hold this Uri.
     */
    private boolean hasFailure;
    private ControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            // Only the first success after a failure refreshes the list. Ordinary successes leave
            // it alone.
            if (hasFailure) {
                notifyDataSetChanged();
                hasFailure = false;
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            // Refreshes once per run of failures, so repeated failing loads do not keep notifying.
            if (!hasFailure) {
                notifyDataSetChanged();
                hasFailure = true;
            }
        }
    };

    public ParallaxBackgroundAdapter(
            String baseImageUrl, ViewUtils viewUtils, Resources resources, NickImageSpecHelper imageSpecHelper) {
        this.baseImageUrl = baseImageUrl;
        this.viewUtils = viewUtils;
        this.resources = resources;
        this.imageSpecHelper = imageSpecHelper;
    }

    public void setParallaxElementImageSpec(NickImageSpec imageSpec) {
        // getDimension returns pixels as a float and the cast truncates, so 96.75 becomes 96.
        final int height = (int) resources.getDimension(R.dimen.parallax_background_item_height);
        parallaxElementUri = imageSpecHelper.parseURIWithHeight(baseImageUrl, imageSpec, height);
    }

    public void useDefaultParallaxElement() {
        // Builds a request only to get the Uri Fresco uses for the bundled default tile drawable.
        parallaxElementUri = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.parallax_background_default_tile)
                .build().getSourceUri();
    }

    public void removeParallaxElement() {
        // With the Uri null, getItemCount returns 0, so no holders are bound.
        parallaxElementUri = null;
    }

    @Override
    public ParallaxElementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        final View parallaxElementView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parallax_background_item, parent, false);

        return new ParallaxElementViewHolder(parallaxElementView);
    }

    @Override
    public void onBindViewHolder(ParallaxElementViewHolder holder, int position) {
        // Reference comparison: a holder rebinds only when the field holds a different Uri
        // instance than the one it last loaded, or after a load failed. This avoids restarting the
        // image load for the same tile while scrolling.
        if (!hasFailure && holder.parallaxElementUriInsideThisView == parallaxElementUri) { // skipping this part if nothing changed
            return;
        }
        // Recorded before the load starts, so a later bind of this holder with the same Uri is
        // skipped.
        holder.parallaxElementUriInsideThisView = parallaxElementUri;
        holder.parallaxElementImageView.setController(Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(parallaxElementUri).build());
    }

    @Override
    public int getItemCount() {
        // A count of Integer.MAX_VALUE makes scrolling effectively endless, and every position
        // shows the same Uri.
        return parallaxElementUri != null ? Integer.MAX_VALUE : 0;
    }

    public static class ParallaxElementViewHolder extends RecyclerView.ViewHolder {
        /**
         * The last Uri this holder loaded. It starts null, so the first bind with a set Uri always
         * loads.
         */
        private Uri parallaxElementUriInsideThisView;

        @BindView(R.id.parallax_element)
        protected NickFrescoDraweeView parallaxElementImageView;

        public ParallaxElementViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
