/*
 * Concrete view contract that binds the base view to the base presenter type.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp;

public interface LoadingSequenceDialogFragmentView
    extends BaseLoadingSequenceDialogFragmentView<BaseLoadingSequenceDialogFragmentPresenter> {
}
