/*
 * Model contract for the loading-sequence dialog. It turns a LoadingSequence of resources into
 * playable URIs, given two duration values and a Context.
 */
package com.obvitro.blue.ui.loading_sequence.dialogs.fragments.mvp;

import android.content.Context;
import android.net.Uri;

import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.loading_sequence.utils.LoadingSequence;

public interface BaseLoadingSequenceDialogFragmentModel extends NickModel {

    Uri[] getLoadingSequenceUri(LoadingSequence loadingSequence,
        int loadingSequenceDuration, int loadingSetUpDuration, Context context);
}
