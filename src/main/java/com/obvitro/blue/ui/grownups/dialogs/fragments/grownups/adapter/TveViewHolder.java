/*
 * Holder for the TV provider row. It switches between a more-episodes button and a provider
 * container that shows signed-in text and an optional logo. The more-episodes button is the click
 * target given to ItemClickViewHolder, so the adapter's click routing goes through it, and the
 * sign-out button forwards its tap to that button. TVEItem chooses which of the three show methods
 * runs during binding.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.media.imaging.views.NickFrescoDraweeV2View;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

class TveViewHolder extends GrownupsArticleAdapter.GrownupsViewHolder {

    @BindView(R.id.enjoy_more_button)
    protected View moreEpisodesButton;

    @BindView(R.id.provider_image)
    protected NickFrescoDraweeV2View providerImage;

    @BindView(R.id.provider_signed_in_text_view)
    protected TextView providerSignedInTextView;

    @BindView(R.id.provider_container)
    protected View providerContainer;

    @BindString(R.string.you_are_signed_in_with)
    protected String providerDefaultTitle;

    @BindString(R.string.you_are_signed_in)
    protected String providerTitleNoImage;

    TveViewHolder(View itemView, ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
        super(itemView, R.id.enjoy_more_button, onItemViewClickListener);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void accept(GrownupsArticleAdapter.AdapterItem item) {
        item.visit(this);
    }

    /**
     * performClick runs the more-episodes button's click handling even while that button is GONE,
     * so the row's single click route also serves sign-out.
     */
    @OnClick(R.id.provider_sign_out_button)
    public void onClickSignOutButton() {
        // Forwards taps on the sign-out button to the more-episodes button
        moreEpisodesButton.performClick();
    }

    /*package*/ void showProviderMenuItem(Uri providerLogoIconUrl) {
        showProviderView();
        providerSignedInTextView.setText(providerDefaultTitle);
        providerImage.setImageURI(providerLogoIconUrl);
        providerImage.setVisibility(View.VISIBLE);
    }

    /*package*/ void showProviderMenuItem() {
        showProviderView();
        providerSignedInTextView.setText(providerTitleNoImage);
        // The image is cleared before it is hidden, so a recycled holder does not keep the
        // previous provider's logo.
        providerImage.setImageURI((String)null);
        providerImage.setVisibility(View.GONE);
    }

    private void showProviderView() {
        moreEpisodesButton.setVisibility(View.GONE);
        providerContainer.setVisibility(View.VISIBLE);
    }

    /*package*/ void showMoreEpisodesMenuItem() {
        moreEpisodesButton.setVisibility(View.VISIBLE);
        providerContainer.setVisibility(View.GONE);
        // Performs the same image reset as the no-logo provider case, so switching back to the
        // button leaves no stale logo.
        providerImage.setImageURI((String)null);
        providerImage.setVisibility(View.GONE);
    }
}
