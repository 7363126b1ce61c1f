/*
 * Assembles a ConverterFactory from four collaborators, a ParserFactory, a LegalParser, a
 * ConfigurationParser and a PropertyItemsOverflowHolder, each fetched from its own provider. get()
 * hands the stored module and providers to the static provideInstance, which resolves all four and
 * passes them to NickApiModule.provideConverterFactory through the proxy method. The module's
 * result must be non-null or a NullPointerException is raised. Since nothing is cached here, every
 * get() resolves all four dependencies and calls the module once more.
 */
package com.obvitro.olmec.rest.di;

import com.obvitro.olmec.rest.http.converters.ConverterFactory;
import com.obvitro.olmec.rest.http.parsers.ConfigurationParser;
import com.obvitro.olmec.rest.http.parsers.LegalParser;
import com.obvitro.olmec.rest.http.parsers.ParserFactory;
import com.obvitro.olmec.rest.http.parsers.PropertyItemsOverflowHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NickApiModule_ProvideConverterFactoryFactory implements Factory<ConverterFactory> {
  private final NickApiModule module;
  private final Provider<ParserFactory> parserFactoryProvider;
  private final Provider<LegalParser> legalParserProvider;
  private final Provider<ConfigurationParser> configurationParserProvider;
  /**
   * The four providers are held unresolved, and none is touched until get() or provideInstance
   * runs.
   */
  private final Provider<PropertyItemsOverflowHolder> overflowHolderProvider;

  public NickApiModule_ProvideConverterFactoryFactory(NickApiModule module, Provider<ParserFactory> parserFactoryProvider, Provider<LegalParser> legalParserProvider, Provider<ConfigurationParser> configurationParserProvider, Provider<PropertyItemsOverflowHolder> overflowHolderProvider) {
    this.module = module;
    this.parserFactoryProvider = parserFactoryProvider;
    this.legalParserProvider = legalParserProvider;
    this.configurationParserProvider = configurationParserProvider;
    this.overflowHolderProvider = overflowHolderProvider;
  }

  @Override
  public ConverterFactory get() {
    return provideInstance(module, parserFactoryProvider, legalParserProvider, configurationParserProvider, overflowHolderProvider);
  }

  public static ConverterFactory provideInstance(NickApiModule module, Provider<ParserFactory> parserFactoryProvider, Provider<LegalParser> legalParserProvider, Provider<ConfigurationParser> configurationParserProvider, Provider<PropertyItemsOverflowHolder> overflowHolderProvider) {
    // Java evaluates these arguments left to right, so resolution order is parser factory, legal
    // parser, configuration parser, overflow holder; if one provider throws, the later ones are
    // not called and no converter factory is built.
    return proxyProvideConverterFactory(module, parserFactoryProvider.get(), legalParserProvider.get(), configurationParserProvider.get(), overflowHolderProvider.get());
  }

  /**
   * Static entry point equal to the constructor, taking the same five arguments in the same order.
   */
  public static NickApiModule_ProvideConverterFactoryFactory create(NickApiModule module, Provider<ParserFactory> parserFactoryProvider, Provider<LegalParser> legalParserProvider, Provider<ConfigurationParser> configurationParserProvider, Provider<PropertyItemsOverflowHolder> overflowHolderProvider) {
    return new NickApiModule_ProvideConverterFactoryFactory(module, parserFactoryProvider, legalParserProvider, configurationParserProvider, overflowHolderProvider);
  }

  public static ConverterFactory proxyProvideConverterFactory(NickApiModule instance, ParserFactory parserFactory, LegalParser legalParser, ConfigurationParser configurationParser, PropertyItemsOverflowHolder overflowHolder) {
    return Preconditions.checkNotNull(instance.provideConverterFactory(parserFactory, legalParser, configurationParser, overflowHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
