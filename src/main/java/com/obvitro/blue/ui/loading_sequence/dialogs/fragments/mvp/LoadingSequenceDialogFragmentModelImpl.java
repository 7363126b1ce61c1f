/*
 * Model used by the loading-sequence dialog; it hands the URI lookup entirely to
 * LoadingSequenceUtils.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp;

import android.content.Context;
import android.net.Uri;

import com.obvitro.blue.ui.loading_sequence.utils.LoadingSequence;
import com.obvitro.blue.ui.loading_sequence.utils.LoadingSequenceUtils;

public class LoadingSequenceDialogFragmentModelImpl
    implements BaseLoadingSequenceDialogFragmentModel {

    @Override
    public Uri[] getLoadingSequenceUri(LoadingSequence loadingSequence
            , int loadingSequenceDuration, int loadingSetUpDuration, Context context) {
        // The result holds one URI per resource id, in the same order.
        return LoadingSequenceUtils.getLoadingSequenceUri(loadingSequence, context);
    }
}
