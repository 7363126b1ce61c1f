/*
 * List item for the TV provider sign-in row; both its rendering and its tap depend on the last
 * subscriber passed to onTveLogIn. With a provider logo it shows the provider view with that
 * image. When signed in without a logo, it shows the provider view with no image. Otherwise it
 * shows the more-episodes button.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import android.net.Uri;

import com.google.common.base.Optional;
import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.tve.TVEAuthUtil;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentPresenter;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

class TVEItem extends GrownupsArticleAdapter.AdapterItem {

    private final GrownupsDialogFragmentPresenter presenter;
    private TVESubscriber subscriber;

    TVEItem(GrownupsDialogFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    void onClick() {
        // A null subscriber counts as signed out, so a tap opens the enjoy-more flow, while a
        // logged-in subscriber triggers sign-out.
        boolean signedIn = (subscriber != null && subscriber.isLoggedIn());
        if (signedIn) {
            presenter.onSignOutButtonClicked();
        } else {
            presenter.onEnjoyMoreButtonClicked();
        }
    }

    @Override
    protected void visit(TveViewHolder holder) {
        // The logo check comes first, so a subscriber with a logo URL is shown as a provider
        // before isLoggedIn is ever checked.
        Optional<Uri> providerLogoUrl = TVEAuthUtil.getProviderDefaultLogoUrlFromSubscriber(subscriber);
        if (providerLogoUrl.isPresent()) {
            holder.showProviderMenuItem(providerLogoUrl.get());
        } else {
            boolean signedIn = (subscriber != null && subscriber.isLoggedIn());
            if (signedIn) {
                holder.showProviderMenuItem();
            } else {
                holder.showMoreEpisodesMenuItem();
            }
        }
    }

    @Override
    public boolean onTveLogIn(TVESubscriber subscriber) {
        this.subscriber = subscriber;
        // Always returns true, so the adapter redraws this row on every login change, even when
        // the subscriber has not changed.
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.grownups_dialog_fragment_tve_item;
    }
}
