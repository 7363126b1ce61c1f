/*
 * Sets each injected field of LegalDialogFragment directly, one static method per field, for the
 * component's inject to call. The fields are protected, so code in this package can write them.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal;

import android.os.Bundle;

import com.obvitro.blue.metrics.reporting.PrivacyReporter;
import com.obvitro.blue.ui.common.utils.SoundPlayer;

import javax.inject.Provider;

public final class LegalDialogFragment_MembersInjector {
  public static void injectSoundPlayer(LegalDialogFragment instance, SoundPlayer soundPlayer) {
    instance.soundPlayer = soundPlayer;
  }

  public static void injectPrivacyReporter(LegalDialogFragment instance,
      PrivacyReporter privacyReporter) {
    instance.privacyReporter = privacyReporter;
  }

  public static void injectAdapter(LegalDialogFragment instance, LegalArticleAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectBundleProvider(LegalDialogFragment instance,
      Provider<Bundle> bundleProvider) {
    instance.bundleProvider = bundleProvider;
  }
}
