/*
 * Factory that yields a GrownupsFeedButtonClickHandler by delegating to
 * GrownupsDialogFragmentModule.provideClickHandler. The constructor, or create(), stores the
 * module and one Provider per dependency. Each get() call goes through provideInstance and then
 * proxyProvideClickHandler. Nothing is cached here, so each get() returns a fresh handler built by
 * the module.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import android.os.Bundle;

import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsFeedButtonClickHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GrownupsDialogFragmentModule_ProvideClickHandlerFactory
    implements Factory<GrownupsFeedButtonClickHandler> {
  private final GrownupsDialogFragmentModule module;

  private final Provider<ClickTracker> clickTrackerProvider;

  private final Provider<ClickableFactory> clickableFactoryProvider;

  // Forwarded unresolved, to match the module's Provider<Bundle> parameter.
  private final Provider<Bundle> bundleProvider;

  private final Provider<GrownupsDialogHelper> grownupsDialogHelperProvider;

  public GrownupsDialogFragmentModule_ProvideClickHandlerFactory(
      GrownupsDialogFragmentModule module,
      Provider<ClickTracker> clickTrackerProvider,
      Provider<ClickableFactory> clickableFactoryProvider,
      Provider<Bundle> bundleProvider,
      Provider<GrownupsDialogHelper> grownupsDialogHelperProvider) {
    this.module = module;
    this.clickTrackerProvider = clickTrackerProvider;
    this.clickableFactoryProvider = clickableFactoryProvider;
    this.bundleProvider = bundleProvider;
    this.grownupsDialogHelperProvider = grownupsDialogHelperProvider;
  }

  @Override
  public GrownupsFeedButtonClickHandler get() {
    // Resolves the dependencies anew on every call. Scoping, if any, comes from the stored
    // providers, not from this class.
    return provideInstance(module, clickTrackerProvider, clickableFactoryProvider, bundleProvider, grownupsDialogHelperProvider);
  }

  public static GrownupsFeedButtonClickHandler provideInstance(GrownupsDialogFragmentModule module,
      Provider<ClickTracker> clickTrackerProvider,
      Provider<ClickableFactory> clickableFactoryProvider, Provider<Bundle> bundleProvider,
      Provider<GrownupsDialogHelper> grownupsDialogHelperProvider) {
    // Calls get() once each on the tracker, clickable factory and helper providers. The
    // bundleProvider is handed through untouched, so the Bundle is only read when the handler asks
    // for it.
    return proxyProvideClickHandler(module, clickTrackerProvider.get(), clickableFactoryProvider.get(), bundleProvider, grownupsDialogHelperProvider.get());
  }

  // Static entry point that behaves the same as the constructor.
  public static GrownupsDialogFragmentModule_ProvideClickHandlerFactory create(
      GrownupsDialogFragmentModule module, Provider<ClickTracker> clickTrackerProvider,
      Provider<ClickableFactory> clickableFactoryProvider, Provider<Bundle> bundleProvider,
      Provider<GrownupsDialogHelper> grownupsDialogHelperProvider) {
    return new GrownupsDialogFragmentModule_ProvideClickHandlerFactory(module, clickTrackerProvider, clickableFactoryProvider, bundleProvider, grownupsDialogHelperProvider);
  }

  public static GrownupsFeedButtonClickHandler proxyProvideClickHandler(
      GrownupsDialogFragmentModule instance, ClickTracker clickTracker,
      ClickableFactory clickableFactory, Provider<Bundle> userStateProvider,
      GrownupsDialogHelper grownupsDialogHelper) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message,
    // instead of passing null to the injection site.
    return Preconditions.checkNotNull(instance.provideClickHandler(clickTracker, clickableFactory, userStateProvider, grownupsDialogHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
