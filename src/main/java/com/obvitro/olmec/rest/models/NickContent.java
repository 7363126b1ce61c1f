/*
 * Immutable, parcelable description of one content item (video, episode, game or external link) as
 * the REST layer delivers it, with its images, rating, series links and type-specific fields.
 * Instances come from builder() or toBuilder(), both backed by the generated
 * AutoParcel_NickContent class, which supplies the accessors and the Parcelable plumbing. Identity
 * rests on the id alone: equals and hashCode ignore every other field. toString frames the
 * tab-indented field lines produced by buildFieldsToString.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcelable;

import com.obvitro.olmec.common.models.NickTVRating;

import java.util.List;
import java.util.Map;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NickContent implements Parcelable {

    public abstract String id();
    public abstract String urlKey();
    public abstract String seriesUrlKey();
    public abstract String seriesTitle();
    public abstract String shortTitle();
    public abstract String title();
    public abstract String description();
    public abstract String duration();
    public abstract NickContentType type();
    public abstract NickTVRating rating();
    public abstract NickContentImages images();
    public abstract boolean authRequired();
    public abstract int season();
    public abstract int episode();
    public abstract List<String> relatedSeries();
    public abstract List<String> categoryTags();
    public abstract List<String> predicateList();
    public abstract Map<String, Object> uriParameters();
    public abstract String url();
    public abstract String copyText();
    public abstract String language();
    public abstract NickGameType gameType();
    public abstract NickVideoType videoType();
    public abstract NickExternalContentType externalType();
    public abstract String headerText();
    public abstract String playlistId();
    public abstract String seasonId();

    /**
     * True only for a VIDEO whose videoType is LIVE. An EPISODE with videoType LIVE gives false,
     * and so does a VIDEO with any other video type. Enum comparison with == means a null type or
     * videoType also gives false rather than throwing.
     */
    public boolean isLivestream() {
        return type() == NickContentType.VIDEO && videoType() == NickVideoType.LIVE;
    }

    /**
     * Returns a builder pre-filled with this item's values, so a variant with one field changed
     * can be built without restating all the others.
     */
    public abstract Builder toBuilder();

    /**
     * Starts from an empty generated builder; unlike the query-param classes, no field gets a
     * default here.
     */
    public static Builder builder() {
        return new AutoParcel_NickContent.Builder();
    }

    @AutoParcel.Builder
    public abstract static class Builder {
        public abstract Builder id(String id);
        public abstract Builder urlKey(String urlKey);
        public abstract Builder seriesUrlKey(String urlKey);
        public abstract Builder seriesTitle(String seriesTitle);
        public abstract Builder shortTitle(String shortTitle);
        public abstract Builder title(String title);
        public abstract Builder description(String description);
        public abstract Builder duration(String duration);
        public abstract Builder type(NickContentType type);
        public abstract Builder rating(NickTVRating rating);
        public abstract Builder images(NickContentImages images);
        public abstract Builder authRequired(boolean authRequired);
        public abstract Builder season(int season);
        public abstract Builder episode(int episode);
        public abstract Builder relatedSeries(List<String> relatedSeries);
        public abstract Builder categoryTags(List<String> categoryTags);
        public abstract Builder predicateList(List<String> predicates);
        public abstract Builder uriParameters(Map<String, Object> uriParameters);
        public abstract Builder url(String url);
        public abstract Builder copyText(String copyText);
        public abstract Builder language(String language);
        public abstract Builder gameType(NickGameType gameType);
        public abstract Builder videoType(NickVideoType videoType);
        public abstract Builder externalType(NickExternalContentType externalType);
        public abstract Builder headerText(String headerText);
        public abstract Builder playlistId(String playlistId);
        public abstract Builder seasonId(String seasonId);
        public abstract NickContent build();
    }

    @Override
    public String toString() {
        // Wraps the field dump from buildFieldsToString in braces, so the field list can be
        // overridden on its own while this framing stays the same.
        return "NickContent{" +
                "\n\t" + buildFieldsToString() +
                "\n" +
            "}";
    }

    /**
     * Each field after id starts on a new line with a tab. The order here is the print order, not
     * the declaration order; for example, seasonId is printed right after season.
     */
    protected String buildFieldsToString() {
        return "id=" + id() +
                "\n\turlKey=" + urlKey() +
                "\n\tseriesUrlKey=" + seriesUrlKey() +
                "\n\tseriesTitle=" + seriesTitle() +
                "\n\tshortTitle=" + shortTitle() +
                "\n\ttitle=" + title() +
                "\n\tdescription=" + description() +
                "\n\tduration=" + duration() +
                "\n\ttype=" + type() +
                "\n\trating=" + rating() +
                "\n\timages=" + images() +
                "\n\tauthRequired=" + authRequired() +
                "\n\tseason=" + season() +
                "\n\tseasonId=" + seasonId() +
                "\n\tepisode=" + episode() +
                "\n\trelatedSeries" + relatedSeries() +
                "\n\tcategoryTags" + categoryTags() +
                "\n\tpredicateList" + predicateList() +
                "\n\turiParameters" + uriParameters() +
                "\n\turl" + url() +
                "\n\tcopyText" + copyText() +
                "\n\tlanguage" + language() +
                "\n\tgameType" + gameType() +
                "\n\tvideoType" + videoType() +
                "\n\texternalType=" + externalType() +
                "\n\theaderText" + headerText();
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits before any id comparison.
        if (this == o) return true;
        // Requires the exact same runtime class, so an instance of a different subclass never
        // equals this one, even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        // Only id is compared. Two items that differ in title or images but share the id "42" are
        // equal, so sets and map keys collapse them to one. id() must be non-null or this throws
        // NullPointerException.
        return id().equals(((NickContent) o).id());
    }

    @Override
    public int hashCode() {
        // Hashes the id alone to stay consistent with equals; a null id throws here too.
        return id().hashCode();
    }
}
