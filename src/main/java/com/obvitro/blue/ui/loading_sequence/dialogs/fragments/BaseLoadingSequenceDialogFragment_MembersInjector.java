/*
 * Static setters that assign the two @Inject fields of BaseLoadingSequenceDialogFragment directly.
 * This works because those fields are protected and this class sits in the same package. Each
 * method writes one field and checks nothing, so a null argument is stored as given.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments;

import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentComponent;
import com.obvitro.blue.ui.common.utils.loadingscreen.LoadingScreenCallback;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp.BaseLoadingSequenceDialogFragmentView;

public final class BaseLoadingSequenceDialogFragment_MembersInjector<V extends BaseLoadingSequenceDialogFragmentView, C extends NickBaseDialogFragmentComponent> {

    public static <V extends BaseLoadingSequenceDialogFragmentView, C extends NickBaseDialogFragmentComponent> void injectCallback(
            BaseLoadingSequenceDialogFragment<V, C> instance, LoadingScreenCallback callback) {
        instance.callback = callback;
    }

    public static <V extends BaseLoadingSequenceDialogFragmentView, C extends NickBaseDialogFragmentComponent> void injectAppConfig(
            BaseLoadingSequenceDialogFragment<V, C> instance, NickAppConfig appConfig) {
        instance.appConfig = appConfig;
    }
}
