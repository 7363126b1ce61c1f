/*
 * Holds the settings for a content collection query: an order, a related content item and a
 * related season. Subclasses supply the content types, the type pattern and the default order.
 * getContentOrder and getSubTypes each fall back to a default when their field is null. The three
 * fields round-trip through a Bundle via onSaveInstanceState and onRestoreInstanceState, which use
 * the same private keys.
 */
package com.obvitro.blue.common.content;

import android.os.Bundle;

import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionQueryParams;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickPropertySeason;

import java.util.Collections;
import java.util.List;

public abstract class ContentCollectionQueryParamsProvider {
    
    protected String contentOrder;
    protected NickContent relatedContent;
    protected NickPropertySeason relatedSeason;

    public void setContentOrder(String contentOrder) {
        this.contentOrder = contentOrder;
    }

    public void setRelatedContent(NickContent relatedContent) {
        this.relatedContent = relatedContent;
    }

    public abstract List<String> getContentTypes();
    public abstract List<String> getContentTypePattern();

    public String getContentOrder() {
        // A null order means none was set, so the subclass default applies. After a restore from a
        // bundle with no saved order, getString also yields null, and the default applies again.
        return contentOrder == null ? getDefaultContentOrder() : contentOrder;
    }

    protected abstract String getDefaultContentOrder();

    public List<String> getSubTypes() {
        // With a related season whose urlKey is "s1", the result is the one-item list
        // ["season:s1"]; with no season, it is the default subtypes.
        return relatedSeason == null ? getDefaultSubTypes() : getRelatedSeasonSubTypes(relatedSeason);
    }

    protected List<String> getDefaultSubTypes() {
        return NickContentCollectionQueryParams.DEFAULT_SUBTYPES;
    }

    /**
     * Null fields are written as null, so restoring them brings back null and the defaults apply
     * again.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(BUNDLE_KEY_CONTENT_ORDER, contentOrder);
        outState.putParcelable(BUNDLE_KEY_RELATED_CONTENT, relatedContent);
        outState.putParcelable(BUNDLE_KEY_RELATED_SEASON, relatedSeason);
    }

    public void onRestoreInstanceState(Bundle savedState) {
        // All three fields are overwritten, including any values set after construction but before
        // this call.
        contentOrder = savedState.getString(BUNDLE_KEY_CONTENT_ORDER);
        relatedContent = savedState.getParcelable(BUNDLE_KEY_RELATED_CONTENT);
        relatedSeason = savedState.getParcelable(BUNDLE_KEY_RELATED_SEASON);
    }

    protected NickContentType getRelatedContentType() {
        // Null when no related content is set, so subclasses passing this on must handle a null
        // type.
        return relatedContent != null ? relatedContent.type() : null;
    }

    private static final String BUNDLE_KEY_CONTENT_ORDER
            = "ContentCollectionQueryParamsProvider.contentOrder";
    private static final String BUNDLE_KEY_RELATED_CONTENT
            = "ContentCollectionQueryParamsProvider.relatedContent";

    private static final String BUNDLE_KEY_RELATED_SEASON
            = "ContentCollectionQueryParamsProvider.relatedSeason";
    
    private List<String> getRelatedSeasonSubTypes(NickPropertySeason season) {
        // singletonList is immutable, so callers cannot add further subtypes to this result.
        return Collections.singletonList("season:"
                + season.urlKey());
    }
    
}
