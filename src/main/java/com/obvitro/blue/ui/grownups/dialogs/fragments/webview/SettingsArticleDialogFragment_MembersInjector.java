/*
 * Sets the fragment's injected fields one at a time through static methods, each writing one field
 * directly with no checks. Direct writes work because the fields are protected and this class is
 * in the fragment's package. Every field the fragment reads in onViewCreated and onResume has a
 * setter here, so those setters must run before those callbacks.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.common.views.legal.NickLegalManager;
import com.obvitro.blue.ui.common.views.tracking.DisplayTrackingButtonObserver;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

public final class SettingsArticleDialogFragment_MembersInjector {
  public static void injectLegalManager(SettingsArticleDialogFragment instance, NickLegalManager legalManager) {
    instance.legalManager = legalManager;
  }

  /**
   * The Optional itself is stored; an absent value here means an empty starting title.
   */
  public static void injectSettingsArticle(SettingsArticleDialogFragment instance, Optional<SettingsArticle> settingsArticle) {
    instance.settingsArticle = settingsArticle;
  }

  public static void injectReportingHelper(SettingsArticleDialogFragment instance, SettingsArticleDialogFragmentReportingHelper reportingHelper) {
    instance.reportingHelper = reportingHelper;
  }

  public static void injectTextZoomHelper(SettingsArticleDialogFragment instance, SettingsArticleTextZoomHelper textZoomHelper) {
    instance.textZoomHelper = textZoomHelper;
  }

  public static void injectTrackingOptOutStorage(SettingsArticleDialogFragment instance,
      TrackingOptOutStorage trackingOptOutStorage) {
    instance.trackingOptOutStorage = trackingOptOutStorage;
  }

  public static void injectDisplayTrackingButtonObserver(SettingsArticleDialogFragment instance,
      DisplayTrackingButtonObserver displayTrackingButtonObserver) {
    instance.displayTrackingButtonObserver = displayTrackingButtonObserver;
  }
}
