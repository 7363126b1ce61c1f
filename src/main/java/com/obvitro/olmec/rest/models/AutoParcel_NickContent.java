/*
 * Immutable NickContent with twenty-seven properties. The first twenty-one are required, while
 * language, gameType, playlistId, videoType, headerText and externalType may stay null. Every
 * instance passes through the private main constructor, reached from Builder.build() or from a
 * Parcel through CREATOR, and that constructor throws NullPointerException for any required object
 * field that is null. toBuilder() seeds a Builder with every current value so callers can change a
 * few and build a new instance. writeToParcel and the Parcel constructor walk all fields in one
 * fixed order that both sides must keep.
 */
package com.obvitro.olmec.rest.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvitro.olmec.common.models.NickTVRating;

import java.util.BitSet;
import java.util.List;
import java.util.Map;

final class AutoParcel_NickContent extends NickContent {

    private final String id;
    private final String urlKey;
    private final String seriesUrlKey;
    private final String seriesTitle;
    private final String shortTitle;
    private final String title;
    private final String description;
    private final String duration;
    private final NickContentType type;
    private final NickTVRating rating;
    private final NickContentImages images;
    /**
     * authRequired, season and episode are primitives, so the constructor has no null check for
     * them. build() still requires each one to be set explicitly, so an unset value cannot slip
     * through as false or 0.
     */
    private final boolean authRequired;
    private final int season;
    private final String seasonId;
    private final int episode;
    /**
     * The lists and the map are stored exactly as passed in, and the accessors return those same
     * references, so changes a caller makes through them show up in this object.
     */
    private final List<String> relatedSeries;
    private final List<String> categoryTags;
    private final List<String> predicateList;
    private final Map<String, Object> uriParameters;
    private final String url;
    private final String copyText;
    private final String language;
    private final NickGameType gameType;
    private final String playlistId;
    private final NickVideoType videoType;
    private final String headerText;
    private final NickExternalContentType externalType;

    /**
     * Null checks run in declaration order, so when several required values are null the exception
     * names the first of them.
     */
    private AutoParcel_NickContent(
            String id,
            String urlKey,
            String seriesUrlKey,
            String seriesTitle,
            String shortTitle,
            String title,
            String description,
            String duration,
            NickContentType type,
            NickTVRating rating,
            NickContentImages images,
            boolean authRequired,
            int season,
            String seasonId,
            int episode,
            List<String> relatedSeries,
            List<String> categoryTags,
            List<String> predicateList,
            Map<String, Object> uriParameters,
            String url,
            String copyText,
            String language,
            NickGameType gameType,
            String playlistId,
            NickVideoType videoType,
            String headerText,
            NickExternalContentType externalType) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (urlKey == null) {
            throw new NullPointerException("Null urlKey");
        }
        this.urlKey = urlKey;
        if (seriesUrlKey == null) {
            throw new NullPointerException("Null seriesUrlKey");
        }
        this.seriesUrlKey = seriesUrlKey;
        if (seriesTitle == null) {
            throw new NullPointerException("Null seriesTitle");
        }
        this.seriesTitle = seriesTitle;
        if (shortTitle == null) {
            throw new NullPointerException("Null shortTitle");
        }
        this.shortTitle = shortTitle;
        if (title == null) {
            throw new NullPointerException("Null title");
        }
        this.title = title;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (duration == null) {
            throw new NullPointerException("Null duration");
        }
        this.duration = duration;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (rating == null) {
            throw new NullPointerException("Null rating");
        }
        this.rating = rating;
        if (images == null) {
            throw new NullPointerException("Null images");
        }
        this.images = images;
        this.authRequired = authRequired;
        this.season = season;
        if (seasonId == null) {
            throw new NullPointerException("Null seasonId");
        }
        this.seasonId = seasonId;
        this.episode = episode;
        if (relatedSeries == null) {
            throw new NullPointerException("Null relatedSeries");
        }
        this.relatedSeries = relatedSeries;
        if (categoryTags == null) {
            throw new NullPointerException("Null categoryTags");
        }
        this.categoryTags = categoryTags;
        if (predicateList == null) {
            throw new NullPointerException("Null predicateList");
        }
        this.predicateList = predicateList;
        if (uriParameters == null) {
            throw new NullPointerException("Null uriParameters");
        }
        this.uriParameters = uriParameters;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
        if (copyText == null) {
            throw new NullPointerException("Null copyText");
        }
        this.copyText = copyText;
        // The six optional fields are assigned without checks and may hold null.
        this.language = language;
        this.gameType = gameType;
        this.playlistId = playlistId;
        this.videoType = videoType;
        this.headerText = headerText;
        this.externalType = externalType;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String urlKey() {
        return urlKey;
    }

