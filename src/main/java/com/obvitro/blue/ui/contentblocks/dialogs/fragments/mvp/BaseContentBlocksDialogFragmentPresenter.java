/*
 * Ties a content blocks dialog presenter to ContentBlocksDialogFragmentModel as its model and to a
 * matching view type V.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentPresenter;

public interface BaseContentBlocksDialogFragmentPresenter<V extends BaseContentBlocksDialogFragmentView>
        extends NickDialogFragmentPresenter<ContentBlocksDialogFragmentModel, V> {
}
