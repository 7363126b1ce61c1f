/*
 * Concrete dialog view that takes all of its behavior from the base view implementation.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.tveauth.mvp;

import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl;

public class TVEAuthErrorDialogFragmentViewImpl
        extends NickDialogFragmentViewImpl<TVEAuthErrorDialogFragmentPresenter>
        implements TVEAuthErrorDialogFragmentView {

    public TVEAuthErrorDialogFragmentViewImpl(TVEAuthErrorDialogFragmentPresenter tveAuthErrorDialogFragmentPresenter) {
        // The presenter is passed straight to the base class; this class keeps no field of its
        // own.
        super(tveAuthErrorDialogFragmentPresenter);
    }
}
