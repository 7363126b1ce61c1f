/*
 * Contract for fetching the closed-captions help URL asynchronously, with pause, resume and
 * cleanup hooks and a Callback for the result.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp;

import com.obvitro.blue.ui.common.mvp.NickModel;

public interface CCDialogFragmentModel extends NickModel {

	interface Callback {
		void onFetchClosedCaptionsUrlSuccess(String closedCaptionsUrl);
		void onFetchClosedCaptionsUrlFailed();
	}

	void fetchClosedCaptionsUrl();
	void resumeCallbackInvocations();
	void pauseCallbackInvocations();
	void cleanup();
}
