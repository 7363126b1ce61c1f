/*
 * Extends the base content-blocks view with a parallax background list and a provider logo. The
 * background grid is sized in whole columns to cover the display width and scrolls at half the
 * content list's speed, while the logo moves up with the content. setupContentView attaches the
 * background adapter and grid after the base setup. The image methods change the parallax adapter
 * and then refresh it. The presenter is told when the list scrolls down and when an item's
 * scale-down animation ends.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.adapters.ParallaxBackgroundAdapter;
import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksSpanSizeLookup;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.decorators.ContentBlocksDecoration;
import com.obvitro.blue.ui.contentblocks.items.FlumpContentBlockItem;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;
import com.obvitro.olmec.rest.models.NickImageSpec;
import com.obvitro.olmec.ui.utils.ViewUtils;
import com.obvitro.olmec.ui.views.NickParallaxRecyclerView;

public class ContentBlocksDialogFragmentViewImpl
        extends BaseContentBlocksDialogFragmentViewImpl<ContentBlocksDialogFragmentPresenter>
        implements ContentBlocksDialogFragmentView {

    @BindView(R.id.content_blocks_recycler_view_parallax_background) protected NickParallaxRecyclerView parallaxRecyclerView;
    @BindView(R.id.content_blocks_provider_drawee_view) protected NickFrescoDraweeV2View providerDraweeView;

    private final ParallaxBackgroundAdapter parallaxAdapter;
    private final Display display;

    public ContentBlocksDialogFragmentViewImpl(
            ContentBlocksDialogFragmentPresenter presenter,
            ContentBlocksDimensions contentBlockDimensions,
            ContentBlocksAdapter contentBlocksAdapter,
            ContentBlocksSpanSizeLookup contentBlocksSpanSizeLookup,
            ContentBlocksDecoration contentBlocksDecoration,
            ParallaxBackgroundAdapter parallaxAdapter,
            Display display) {
        super(presenter, contentBlockDimensions, contentBlocksAdapter,
                contentBlocksSpanSizeLookup, contentBlocksDecoration);
        this.parallaxAdapter = parallaxAdapter;
        this.display = display;
    }

    @Override
    public void setupContentView(boolean animationsFinished) {
        super.setupContentView(animationsFinished);
        setupParallaxBackground();
    }

    @Override
    public void setParallaxElementBackgroundColor(String hexColor) {
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything it cannot parse.
        parallaxRecyclerView.setBackgroundColor(Color.parseColor(hexColor));
    }

    @Override
    public void setParallaxElementImageSpec(NickImageSpec nickImageSpec) {
        parallaxAdapter.setParallaxElementImageSpec(nickImageSpec);
        // The adapter is refreshed after each change to its parallax element so its rows rebind
        // with the new state.
        parallaxAdapter.notifyDataSetChanged();
    }

    @Override
    public void useDefaultParallaxElementImage() {
        parallaxAdapter.useDefaultParallaxElement();
        parallaxAdapter.notifyDataSetChanged();
    }

    @Override
    public void removeParallaxElementImage() {
        parallaxAdapter.removeParallaxElement();
        parallaxAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProviderLogo(Uri uri) {
        providerDraweeView.setVisibility(View.VISIBLE);
        providerDraweeView.setImageURI(uri);
    }

    @Override
    public void hideProviderLogo() {
        // Release the image before hiding the view
        providerDraweeView.setImageURI((Uri) null);
        // INVISIBLE rather than GONE, so the logo keeps its space in the layout.
        providerDraweeView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void decreaseTopPaddingBy(int pixels) {
        // The first row's extra padding becomes the configured top list padding minus the given
        // amount. For example, 120 minus 40 gives 80.
        contentBlocksDecoration.setExtraTopPaddingOnFirstRow(
                contentBlocksDimensions.getTopListPadding() - pixels);
    }

    @Override
    public void scaleDownContentBlockItemView(
            final int position, final FlumpContentBlockItem contentBlockItem) {
        // Acts on the view holder currently laid out at that adapter position.
        RecyclerView.ViewHolder holder = contentBlocksRecyclerView.findViewHolderForAdapterPosition(position);
        View itemView = holder.itemView;
        Animator animator = AnimatorInflater.loadAnimator(
                itemView.getContext(), R.animator.flump_view_scale_down);
        animator.setTarget(itemView);
        // The presenter is notified only when the animation ends, with the same position and item
        // it was started for. An Animator also calls onAnimationEnd after a cancel.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.onContentBlockItemViewScaledDown(position, contentBlockItem);
            }
        });
        animator.start();
    }

    @Override
    public void setContentBlockItemViewClickable(int position, boolean clickable) {
        RecyclerView.ViewHolder holder = contentBlocksRecyclerView.findViewHolderForAdapterPosition(position);
        View itemView = holder.itemView;
        itemView.setClickable(clickable);
    }

    @Override
    public void disableAccessibilityForBackground() {
        // NO_HIDE_DESCENDANTS hides the background view and all of its children from accessibility
        // services.
        ViewCompat.setImportantForAccessibility(parallaxRecyclerView,
                ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }

    @Override
    protected void onContentBlocksRecyclerViewScrolled(int dx, int dy) {
        super.onContentBlocksRecyclerViewScrolled(dx, dy);
        // Moves the logo up by the base class's running vertical scroll total, so it travels with
        // the content.
        providerDraweeView.setTranslationY(-totalContentBlocksRecyclerViewScrollY);
        // Half-speed vertical scroll for the parallax effect. The int cast truncates toward zero,
        // so dy 7 gives 3, dy -7 gives -3 and dy 1 gives 0.
        parallaxRecyclerView.scrollBy(dx, (int) (dy * 0.5f));
        // Only downward scrolling, with positive dy, is reported to the presenter.
        if (dy > 0) {
            presenter.onRecycleViewScrolled();
        }
    }

    private void setupParallaxBackground() {
        // The column count and width are set before the adapter is attached.
        setupParallaxBackgroundColumnCount();
        parallaxRecyclerView.setAdapter(parallaxAdapter);
        parallaxRecyclerView.setClickable(false);
        parallaxRecyclerView.setHasFixedSize(true);
    }

    private void setupParallaxBackgroundColumnCount() {
        Point realSize = ViewUtils.getRealDisplaySize(display);
        int parallaxItemWidth = parallaxRecyclerView.getResources()
                .getDimensionPixelSize(R.dimen.parallax_background_item_width);
        // Rounds up so the grid covers the full width. For example, 1080 px with 200 px items
        // gives 5 columns with 80 px left over, so 6 columns; an exact multiple adds no extra
        // column.
        int parallaxColumnCount = realSize.x / parallaxItemWidth;
        if (realSize.x % parallaxItemWidth != 0){
            parallaxColumnCount++;
        }

        ViewGroup.LayoutParams layoutParams = parallaxRecyclerView.getLayoutParams();
        // The view is widened to a whole number of columns, which can make it wider than the
        // display (1200 px in the example above).
        layoutParams.width = parallaxColumnCount * parallaxItemWidth;
        parallaxRecyclerView.setLayoutParams(layoutParams);
        GridLayoutManager layoutManager =
                new GridLayoutManager(parallaxRecyclerView.getContext(), parallaxColumnCount);
        parallaxRecyclerView.setLayoutManager(layoutManager);
    }
}
