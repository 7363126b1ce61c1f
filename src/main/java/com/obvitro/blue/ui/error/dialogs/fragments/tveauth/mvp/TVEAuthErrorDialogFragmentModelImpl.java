/*
 * Stateless model implementation with no fields and no behavior of its own.
 */
package com.obvitro.blue.ui.error.dialogs.fragments.tveauth.mvp;

public class TVEAuthErrorDialogFragmentModelImpl implements TVEAuthErrorDialogFragmentModel {

    public TVEAuthErrorDialogFragmentModelImpl() {
    }
}
