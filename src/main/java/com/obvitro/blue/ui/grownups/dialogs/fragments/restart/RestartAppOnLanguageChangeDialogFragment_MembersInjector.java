/*
 * Static setters that fill the fragment's three protected dependency fields, each by assigning the
 * given instance. The fields must be filled before onViewCreated starts the countdown, which reads
 * schedulersWrapper.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.restart;

import com.obvitro.olmec.common.application.AppRestart;
import com.obvitro.olmec.common.application.IntentFactory;
import com.obvitro.olmec.common.rx.SchedulersWrapper;

public final class RestartAppOnLanguageChangeDialogFragment_MembersInjector {
  public static void injectRestart(RestartAppOnLanguageChangeDialogFragment instance, AppRestart restart) {
    instance.restart = restart;
  }

  public static void injectSchedulersWrapper(RestartAppOnLanguageChangeDialogFragment instance,
      SchedulersWrapper schedulersWrapper) {
    instance.schedulersWrapper = schedulersWrapper;
  }

  public static void injectIntentFactory(RestartAppOnLanguageChangeDialogFragment instance,
      IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
