/*
 * View holder for the contact-us row. It binds the badge TextView with ButterKnife, and through
 * accept/visit double dispatch it lets ContactUsItem show or hide the badge and set its text. Taps
 * on the contact_us_button_layout view go to the click listener passed in.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.support.NotificationCountFormatterKt;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

class ContactUsViewHolder extends GrownupsArticleAdapter.GrownupsViewHolder {

    @BindView(R.id.grownups_menu_helpshift_badge)
    protected TextView helpshiftBadgeView;

    ContactUsViewHolder(View itemView, ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
        super(itemView, R.id.contact_us_button_layout, onItemViewClickListener);
        // Binding has to happen in the constructor, because accept can touch the badge view as
        // soon as the holder is bound.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void accept(GrownupsArticleAdapter.AdapterItem item) {
        item.visit(this);
    }

    /*package*/ void setNotificationCountVisible(boolean visible) {
        helpshiftBadgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /*package*/ void setNotificationCount(int count) {
        // The text comes from formatNotificationCount rather than from the raw number.
        helpshiftBadgeView.setText(NotificationCountFormatterKt.formatNotificationCount(count));
    }
}
