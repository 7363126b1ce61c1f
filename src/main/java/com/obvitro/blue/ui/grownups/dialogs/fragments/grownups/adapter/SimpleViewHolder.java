/*
 * Holder for the titled button row. The button is both the click target passed to
 * ItemClickViewHolder and the field that ButterKnife binds, and accept passes the holder to the
 * item's visit(SimpleViewHolder) overload.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

class SimpleViewHolder extends GrownupsArticleAdapter.GrownupsViewHolder {

    @BindView(R.id.legal_dialog_fragment_adapter_item_button)
    protected Button button;

    SimpleViewHolder(View itemView, ItemClickViewHolder.OnItemViewClickListener onItemViewClickListener) {
        super(itemView, R.id.legal_dialog_fragment_adapter_item_button, onItemViewClickListener);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void accept(GrownupsArticleAdapter.AdapterItem item) {
        // Only SimpleItem and its subclasses override this overload; any other item throws here.
        item.visit(this);
    }

    public void setTitle(String title) {
        button.setText(title);
    }
}
