/*
 * Supplies a ContentBlocksAdapter by calling
 * ContentBlocksDialogFragmentModule.provideContentBlocksAdapter with five dependencies. The graph
 * builds the factory once through create, passing the module and five providers. Each get then
 * pulls a value from every provider and passes them on through provideInstance and
 * proxyProvideContentBlocksAdapter. Nothing is cached here, so every get calls the module method
 * again, and a null result is rejected before it reaches the caller.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.di;

import android.os.Handler;

import com.obvitro.blue.ui.contentblocks.ContentBlocksDimensions;
import com.obvitro.blue.ui.contentblocks.ContentBlocksReportingHelper;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksAdapter;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksViewHolderSharedAttributes;
import com.obvitro.blue.ui.contentblocks.adapters.ContentBlocksViewType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentBlocksDialogFragmentModule_ProvideContentBlocksAdapterFactory
    implements Factory<ContentBlocksAdapter> {
  /**
   * Module whose provideContentBlocksAdapter builds the adapter; it is kept as given and used on
   * every get.
   */
  private final ContentBlocksDialogFragmentModule module;

  /**
   * Only providers are stored, and the constructor calls none of them, so each value is fetched
   * when get runs, not when the factory is made.
   */
  private final Provider<ContentBlocksViewHolderSharedAttributes> viewHolderSharedAttributesProvider;

  private final Provider<ContentBlocksDimensions> dimensionsProvider;

  private final Provider<ContentBlocksViewType.Visitor> visitorProvider;

  private final Provider<ContentBlocksReportingHelper> reportingHelperProvider;

  private final Provider<Handler> handlerProvider;

  public ContentBlocksDialogFragmentModule_ProvideContentBlocksAdapterFactory(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksViewHolderSharedAttributes> viewHolderSharedAttributesProvider,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<ContentBlocksViewType.Visitor> visitorProvider,
      Provider<ContentBlocksReportingHelper> reportingHelperProvider,
      Provider<Handler> handlerProvider) {
    this.module = module;
    this.viewHolderSharedAttributesProvider = viewHolderSharedAttributesProvider;
    this.dimensionsProvider = dimensionsProvider;
    this.visitorProvider = visitorProvider;
    this.reportingHelperProvider = reportingHelperProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Returns whatever the module produces on this call. No instance is kept between calls, so any
   * reuse depends on the providers, the module or a wrapper around this factory.
   */
  @Override
  public ContentBlocksAdapter get() {
    return provideInstance(
        module,
        viewHolderSharedAttributesProvider,
        dimensionsProvider,
        visitorProvider,
        reportingHelperProvider,
        handlerProvider);
  }

  /**
   * Static, so the adapter can be built from the same providers without holding a factory. Java
   * evaluates the arguments left to right, so the shared attributes are fetched first and the
   * handler last. If any provider throws, the later providers are not called and the module is
   * never reached.
   */
  public static ContentBlocksAdapter provideInstance(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksViewHolderSharedAttributes> viewHolderSharedAttributesProvider,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<ContentBlocksViewType.Visitor> visitorProvider,
      Provider<ContentBlocksReportingHelper> reportingHelperProvider,
      Provider<Handler> handlerProvider) {
    return proxyProvideContentBlocksAdapter(
        module,
        viewHolderSharedAttributesProvider.get(),
        dimensionsProvider.get(),
        visitorProvider.get(),
        reportingHelperProvider.get(),
        handlerProvider.get());
  }

  /**
   * Only wraps its arguments and checks nothing. A null module or provider shows up as a
   * NullPointerException when get runs.
   */
  public static ContentBlocksDialogFragmentModule_ProvideContentBlocksAdapterFactory create(
      ContentBlocksDialogFragmentModule module,
      Provider<ContentBlocksViewHolderSharedAttributes> viewHolderSharedAttributesProvider,
      Provider<ContentBlocksDimensions> dimensionsProvider,
      Provider<ContentBlocksViewType.Visitor> visitorProvider,
      Provider<ContentBlocksReportingHelper> reportingHelperProvider,
      Provider<Handler> handlerProvider) {
    return new ContentBlocksDialogFragmentModule_ProvideContentBlocksAdapterFactory(
        module,
        viewHolderSharedAttributesProvider,
        dimensionsProvider,
        visitorProvider,
        reportingHelperProvider,
        handlerProvider);
  }

  /**
   * Calls the module with values that are already resolved. A null return becomes a
   * NullPointerException carrying the message below, so callers of get never receive null.
   */
  public static ContentBlocksAdapter proxyProvideContentBlocksAdapter(
      ContentBlocksDialogFragmentModule instance,
      ContentBlocksViewHolderSharedAttributes viewHolderSharedAttributes,
      ContentBlocksDimensions dimensions,
      ContentBlocksViewType.Visitor visitor,
      ContentBlocksReportingHelper reportingHelper,
      Handler handler) {
    return Preconditions.checkNotNull(
        instance.provideContentBlocksAdapter(
            viewHolderSharedAttributes, dimensions, visitor, reportingHelper, handler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
