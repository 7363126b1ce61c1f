/*
 * Holds one language row: a check box showing whether the row is selected, the language's own
 * name, and its name in the default language. The click listener is handed to the base class; the
 * adapter supplies one that changes the selection.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

public class LanguageItemViewHolder extends ItemClickViewHolder {
    @BindView(R.id.language_check_box)
    protected CheckBox checkBox;
    @BindView(R.id.language_translated_text_view)
    protected TextView languageTitle;
    @BindView(R.id.language_english_text_view)
    protected TextView languageDescription;

    LanguageItemViewHolder(View itemView, OnItemViewClickListener onItemViewClickListener) {
        super(itemView, onItemViewClickListener);
        // Binding happens in the constructor so all three views are set before the adapter calls
        // any of the setters below.
        ButterKnife.bind(this, itemView);
    }

    void setSelection(Boolean selected) {
        checkBox.setChecked(selected);
    }

    void setTitle(String title) {
        languageTitle.setText(title);
    }

    void setDescritption(String description) {
        languageDescription.setText(description);
    }

}
