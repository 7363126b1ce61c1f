/*
 * Supplies the ParserFactory built by NickApiModule.provideParserFactory from the app API config,
 * an ImageSpecParser and a PropertyItemsOverflowHolder. The overflow holder is the type the
 * overflow-holder factory in this package produces. Construction only stores the module and the
 * three providers. get() resolves them through provideInstance and calls
 * proxyProvideParserFactory, which throws NullPointerException on a null result.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.olmec.rest.http.parsers.ImageSpecParser;
import com.obvitro.olmec.rest.http.parsers.ParserFactory;
import com.obvitro.olmec.rest.http.parsers.PropertyItemsOverflowHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideParserFactoryFactory
    implements Factory<ParserFactory> {
  private final NickApiModule module;
  private final Provider<NickAppApiConfig> configProvider;
  private final Provider<ImageSpecParser> imageSpecParserProvider;
  /**
   * Held as a Provider like the others, so whether the parser factory shares one holder with other
   * users depends on how this provider is bound.
   */
  private final Provider<PropertyItemsOverflowHolder> overflowHolderProvider;

  public NickApiModule_ProvideParserFactoryFactory(
      NickApiModule module,
      Provider<NickAppApiConfig> configProvider,
      Provider<ImageSpecParser> imageSpecParserProvider,
      Provider<PropertyItemsOverflowHolder> overflowHolderProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.imageSpecParserProvider = imageSpecParserProvider;
    this.overflowHolderProvider = overflowHolderProvider;
  }

  @Override
  public ParserFactory get() {
    return provideInstance(
        module, configProvider, imageSpecParserProvider, overflowHolderProvider);
  }

  public static ParserFactory provideInstance(
      NickApiModule module,
      Provider<NickAppApiConfig> configProvider,
      Provider<ImageSpecParser> imageSpecParserProvider,
      Provider<PropertyItemsOverflowHolder> overflowHolderProvider) {
    // Resolved in the order config, image spec parser, overflow holder; a throw from one skips the
    // rest and the module call.
    return proxyProvideParserFactory(
        module, configProvider.get(), imageSpecParserProvider.get(), overflowHolderProvider.get());
  }

  public static NickApiModule_ProvideParserFactoryFactory create(
      NickApiModule module,
      Provider<NickAppApiConfig> configProvider,
      Provider<ImageSpecParser> imageSpecParserProvider,
      Provider<PropertyItemsOverflowHolder> overflowHolderProvider) {
    return new NickApiModule_ProvideParserFactoryFactory(
        module, configProvider, imageSpecParserProvider, overflowHolderProvider);
  }

  public static ParserFactory proxyProvideParserFactory(
      NickApiModule instance,
      NickAppApiConfig config,
      ImageSpecParser imageSpecParser,
      PropertyItemsOverflowHolder overflowHolder) {
    // The three values are forwarded in the module method's parameter order, and a null result
    // throws with the message below.
    return Preconditions.checkNotNull(
        instance.provideParserFactory(config, imageSpecParser, overflowHolder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
