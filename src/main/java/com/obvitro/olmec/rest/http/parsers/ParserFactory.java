/*
 * Central place that builds every parser from the same config, ImageSpecParser and overflow
 * holder, wiring each one's dependencies by hand. Each method returns a new instance on every
 * call, so no parsers are cached. The image spec parser and the overflow holder are the only
 * objects shared between the parsers it hands out.
 */
package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;

public class ParserFactory {

    private final NickApiConfig apiConfig;
    private final ImageSpecParser imageSpecParser;
    private final PropertyItemsOverflowHolder overflowHolder;

    /**
     * The constructor is private, so instances come only from create().
     */
    private ParserFactory(NickApiConfig apiConfig, ImageSpecParser imageSpecParser,
            PropertyItemsOverflowHolder overflowHolder) {
        this.apiConfig = apiConfig;
        this.imageSpecParser = imageSpecParser;
        this.overflowHolder = overflowHolder;
    }

    public ContentParser contentParser() {
        // Each content parser gets its own ObjectMapper and ContentImagesParser, but all of them
        // share the injected ImageSpecParser.
        return new ContentParser(new ObjectMapper(), contentImagesParser(), apiConfig);
    }

    public PropertyParser propertyParser() {
        return new PropertyParser(propertyIconsParser(), propertyThemeParser(),
                propertySeasonsParser());
    }

    public PropertySelectionParser propertySelectionParser() {
        return new PropertySelectionParser(propertyParser());
    }

    public PropertyItemsParser propertyItemsParser() {
        // The base parser is wrapped by the overflow-aware parser. Each receives its own
        // ContentParser, and the shared holder carries overflow between them.
        return new PropertyItemsParserWithOverflow(new BasePropertyItemsParser(contentParser(),
                propertyThemeParser(), apiConfig), overflowHolder, contentParser(), apiConfig);
    }

    public PropertyThemeParser propertyThemeParser() {
        return new PropertyThemeParser(imageSpecParser, new NickImageSpecHelper());
    }

    public PropertySeasonsParser propertySeasonsParser() {
        return new PropertySeasonsParser(new ObjectMapper());
    }

    public PropertyIconsParser propertyIconsParser() {
        return new PropertyIconsParser(imageSpecParser);
    }

    public ContentImagesParser contentImagesParser() {
        return new ContentImagesParser(imageSpecParser);
    }

    public ResponseMetadataParser responseMetadataParser() {
        return new ResponseMetadataParser();
    }

    public BalaNotificationContentParser balaNotificationContentParser() {
        return new BalaNotificationContentParser();
    }

    public BalaNotificationDateParser balaNotificationDateParser() {
        return new BalaNotificationDateParser();
    }

    public PrivacyArticlesParser privacyArticlesParser() {
        return new PrivacyArticlesParser();
    }

    public static ParserFactory create(NickApiConfig apiConfig, ImageSpecParser imageSpecParser,
            PropertyItemsOverflowHolder overflowHolder) {
        return new ParserFactory(apiConfig, imageSpecParser, overflowHolder);
    }
}
