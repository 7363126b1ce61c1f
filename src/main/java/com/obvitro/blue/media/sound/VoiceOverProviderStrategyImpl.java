package com.obvitro.blue.media.sound;

import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.media.sound.voiceover.provider.ExternalVoiceOverProvider;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * Class provides strategy for updating(adding to app files) voice overs after initial app start.
 * Once voice overs were provided successfully, {@link VoiceOverProviderStrategyImpl#apply} does not try again.
 * On error the result is only logged, so a later {@link VoiceOverProviderStrategy#apply} call tries again.
 */
public class VoiceOverProviderStrategyImpl implements VoiceOverProviderStrategy {

  private final NickAppApiConfig nickAppApiConfig;
  private final SchedulersWrapper schedulersWrapper;
  private final ExternalVoiceOverProvider externalVoiceOverProvider;
  private final ApiConfigReadyActionsQueue apiConfigReadyActionsQueue;

  /**
   * Set only from the provider's result on the ui scheduler. A false result leaves it false, so
   * apply() can queue again.
   */
  private boolean isProvided;
  private Disposable provideVoiceOverDisposable;

  /**
   * Run the action of the voice over provider.
   */
  private final ApiConfigReadyActionsQueue.ApiConfigReadyAction provideVoiceOversAction = new ApiConfigReadyActionsQueue.ApiConfigReadyAction() {
    @Override
    public void run() {
      // The location and version are read when the queue runs the action, not when apply() was
      // called.
      provideVoiceOvers(nickAppApiConfig.voiceOverLocation(), nickAppApiConfig.voiceOverVersion());
    }
  };

  public VoiceOverProviderStrategyImpl(NickAppApiConfig nickAppApiConfig,
                                       SchedulersWrapper schedulersWrapper,
                                       ExternalVoiceOverProvider externalVoiceOverProvider,
                                       ApiConfigReadyActionsQueue apiConfigReadyActionsQueue) {
    this.nickAppApiConfig = nickAppApiConfig;
    this.schedulersWrapper = schedulersWrapper;
    this.externalVoiceOverProvider = externalVoiceOverProvider;
    this.apiConfigReadyActionsQueue = apiConfigReadyActionsQueue;
  }

  @Override
  public void apply() {
    // Both checks stop a second action being queued while one is pending or has already succeeded.
    if (!isProvided && isProvidingNotInProgress()) {
      apiConfigReadyActionsQueue.addAction(provideVoiceOversAction);
    }
  }

  private boolean isProvidingNotInProgress() {
    // Null before the first request. A finished Single subscription reports disposed, so it no
    // longer counts as in progress.
    return provideVoiceOverDisposable == null || provideVoiceOverDisposable.isDisposed();
  }

  /**
   * Calls externalVoiceOverProvider in background thread using the given voice over location and voice over version. Sets {@code isProvided} to the result.
   */
  private void provideVoiceOvers(String voiceOverLocation, String voiceOverVersion) {
    // The provider runs on the io scheduler and its result is applied on ui. An error is only
    // logged and leaves isProvided unchanged.
    provideVoiceOverDisposable = Single.fromCallable(() -> externalVoiceOverProvider.provideVoiceOvers(voiceOverLocation, voiceOverVersion))
        .subscribeOn(schedulersWrapper.io())
        .observeOn(schedulersWrapper.ui())
        .subscribe(this::setVoiceOverProvided, Timber::w);
  }

  /**
   * Storing false keeps later apply() calls able to retry.
   */
  private void setVoiceOverProvided(boolean isProvided) {
    this.isProvided = isProvided;
  }
}
