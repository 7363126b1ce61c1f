/*
 * Supplies PropertySelectorAdapter by passing a resolved PropertySelectorViewHolderPresenter to
 * the module's provide method. get() calls provideInstance, which resolves the presenter once, and
 * proxyProvidePropertySelectorAdapter then rejects a null adapter. Each get() resolves the
 * presenter again, so whether two adapters share a presenter depends on that provider's own
 * scoping.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorAdapter;
import com.obvitro.blue.ui.mainlobby.adapters.PropertySelectorViewHolderPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainLobbyActivityModule_ProvidePropertySelectorAdapterFactory implements Factory<PropertySelectorAdapter> {
  private final MainLobbyActivityModule module;

  /**
   * Resolved only in get(), not when the factory is built.
   */
  private final Provider<PropertySelectorViewHolderPresenter> viewHolderPresenterProvider;

  public MainLobbyActivityModule_ProvidePropertySelectorAdapterFactory(
      MainLobbyActivityModule module,
      Provider<PropertySelectorViewHolderPresenter> viewHolderPresenterProvider) {
    this.module = module;
    this.viewHolderPresenterProvider = viewHolderPresenterProvider;
  }

  @Override
  public PropertySelectorAdapter get() {  
    return provideInstance(module, viewHolderPresenterProvider);
  }

  public static PropertySelectorAdapter provideInstance(MainLobbyActivityModule module, Provider<PropertySelectorViewHolderPresenter> viewHolderPresenterProvider) {
    return proxyProvidePropertySelectorAdapter(module, viewHolderPresenterProvider.get());
  }

  public static MainLobbyActivityModule_ProvidePropertySelectorAdapterFactory create(MainLobbyActivityModule module, Provider<PropertySelectorViewHolderPresenter> viewHolderPresenterProvider) {
    return new MainLobbyActivityModule_ProvidePropertySelectorAdapterFactory(module, viewHolderPresenterProvider);
  }

  /**
   * Throws a NullPointerException with the message below rather than returning a null adapter.
   */
  public static PropertySelectorAdapter proxyProvidePropertySelectorAdapter(MainLobbyActivityModule instance, PropertySelectorViewHolderPresenter viewHolderPresenter) {
    return Preconditions.checkNotNull(
        instance.providePropertySelectorAdapter(viewHolderPresenter), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
