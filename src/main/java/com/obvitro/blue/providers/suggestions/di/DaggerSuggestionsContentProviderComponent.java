/*
 * Builds the object graph that fills a SuggestionsContentProvider's fields. The Builder takes a
 * required NickAppComponent and an optional module, build() checks them and creates the component,
 * and inject() then sets the model, app config and image-spec helper on the provider. Nothing is
 * cached between calls: each inject() asks the module for a new model and reads the app
 * component's accessors again, so every injected provider gets whatever the parent component
 * returns at that moment.
 */
package com.obvitro.blue.providers.suggestions.di;

import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.contentproviders.NickBaseContentProvider_MembersInjector;
import com.obvitro.blue.providers.suggestions.SuggestionsContentProvider;
import com.obvitro.blue.providers.suggestions.SuggestionsContentProvider_MembersInjector;
import com.obvitro.blue.providers.suggestions.mvp.SuggestionsContentProviderModel;

import dagger.internal.Preconditions;

public final class DaggerSuggestionsContentProviderComponent implements SuggestionsContentProviderComponent {
  private NickAppComponent nickAppComponent;

  private SuggestionsContentProviderModule suggestionsContentProviderModule;

  private DaggerSuggestionsContentProviderComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private SuggestionsContentProviderModel getSuggestionsContentProviderModel() {
    // Builds a new model on every call: it fetches NickApi from the app component, rejects null,
    // and hands it to the module's provider method through the factory's static helper.
    return SuggestionsContentProviderModule_ProvideSuggestionsContentProviderModelFactory.proxyProvideSuggestionsContentProviderModel(suggestionsContentProviderModule, Preconditions.checkNotNull(nickAppComponent.nickApi(), "Cannot return null from a non-@Nullable component method"));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies both references from the builder; build() has already replaced a missing module with
    // a default and refused a missing app component, so neither is null here.
    this.suggestionsContentProviderModule = builder.suggestionsContentProviderModule;
    this.nickAppComponent = builder.nickAppComponent;
  }

  @Override
  public void inject(SuggestionsContentProvider provider) {
    injectSuggestionsContentProvider(provider);
  }

  private SuggestionsContentProvider injectSuggestionsContentProvider(
      SuggestionsContentProvider instance) {
    // The model is set through the base content provider's members injector; the config and helper
    // below go through the suggestions provider's own injector.
    NickBaseContentProvider_MembersInjector.injectModel(instance, getSuggestionsContentProviderModel());
    // Each app-component accessor result is null-checked, so a null config or helper fails here
    // with a NullPointerException instead of being stored on the provider.
    SuggestionsContentProvider_MembersInjector.injectNickAppConfig(instance, Preconditions.checkNotNull(nickAppComponent.nickAppConfig(), "Cannot return null from a non-@Nullable component method"));
    SuggestionsContentProvider_MembersInjector.injectImageSpecHelper(instance, Preconditions.checkNotNull(nickAppComponent.nickImageSpecHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private SuggestionsContentProviderModule suggestionsContentProviderModule;

    private NickAppComponent nickAppComponent;

    private Builder() {
    }

    public SuggestionsContentProviderComponent build() {
      // A missing module gets a default instance, but the app component has no default and must be
      // supplied before build().
      if (suggestionsContentProviderModule == null) {
        this.suggestionsContentProviderModule = new SuggestionsContentProviderModule();
      }
      if (nickAppComponent == null) {
        throw new IllegalStateException(NickAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSuggestionsContentProviderComponent(this);
    }

    public Builder suggestionsContentProviderModule(SuggestionsContentProviderModule suggestionsContentProviderModule) {
      // Passing null throws at once rather than falling back to the default module at build().
      this.suggestionsContentProviderModule = Preconditions.checkNotNull(suggestionsContentProviderModule);
      return this;
    }

    public Builder nickAppComponent(NickAppComponent nickAppComponent) {
      this.nickAppComponent = Preconditions.checkNotNull(nickAppComponent);
      return this;
    }
  }
}
