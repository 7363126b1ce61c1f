package com.obvitro.olmec.rest.http.parsers;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.base.Optional;
import com.obvitro.olmec.rest.config.NickApiConfig;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickPropertyItems;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Decorator {@link PropertyItemsParser}, manages all of the overflow for the Property Items, it
 * MUST call the delegate parsePropertyItems at the end of the method.
 */
public class PropertyItemsParserWithOverflow implements PropertyItemsParser {

    private final PropertyItemsParser delegate;
    private final PropertyItemsOverflowHolder overflowHolder;
    private final ContentParser contentParser;
    private final NickApiConfig apiConfig;

    PropertyItemsParserWithOverflow(PropertyItemsParser parser, PropertyItemsOverflowHolder overflowHolder,
            ContentParser contentParser, NickApiConfig apiConfig) {
        this.delegate = parser;
        this.overflowHolder = overflowHolder;
        this.contentParser = contentParser;
        this.apiConfig = apiConfig;
    }

    @Override
    public NickPropertyItems parsePropertyItems(JsonNode rootNode) {
        // Overflow is collected first, so the holder already has the extra items when the delegate
        // returns; the delegate still gets the full, unchanged rootNode.
        managePropertyItemsOverflow(rootNode);
        return delegate.parsePropertyItems(rootNode);
    }

    /**
     * The Property Items Json responses sometimes have more content than the featured template
     * supports; the items past that count are added to the {@link PropertyItemsOverflowHolder}.
     *
     * @param rootNode of the json
     */
    private void managePropertyItemsOverflow(JsonNode rootNode) {
        JsonNode templateTypeNode = rootNode.path("templateType");
        JsonNode promosArrayNode = rootNode.path("zones").path(0).path("promos");
        if (promosArrayNode.isMissingNode() || templateTypeNode.isMissingNode()) {
            overflowHolder.addOverflowItems(new ArrayList<NickContent>(), new ArrayList<NickContentType>());
            return;
        }
        // The cap is the smaller of the configured max and the number after "Featured" in
        // templateType, e.g. "Featured4" with a config of 6 gives 4, so promos from index 4 on are
        // overflow. A templateType with no plain number there keeps the configured max.
        int maxPropertyItemCount = apiConfig.supportedMaxFeaturedItemCount();
        try {
            maxPropertyItemCount = Math.min(maxPropertyItemCount,
                    Integer.parseInt(templateTypeNode.asText().replace("Featured", "")));
        } catch (NumberFormatException e) {
            Timber.w(e, "Parsing failed");
        }
        List<NickContent> parsedOverflowItems = new ArrayList<>();
        List<NickContentType> overflowTypes = new ArrayList<>();
        // With no more promos than the cap, the loop never runs and the holder receives two empty
        // lists.
        for (int i = maxPropertyItemCount; i < promosArrayNode.size(); i++) {
            JsonNode propertyItemsNode = promosArrayNode.path(i);
            Optional<NickContent> content = contentParser.parseContent(propertyItemsNode);
            // Promos the content parser rejects are skipped in both lists, so they stay the same
            // length and aligned by index.
            if (content.isPresent()) {
                parsedOverflowItems.add(content.get());
                overflowTypes.add(content.get().type());
            }
        }
        overflowHolder.addOverflowItems(parsedOverflowItems, overflowTypes);
    }
}
