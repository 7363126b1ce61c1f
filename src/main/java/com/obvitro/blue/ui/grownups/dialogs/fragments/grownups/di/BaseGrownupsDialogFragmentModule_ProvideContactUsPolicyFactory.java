/*
 * Dagger factory that produces a ContactUsPolicy. It asks a dialog helper provider for a helper
 * and hands it to the module's provideContactUsPolicy. get forwards the stored module and provider
 * to provideInstance, which resolves the helper at call time. The proxy method then calls the
 * module and rejects a null result.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di;

import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.ContactUsPolicy;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseGrownupsDialogFragmentModule_ProvideContactUsPolicyFactory<T extends BaseGrownupsDialogFragmentModule<T>>
    implements Factory<ContactUsPolicy> {
  private final BaseGrownupsDialogFragmentModule<T> module;

  /**
   * Queried on every get, so the policy wraps whatever helper this provider returns at that
   * moment.
   */
  private final Provider<GrownupsDialogHelper> grownupsDialogHelperProvider;

  public BaseGrownupsDialogFragmentModule_ProvideContactUsPolicyFactory(
      BaseGrownupsDialogFragmentModule<T> module,
      Provider<GrownupsDialogHelper> grownupsDialogHelperProvider) {
    this.module = module;
    this.grownupsDialogHelperProvider = grownupsDialogHelperProvider;
  }

  @Override
  public ContactUsPolicy get() {
    return provideInstance(module, grownupsDialogHelperProvider);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> ContactUsPolicy provideInstance(
      BaseGrownupsDialogFragmentModule<T> module,
      Provider<GrownupsDialogHelper> grownupsDialogHelperProvider) {
    return proxyProvideContactUsPolicy(module, grownupsDialogHelperProvider.get());
  }

  /**
   * Equivalent to the constructor; it lets callers build the factory without spelling out the type
   * argument.
   */
  public static <T extends BaseGrownupsDialogFragmentModule<T>>
      BaseGrownupsDialogFragmentModule_ProvideContactUsPolicyFactory<T> create(
          BaseGrownupsDialogFragmentModule<T> module,
          Provider<GrownupsDialogHelper> grownupsDialogHelperProvider) {
    return new BaseGrownupsDialogFragmentModule_ProvideContactUsPolicyFactory<T>(module, grownupsDialogHelperProvider);
  }

  public static <T extends BaseGrownupsDialogFragmentModule<T>> ContactUsPolicy proxyProvideContactUsPolicy(
      BaseGrownupsDialogFragmentModule<T> instance, GrownupsDialogHelper grownupsDialogHelper) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideContactUsPolicy(grownupsDialogHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
