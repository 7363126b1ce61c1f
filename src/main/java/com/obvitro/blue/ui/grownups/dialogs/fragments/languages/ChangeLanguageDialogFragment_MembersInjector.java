/*
 * Static setters that assign each injected dependency to the fragment's protected fields. They are
 * plain assignments with no null checks, so whatever instance the component passes is stored as
 * is.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages;

import com.obvitro.blue.metrics.reporting.ChangeLanguageReporter;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;

public final class ChangeLanguageDialogFragment_MembersInjector {
  public static void injectDialogQueueManager(
      ChangeLanguageDialogFragment instance, DialogQueueManager dialogQueueManager) {
    instance.dialogQueueManager = dialogQueueManager;
  }

  public static void injectGrownupsReporter(
      ChangeLanguageDialogFragment instance, GrownupsReporter grownupsReporter) {
    instance.grownupsReporter = grownupsReporter;
  }

  public static void injectChangeLanguageReporter(
      ChangeLanguageDialogFragment instance, ChangeLanguageReporter changeLanguageReporter) {
    instance.changeLanguageReporter = changeLanguageReporter;
  }
}
