/*
 * Finds the required button in the item view and stores it on the SimpleViewHolder, failing if the
 * id is missing or the view is not a Button; unbind clears the field.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class SimpleViewHolder_ViewBinding implements Unbinder {
    private SimpleViewHolder target;

    public SimpleViewHolder_ViewBinding(SimpleViewHolder target, View source) {
        this.target = target;

        target.button = Utils.findRequiredViewAsType(source, R.id.legal_dialog_fragment_adapter_item_button, "field 'button'", Button.class);
    }

    @Override
    public void unbind() {
        SimpleViewHolder target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
    }
}
