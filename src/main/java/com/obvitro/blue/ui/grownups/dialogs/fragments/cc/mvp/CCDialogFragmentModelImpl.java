/*
 * Gets the closed-captions help URL by asking the async API module for an updated app config and
 * passing the config's URL to the Callback. Every request, pause, resume and cancel uses the same
 * tag, so these controls all act on this model's config task. The caller is expected to pause and
 * resume around its own lifecycle and to call cleanup when done.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.rest.NickApiAsynchronousModule;
import com.obvitro.olmec.rest.exceptions.NickApiException;
import com.obvitro.olmec.rest.http.NickApiCachePolicy;
import com.obvitro.olmec.rest.http.NickApiTimeoutPolicy;
import com.obvitro.olmec.rest.tasks.async.NickApiAsyncTask;
import com.obvitro.olmec.rest.tasks.async.NickApiTag;

public class CCDialogFragmentModelImpl implements CCDialogFragmentModel {

	private final NickApiAsynchronousModule nickApiAsyncModule;
	private final CCDialogFragmentModel.Callback callback;
	/**
	 * One tag per instance; the fetch, pause, resume and cancel calls find the same task through
	 * it.
	 */
	private final NickApiTag tagUpdateApiConfig = NickApiTag.create(CCDialogFragmentModelImpl.class, "updateApiConfig");

	public CCDialogFragmentModelImpl(final NickApiAsynchronousModule nickApiAsyncModule, final CCDialogFragmentModel.Callback callback) {
		this.nickApiAsyncModule = nickApiAsyncModule;
		this.callback = callback;
	}

	@Override
	public void fetchClosedCaptionsUrl() {
		// The task is created and started at once; its outcome comes back only through
		// updateApiConfigCallback.
		nickApiAsyncModule.requestUpdateApiConfigAsync(tagUpdateApiConfig, updateApiConfigCallback).performTaskAsync();
	}

	private final NickApiAsyncTask.Callback<NickAppApiConfig, NickAppApiConfig> updateApiConfigCallback
			= new NickApiAsyncTask.Callback<NickAppApiConfig, NickAppApiConfig>() {

		@Override
		public void onApiConfigUpdated(NickAppApiConfig nickAppApiConfig,
										 NickApiAsyncTask<NickAppApiConfig, NickAppApiConfig> closableNickApiTask) {
			// After the base handling, the task's cache max age and connect timeout are set from
			// values in the freshly received config.
			super.onApiConfigUpdated(nickAppApiConfig, closableNickApiTask);
			closableNickApiTask.setCachePolicy(new NickApiCachePolicy(nickAppApiConfig.legalCacheMaxAgeSeconds()));
			closableNickApiTask.setTimeoutPolicy(new NickApiTimeoutPolicy(nickAppApiConfig.legalConnectTimeoutSeconds()));
		}

		@Override
		public void onSuccess(NickAppApiConfig nickAppApiConfig) {
			// The URL is passed on as the config holds it, with no check for null or empty.
			callback.onFetchClosedCaptionsUrlSuccess(nickAppApiConfig.closedCaptionHelpUrl());
		}

		@Override
		public void onFailed(NickApiException ex) {
			// The exception is dropped; the Callback learns only that the fetch failed.
			callback.onFetchClosedCaptionsUrlFailed();

		}
	};

	@Override
	public void resumeCallbackInvocations() {
		// Results held for this tag while paused can be delivered again from here.
		nickApiAsyncModule.resumeCallbackInvocations(tagUpdateApiConfig);
	}

	@Override
	public void pauseCallbackInvocations() {
		nickApiAsyncModule.pauseCallbackInvocations(tagUpdateApiConfig);
	}

	@Override
	public void cleanup() {
		// Cancels the tagged config task, so no Callback method should follow for that request.
		nickApiAsyncModule.cancelAsyncTask(tagUpdateApiConfig);
	}
}
