/*
 * Static helpers that assign injected values straight into CCDialogFragment's protected fields.
 * They sit in the fragment's own package, which is what lets them reach those fields.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.cc;

import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.ui.common.views.legal.NickLegalManager;

public final class CCDialogFragment_MembersInjector {
  public static void injectLegalManager(CCDialogFragment instance, NickLegalManager legalManager) {
    instance.legalManager = legalManager;
  }

  public static void injectGrownupsReporter(CCDialogFragment instance, GrownupsReporter grownupsReporter) {
    instance.grownupsReporter = grownupsReporter;
  }
}
