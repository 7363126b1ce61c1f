/*
 * Backs the language list: each row shows a language code's native name and its name in the
 * default language, and is checked when its position equals the selected index. Two indexes are
 * kept: the first one ever passed to select, and the current one. Tapping an unselected row moves
 * the current index and passes both values to the listener, while resetSelection jumps back to the
 * first. Every change redraws the whole list.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.common.language.LanguageConverter;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

import java.util.List;

public class LanguageMenuAdapter extends RecyclerView.Adapter<LanguageItemViewHolder> {

    private final List<String> languages;
    private final String defaultLanguage;
    private final LanguageConverter languageConverter;
    private OnItemSelectionChangedListener onItemSelectionChangedListener;

    /**
     * -1 means nothing is selected yet; the first select call replaces it, and later calls leave
     * it unchanged.
     */
    private int initialSelectedIndex = -1;
    private int selectedIndex = -1;

    public LanguageMenuAdapter(List<String> languages, OnItemSelectionChangedListener onItemSelectionChangedListener, LanguageConverter languageConverter, String defaultLanguage) {
        this.onItemSelectionChangedListener = onItemSelectionChangedListener;
        this.languages = languages;
        this.languageConverter = languageConverter;
        this.defaultLanguage = defaultLanguage;
    }

    @Override
    public LanguageItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_menu_item, parent, false);
        return new LanguageItemViewHolder(view, onItemSelected);
    }

    @Override
    public void onBindViewHolder(LanguageItemViewHolder holder, int position) {
        String language = languages.get(position);
        holder.setTitle(languageConverter.nativeName(language));
        holder.setDescritption(languageConverter.nameInDefaultLanguage(defaultLanguage, language));
        holder.setSelection(isSelected(position));
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public int getSelected() {
        return selectedIndex;
    }

    public void select(int index) {
        // Only the first call sets the baseline, so select(3) followed by select(5) keeps 3 as the
        // row resetSelection returns to.
        if (initialSelectedIndex == -1) {
            initialSelectedIndex = index;
        }
        selectedIndex = index;
        internalNotifyDataSetChanged();
    }

    public void resetSelection() {
        selectedIndex = initialSelectedIndex;
        internalNotifyDataSetChanged();
    }

    public String getSelectedLanguageName() {
        // Needs a selection: while the index is still -1, the list lookup throws
        // IndexOutOfBoundsException.
        return languageConverter.nativeName(languages.get(getSelected()));
    }

    /**
     * The argument is compared and stored as a row position. Tapping the row that is already
     * selected returns early, so the listener never hears of a non-change.
     */
    protected ItemClickViewHolder.OnItemViewClickListener onItemSelected = (viewHolder) -> {
        if (isSelected(viewHolder)) {
            return;
        }
        selectedIndex = viewHolder;
        // The listener is told before the redraw, with the baseline and the new index, which the
        // fragment compares to enable confirm.
        onItemSelectionChangedListener.onItemSelectionChanged(initialSelectedIndex, selectedIndex);
        internalNotifyDataSetChanged();
    };

    private boolean isSelected(int index) {
        return index == selectedIndex;
    }

    protected void internalNotifyDataSetChanged() {
        this.notifyDataSetChanged();
    }

    public interface OnItemSelectionChangedListener {
        public void onItemSelectionChanged(int initialSelectedIndex, int selectedIndex);
    }

}
