/*
 * Sets each injected field of the dialog fragment directly, with one static method per dependency.
 * The assignments compile because the fragment's fields are protected and this class is in the
 * same package.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments;

import android.os.Bundle;

import com.obvitro.blue.metrics.reporting.TVEFirstLaunchReporter;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;

import javax.inject.Provider;

public final class TVEFirstLaunchDialogFragment_MembersInjector {
  public static void injectDialogQueueManager(
      TVEFirstLaunchDialogFragment instance, DialogQueueManager dialogQueueManager) {
    instance.dialogQueueManager = dialogQueueManager;
  }

  public static void injectTveFirstLaunchReporter(
      TVEFirstLaunchDialogFragment instance, TVEFirstLaunchReporter tveFirstLaunchReporter) {
    instance.tveFirstLaunchReporter = tveFirstLaunchReporter;
  }

  /**
   * Stores the provider itself, not a Bundle, so the fragment calls get() for fresh arguments each
   * time Get Started is clicked.
   */
  public static void injectBundleProvider(
      TVEFirstLaunchDialogFragment instance, Provider<Bundle> bundleProvider) {
    instance.bundleProvider = bundleProvider;
  }

  public static void injectTveOriginTracker(
      TVEFirstLaunchDialogFragment instance, TVEOriginTracker tveOriginTracker) {
    instance.tveOriginTracker = tveOriginTracker;
  }
}
