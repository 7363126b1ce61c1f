/*
 * Builds the Retrofit converters that turn HTTP response bodies into model objects, wiring each
 * one to the parser it needs. An instance comes only from create, which stores the parser factory,
 * the legal and configuration parsers, and the overflow holder. Each getter then constructs a
 * fresh converter on every call, taking its parser either from the parser factory or from a stored
 * field. The content-collection getter composes two converters: it wraps the base collection
 * converter in the overflow decorator so that held overflow items can be placed first.
 */
package com.obvitro.olmec.rest.http.converters;

import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.http.parsing.JacksonToObjectConverter;
import com.obvitro.olmec.rest.http.parsers.ConfigurationParser;
import com.obvitro.olmec.rest.http.parsers.LegalParser;
import com.obvitro.olmec.rest.http.parsers.ParserFactory;
import com.obvitro.olmec.rest.http.parsers.PropertyItemsOverflowHolder;

import retrofit.converter.Converter;

public class ConverterFactory {

    /**
     * Source of most parsers; it is asked again on every getter call, since this class keeps no
     * parser instances of its own from it.
     */
    private final ParserFactory parserFactory;
    private final LegalParser legalParser;
    private final ConfigurationParser configurationParser;
    /**
     * Shared by every overflow collection converter this factory creates, so all of them read the
     * same held overflow items.
     */
    private final PropertyItemsOverflowHolder overflowHolder;

    private ConverterFactory(final ParserFactory parserFactory,
                             final LegalParser legalParser,
                             final ConfigurationParser configParser,
                             final PropertyItemsOverflowHolder overflowHolder) {
        this.parserFactory = parserFactory;
        this.legalParser = legalParser;
        this.configurationParser = configParser;
        this.overflowHolder = overflowHolder;
    }

    public GetContentConverter getContentConverter() {
        return new GetContentConverter(parserFactory.contentParser());
    }

    /**
     * Returns the base collection converter wrapped by the overflow decorator. Pass true only for
     * the startup call whose result should begin with the held overflow items; with false the
     * wrapper hands back the base result unchanged.
     */
    public Converter getContentCollectionConverter(
            final boolean adapterStartupCall) {
        return new GetOverflowContentCollectionConverter(
                new GetBaseContentCollectionConverter(
                        parserFactory.contentParser(), parserFactory.responseMetadataParser()),
                overflowHolder, adapterStartupCall);
    }

    public GetContentCollectionByTermConverter getContentCollectionByTermConverter() {
        return new GetContentCollectionByTermConverter(
                parserFactory.contentParser(), parserFactory.responseMetadataParser());
    }

    public GetPropertySelectionConverter getPropertySelectionConverter() {
        return new GetPropertySelectionConverter(parserFactory.propertySelectionParser());
    }

    public GetPropertyItemsConverter getPropertyItemsConverter() {
        return new GetPropertyItemsConverter(parserFactory.propertyItemsParser());
    }

    public GetBalaNotificationDateConverter getBalaNotificationDateConverter() {
        return new GetBalaNotificationDateConverter(parserFactory.balaNotificationDateParser());
    }

    public GetBalaNotificationContentConverter getBalaNotificationContentConverter() {
        return new GetBalaNotificationContentConverter(
                parserFactory.balaNotificationContentParser());
    }

    public GetLegalConverter getLegalConverter() {
        return new GetLegalConverter(legalParser);
    }

    /**
     * responseType is a raw Class that is passed unchanged to the object converter.
     */
    public JacksonToObjectConverter getObjectConverter(Class responseType) {
        return new JacksonToObjectConverter(responseType);
    }

    public JacksonConverter jacksonConverter() {
        return new JacksonConverter();
    }

    public GetConfigurationConverter getConfigurationConverter() {
        return new GetConfigurationConverter(configurationParser);
    }

    public GetPrivacyArticlesConverter getPrivacyArticlesConverter() {
        return new GetPrivacyArticlesConverter(parserFactory.privacyArticlesParser());
    }

    /**
     * This is the only way to obtain an instance because the constructor is private; no argument
     * is checked for null here.
     */
    public static ConverterFactory create(final ParserFactory parserFactory,
                                          final LegalParser legalParser,
                                          final ConfigurationParser configurationParser,
                                          final PropertyItemsOverflowHolder overflowHolder) {
        return new ConverterFactory(
                parserFactory, legalParser, configurationParser, overflowHolder);
    }
}
