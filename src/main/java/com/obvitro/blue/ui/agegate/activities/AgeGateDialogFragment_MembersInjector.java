/*
 * Static helpers, each assigning one dependency straight into a protected field of
 * AgeGateDialogFragment. This works because both classes share a package. No value is checked, so
 * whatever is passed, null included, is stored as is.
 */
package com.obvitro.blue.ui.agegate.activities;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.support.UserSupportManager;
import com.obvitro.blue.ui.agegate.NickAgeGateManager;

public final class AgeGateDialogFragment_MembersInjector {
  public static void injectAgeGateManager(
      AgeGateDialogFragment ageGateDialogFragment, NickAgeGateManager ageGateManager) {
    ageGateDialogFragment.ageGateManager = ageGateManager;
  }

  public static void injectUserSupportManager(
      AgeGateDialogFragment ageGateDialogFragment, UserSupportManager userSupportManager) {
    ageGateDialogFragment.userSupportManager = userSupportManager;
  }

  public static void injectGrownupsReporter(
      AgeGateDialogFragment ageGateDialogFragment, GrownupsReporter grownupsReporter) {
    ageGateDialogFragment.grownupsReporter = grownupsReporter;
  }
}
