/*
 * Sets the fragment's schedulers field directly, so the caller must pass a ready SchedulersWrapper
 * before the fragment uses it.
 */
package com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess;

import com.obvitro.olmec.common.rx.SchedulersWrapper;

public final class TVESignInSuccessDialogFragment_MembersInjector {
    public static void injectSchedulers(TVESignInSuccessDialogFragment instance, SchedulersWrapper schedulersWrapper) {
        instance.schedulers = schedulersWrapper;
    }
}
