/*
 * List item for the contact-us row, which keeps an unread-notification count and draws it as a
 * badge on the notification layout; a tap goes to the presenter's onContactUsButtonClicked.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentPresenter;

class ContactUsItem extends GrownupsArticleAdapter.AdapterItem {

    private final GrownupsDialogFragmentPresenter presenter;

    /**
     * Starts at 0, so the badge stays hidden until a positive count arrives.
     */
    private int count;

    ContactUsItem(GrownupsDialogFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    void onClick() {
        presenter.onContactUsButtonClicked();
    }

    @Override
    protected void visit(ContactUsViewHolder simpleViewHolder) {
        simpleViewHolder.setNotificationCountVisible(count > 0);
        simpleViewHolder.setNotificationCount(count);
    }

    @Override
    public boolean onNotificationCountChange(int count) {
        // Returns true only when the count differs, so the adapter redraws this row only on a real
        // change; for example 3 followed by 3 again returns false.
        boolean changed = this.count != count;
        this.count = count;
        return changed;
    }

    @Override
    public int layoutId() {
        return R.layout.grownups_dialog_fragment_notification_item;
    }
}
