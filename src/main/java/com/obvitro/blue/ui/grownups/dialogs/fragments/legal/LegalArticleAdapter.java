/*
 * Shows a list of settings articles as buttons in a RecyclerView and reports which one was tapped.
 * updateArticles swaps in a new list and redraws. Each holder is built with a listener that passes
 * a position to handleClick, which looks the article up in the same list and hands it to the
 * Callback. The list starts empty, so no rows show before the first update.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nickappintl.android.nickjr.R;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.ui.adapters.ItemClickViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegalArticleAdapter extends RecyclerView.Adapter<LegalArticleAdapter.ViewHolder> {

    public interface Callback {

        void onArticleSelected(SettingsArticle article);
    }

    private List<SettingsArticle> settingsArticles = new ArrayList<>();
    private final Callback callback;

    public LegalArticleAdapter(Callback callback) {
        this.callback = callback;
    }

    public void updateArticles(List<SettingsArticle> articles) {
        // The list is wrapped as a read-only view, not copied, so later changes the caller makes
        // to it still show here. A null list throws.
        settingsArticles = Collections.unmodifiableList(articles);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.legal_dialog_fragment_adapter_item,
                        viewGroup,
                        false
                ),
                position -> handleClick(position)
        );
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.bind(settingsArticles.get(position));
    }

    @Override
    public int getItemCount() {
        return settingsArticles.size();
    }

    private void handleClick(int position) {
        callback.onArticleSelected(settingsArticles.get(position));
    }

    public static final class ViewHolder extends ItemClickViewHolder {

        @BindView(R.id.legal_dialog_fragment_adapter_item_button)
        protected Button button;

        public ViewHolder(View itemView, OnItemViewClickListener listener) {
            // Passes the button's id and the listener to ItemClickViewHolder before ButterKnife
            // fills the button field.
            super(itemView, R.id.legal_dialog_fragment_adapter_item_button, listener);
            ButterKnife.bind(this, itemView);
        }

        public void bind(SettingsArticle article) {
            button.setText(article.title());
        }
    }
}