    @Override
    public String seriesUrlKey() {
        return seriesUrlKey;
    }

    @Override
    public String seriesTitle() {
        return seriesTitle;
    }

    @Override
    public String shortTitle() {
        return shortTitle;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String duration() {
        return duration;
    }

    @Override
    public NickContentType type() {
        return type;
    }

    @Override
    public NickTVRating rating() {
        return rating;
    }

    @Override
    public NickContentImages images() {
        return images;
    }

    @Override
    public boolean authRequired() {
        return authRequired;
    }

    @Override
    public int season() {
        return season;
    }

    @Override
    public String seasonId() {
        return seasonId;
    }

    @Override
    public int episode() {
        return episode;
    }

    @Override
    public List<String> relatedSeries() {
        return relatedSeries;
    }

    @Override
    public List<String> categoryTags() {
        return categoryTags;
    }

    @Override
    public List<String> predicateList() {
        return predicateList;
    }

    @Override
    public Map<String, Object> uriParameters() {
        return uriParameters;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String copyText() {
        return copyText;
    }

    @Override
    public String language() {
        return language;
    }

    @Override
    public NickGameType gameType() {
        return gameType;
    }

    @Override
    public String playlistId() {
        return playlistId;
    }

    @Override
    public NickVideoType videoType() {
        return videoType;
    }

    @Override
    public String headerText() {
        return headerText;
    }

    @Override
    public NickExternalContentType externalType() {
        return externalType;
    }

    /**
     * Passed to Parcel.readValue so that classes read back from the parcel resolve through this
     * class's loader.
     */
    private static final ClassLoader CL = AutoParcel_NickContent.class.getClassLoader();

    /**
     * Reads exactly twenty-seven values in writeToParcel's order. The List and Map casts are
     * unchecked because of erasure, so element types are not verified here. A value of the wrong
     * class fails with ClassCastException, but two Strings in swapped positions would silently
     * swap data. The Boolean and Integer entries are unboxed directly, and a required value read
     * as null makes the main constructor throw.
     */
    private AutoParcel_NickContent(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (NickContentType) in.readValue(CL),
                (NickTVRating) in.readValue(CL),
                (NickContentImages) in.readValue(CL),
                ((Boolean) in.readValue(CL)).booleanValue(),
                ((Integer) in.readValue(CL)).intValue(),
                (String) in.readValue(CL),
                ((Integer) in.readValue(CL)).intValue(),
                (List<String>) in.readValue(CL),
                (List<String>) in.readValue(CL),
                (List<String>) in.readValue(CL),
                (Map<String, Object>) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (NickGameType) in.readValue(CL),
                (String) in.readValue(CL),
                (NickVideoType) in.readValue(CL),
                (String) in.readValue(CL),
                (NickExternalContentType) in.readValue(CL));
    }

    /**
     * authRequired, season and episode are autoboxed here into Boolean and Integer, which is why
     * the Parcel constructor casts them back to those wrapper types before unboxing. Being
     * primitives, they are never written as null. The optional fields may be written as null, and
     * readValue returns them as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(urlKey);
        dest.writeValue(seriesUrlKey);
        dest.writeValue(seriesTitle);
        dest.writeValue(shortTitle);
        dest.writeValue(title);
        dest.writeValue(description);
        dest.writeValue(duration);
        dest.writeValue(type);
        dest.writeValue(rating);
        dest.writeValue(images);
        dest.writeValue(authRequired);
        dest.writeValue(season);
        dest.writeValue(seasonId);
        dest.writeValue(episode);
        dest.writeValue(relatedSeries);
        dest.writeValue(categoryTags);
        dest.writeValue(predicateList);
        dest.writeValue(uriParameters);
        dest.writeValue(url);
        dest.writeValue(copyText);
        dest.writeValue(language);
        dest.writeValue(gameType);
        dest.writeValue(playlistId);
        dest.writeValue(videoType);
        dest.writeValue(headerText);
        dest.writeValue(externalType);
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel. newArray
     * supplies correctly typed arrays of the requested size.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<AutoParcel_NickContent> CREATOR
            = new Parcelable.Creator<AutoParcel_NickContent>() {
        @Override
        public AutoParcel_NickContent createFromParcel(Parcel in) {
            return new AutoParcel_NickContent(in);
        }

        @Override
        public AutoParcel_NickContent[] newArray(int size) {
            return new AutoParcel_NickContent[size];
        }
    };

    /**
     * Zero declares that no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The returned builder starts with all twenty-one required bits set, so build() succeeds with
     * no further calls unless a required object property is then set to null.
     */
    @Override
    public NickContent.Builder toBuilder() {
        return new AutoParcel_NickContent.Builder(this);
    }

    static final class Builder extends NickContent.Builder {

        /**
         * Bits 0 to 20 mark which required properties have been given, in the same order as the
         * missing array in build(). The six optional setters touch no bit.
         */
        private final BitSet set$ = new BitSet();
        private String id;
        private String urlKey;
        private String seriesUrlKey;
        private String seriesTitle;
        private String shortTitle;
        private String title;
        private String description;
        private String duration;
        private NickContentType type;
        private NickTVRating rating;
        private NickContentImages images;
        private boolean authRequired;
        /**
         * Until set, these hold the defaults false and 0. The bit, not the value, tells build()
         * whether they were given.
         */
        private int season;
        private String seasonId;
        private int episode;
        private List<String> relatedSeries;
        private List<String> categoryTags;
        private List<String> predicateList;
        private Map<String, Object> uriParameters;
        private String url;
        private String copyText;
        private String language;
        private NickGameType gameType;
        private String playlistId;
        private NickVideoType videoType;
        private String headerText;
        private NickExternalContentType externalType;

        /**
         * Starts with no bits set, so all twenty-one required properties must be supplied before
         * build().
         */
        Builder() {
        }

        /**
         * Copies through the setters rather than the fields, so every required bit ends up set.
         * Values come from the source's accessors, so the lists and map are shared with the source
         * rather than copied.
         */
        Builder(NickContent source) {
            id(source.id());
            urlKey(source.urlKey());
            seriesUrlKey(source.seriesUrlKey());
            seriesTitle(source.seriesTitle());
            shortTitle(source.shortTitle());
            title(source.title());
            description(source.description());
            duration(source.duration());
            type(source.type());
            rating(source.rating());
            images(source.images());
            authRequired(source.authRequired());
            season(source.season());
            seasonId(source.seasonId());
            episode(source.episode());
            relatedSeries(source.relatedSeries());
            categoryTags(source.categoryTags());
            predicateList(source.predicateList());
            uriParameters(source.uriParameters());
            url(source.url());
            copyText(source.copyText());
            language(source.language());
            gameType(source.gameType());
            playlistId(source.playlistId());
            videoType(source.videoType());
            headerText(source.headerText());
            externalType(source.externalType());
        }

        /**
         * Each required setter stores its value and sets its own bit, even when the value is null.
         * Calling a setter again overwrites the value and leaves the bit set.
         */
        @Override
        public NickContent.Builder id(String id) {
            this.id = id;
            set$.set(0);
            return this;
        }

        @Override
        public NickContent.Builder urlKey(String urlKey) {
            this.urlKey = urlKey;
            set$.set(1);
            return this;
        }

        @Override
        public NickContent.Builder seriesUrlKey(String seriesUrlKey) {
            this.seriesUrlKey = seriesUrlKey;
            set$.set(2);
            return this;
        }

        @Override
        public NickContent.Builder seriesTitle(String seriesTitle) {
            this.seriesTitle = seriesTitle;
            set$.set(3);
            return this;
        }

        @Override
        public NickContent.Builder shortTitle(String shortTitle) {
            this.shortTitle = shortTitle;
            set$.set(4);
            return this;
        }

        @Override
        public NickContent.Builder title(String title) {
            this.title = title;
            set$.set(5);
            return this;
        }

        @Override
        public NickContent.Builder description(String description) {
            this.description = description;
            set$.set(6);
            return this;
        }

        @Override
        public NickContent.Builder duration(String duration) {
            this.duration = duration;
            set$.set(7);
            return this;
        }

        @Override
        public NickContent.Builder type(NickContentType type) {
            this.type = type;
            set$.set(8);
            return this;
        }

        @Override
        public NickContent.Builder rating(NickTVRating rating) {
            this.rating = rating;
            set$.set(9);
            return this;
        }

        @Override
        public NickContent.Builder images(NickContentImages images) {
            this.images = images;
            set$.set(10);
            return this;
        }

        /**
         * This must be called even to pass false; otherwise bit 11 stays clear and build() reports
         * authRequired as missing.
         */
        @Override
        public NickContent.Builder authRequired(boolean authRequired) {
            this.authRequired = authRequired;
            set$.set(11);
            return this;
        }

        @Override
        public NickContent.Builder season(int season) {
            this.season = season;
            set$.set(12);
            return this;
        }

        @Override
        public NickContent.Builder seasonId(String seasonId) {
            this.seasonId = seasonId;
            set$.set(13);
            return this;
        }

        @Override
        public NickContent.Builder episode(int episode) {
            this.episode = episode;
            set$.set(14);
            return this;
        }

        @Override
        public NickContent.Builder relatedSeries(List<String> relatedSeries) {
            this.relatedSeries = relatedSeries;
            set$.set(15);
            return this;
        }

        @Override
        public NickContent.Builder categoryTags(List<String> categoryTags) {
            this.categoryTags = categoryTags;
            set$.set(16);
            return this;
        }

        @Override
        public NickContent.Builder predicateList(List<String> predicateList) {
            this.predicateList = predicateList;
            set$.set(17);
            return this;
        }

        @Override
        public NickContent.Builder uriParameters(Map<String, Object> uriParameters) {
            this.uriParameters = uriParameters;
            set$.set(18);
            return this;
        }

        @Override
        public NickContent.Builder url(String url) {
            this.url = url;
            set$.set(19);
            return this;
        }

        @Override
        public NickContent.Builder copyText(String copyText) {
            this.copyText = copyText;
            set$.set(20);
            return this;
        }

        /**
         * Optional setters set no bit, so leaving one out never makes build() fail; its field
         * simply stays null.
         */
        @Override
        public NickContent.Builder language(String language) {
            this.language = language;
            return this;
        }

        @Override
        public NickContent.Builder gameType(NickGameType gameType) {
            this.gameType = gameType;
            return this;
        }

        @Override
        public NickContent.Builder playlistId(String playlistId) {
            this.playlistId = playlistId;
            return this;
        }

        @Override
        public NickContent.Builder videoType(NickVideoType videoType) {
            this.videoType = videoType;
            return this;
        }

        @Override
        public NickContent.Builder headerText(String headerText) {
            this.headerText = headerText;
            return this;
        }

        @Override
        public NickContent.Builder externalType(NickExternalContentType externalType) {
            this.externalType = externalType;
            return this;
        }

        /**
         * Example: if everything except season and url was set, cardinality is 19. The loop walks
         * indices 0 to 20 and appends the names for the clear bits 12 and 19, giving "Missing
         * required properties: season url".
         */
        @Override
        public NickContent build() {
            // Counting set bits lets the usual case, with all twenty-one present, skip building
            // any message.
            if (set$.cardinality() < 21) {
                // Names sit in bit order, so missing[i] names the property guarded by bit i. A new
                // required property needs a new bit, a new entry here and both limits of 21
                // raised.
                String[] missing = {"id", "urlKey", "seriesUrlKey", "seriesTitle", "shortTitle", "title", "description", "duration", "type", "rating", "images", "authRequired", "season", "seasonId", "episode", "relatedSeries", "categoryTags", "predicateList", "uriParameters", "url", "copyText"};
                StringBuilder missingBuilder = new StringBuilder();
                for (int i = 0; i < 21; i++) {
                    if (!set$.get(i)) {
                        missingBuilder.append(' ').append(missing[i]);
                    }
                }
                throw new IllegalStateException(
                        "Missing required properties:"
                        + missingBuilder);
            }
            // Presence is confirmed by this point, but a required object property explicitly set
            // to null is still rejected by the constructor with NullPointerException.
            return new AutoParcel_NickContent(
                    this.id,
                    this.urlKey,
                    this.seriesUrlKey,
                    this.seriesTitle,
                    this.shortTitle,
                    this.title,
                    this.description,
                    this.duration,
                    this.type,
                    this.rating,
                    this.images,
                    this.authRequired,
                    this.season,
                    this.seasonId,
                    this.episode,
                    this.relatedSeries,
                    this.categoryTags,
                    this.predicateList,
                    this.uriParameters,
                    this.url,
                    this.copyText,
                    this.language,
                    this.gameType,
                    this.playlistId,
                    this.videoType,
                    this.headerText,
                    this.externalType);
        }

    }

}
