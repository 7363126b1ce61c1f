/*
 * Inflates the layout whose id arrives as the view type and wraps it in the matching holder. This
 * means the view types must be the layout ids that AdapterItem.layoutId returns.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

public class GrownupsArticleAdapterViewHolderFactory {

    GrownupsArticleAdapter.GrownupsViewHolder create(ViewGroup parent, int viewType, ItemClickViewHolder.OnItemViewClickListener clickListener) {
        // The view is inflated without being attached to parent, because RecyclerView attaches it
        // itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        switch (viewType) {
            case R.layout.legal_dialog_fragment_adapter_item:
                return new SimpleViewHolder(itemView, clickListener);
            case R.layout.grownups_dialog_fragment_tve_item:
                return new TveViewHolder(itemView, clickListener);
            case R.layout.grownups_dialog_fragment_notification_item:
                return new ContactUsViewHolder(itemView, clickListener);
            default:
                // A layout id that has no holder here, such as a new item's layout, throws as soon
                // as a holder is created for it.
                throw new IllegalArgumentException("Unknown item type: " + viewType);
        }
    }
}
