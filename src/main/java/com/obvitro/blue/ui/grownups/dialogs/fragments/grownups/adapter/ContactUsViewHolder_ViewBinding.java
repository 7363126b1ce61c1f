/*
 * Fills the badge field of a ContactUsViewHolder from its item view and clears that field on
 * unbind; findRequiredViewAsType fails if the id is missing or the view is not a TextView.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class ContactUsViewHolder_ViewBinding implements Unbinder {
    private ContactUsViewHolder target;

    public ContactUsViewHolder_ViewBinding(ContactUsViewHolder target, View source) {
        this.target = target;

        target.helpshiftBadgeView = Utils.findRequiredViewAsType(source, R.id.grownups_menu_helpshift_badge, "field 'helpshiftBadgeView'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactUsViewHolder target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helpshiftBadgeView = null;
    }
}
