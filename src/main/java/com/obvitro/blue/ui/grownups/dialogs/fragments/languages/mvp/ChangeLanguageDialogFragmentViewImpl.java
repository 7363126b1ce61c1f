/*
 * Renders the language menu as a RecyclerView inside a dialog docked to the end edge, and forwards
 * confirm clicks to the presenter. Selection state lives in LanguageMenuAdapter. select,
 * resetSelection, getSelectedLanguageIndex and getSelectedLanguageName all delegate to it, so the
 * presenter reads and changes the list only through this view. Field binding and the click
 * listener are set up by ChangeLanguageDialogFragmentViewImpl_ViewBinding.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.OnClick;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.adapter.LanguageMenuAdapter;

public class ChangeLanguageDialogFragmentViewImpl extends NickDialogFragmentViewImpl<ChangeLanguageDialogFragmentPresenter> implements ChangeLanguageDialogFragmentView {

    @BindView(R.id.confirm_button_container_shadow) protected View confirmButtonContainerShadow;
    @BindView(R.id.language_menu_recycler_view) protected RecyclerView recyclerView;

    /**
     * Injected through the constructor and attached to recyclerView in onCreateView; this same
     * instance holds the selection the presenter queries.
     */
    private LanguageMenuAdapter languageMenuAdapter;

    public ChangeLanguageDialogFragmentViewImpl(
            ChangeLanguageDialogFragmentPresenter presenter,
            LanguageMenuAdapter languageMenuAdapter) {
        super(presenter);
        this.languageMenuAdapter = languageMenuAdapter;
    }

    @Override
    public void setupDialog(@NonNull Dialog dialog) {
        super.setupDialog(dialog);
        Window dialogWindow = dialog.getWindow();
        // Dock the language menu to the end edge of the screen.
        dialogWindow.setGravity(Gravity.END);
    }

    @Nullable
    @Override
    public View onCreateView(@LayoutRes int layoutRes, LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // recyclerView is assigned only in ChangeLanguageDialogFragmentViewImpl_ViewBinding, so it
        // must already be bound when the layout manager and adapter are attached below.
        View contentView = super.onCreateView(layoutRes, inflater, container, savedInstanceState);
        // A LinearLayoutManager with its default orientation lays the languages out as one
        // vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(contentView.getContext()));
        recyclerView.setAdapter(languageMenuAdapter);
        return contentView;
    }

    /**
     * The listener that calls this is attached by the view binding for R.id.confirm_button; the
     * presenter decides what confirming does.
     */
    @OnClick(R.id.confirm_button)
    public void onConfirmButtonClick() {
        presenter.onConfirmButtonClicked();
    }

    @Override
    public void resetSelection() {
        languageMenuAdapter.resetSelection();
    }

    @Override
    public int getSelectedLanguageIndex() {
        return languageMenuAdapter.getSelected();
    }

    @Override
    public void setEnableConfirmButton(boolean isEnabled) {
        confirmButton.setEnabled(isEnabled);
    }

    @Override
    public void select(int selectedLanguageIndex) {
        languageMenuAdapter.select(selectedLanguageIndex);
    }

    @Override
    public String getSelectedLanguageName() {
        return languageMenuAdapter.getSelectedLanguageName();
    }

}
