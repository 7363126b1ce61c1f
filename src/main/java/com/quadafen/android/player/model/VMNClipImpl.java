/*
 * Immutable clip model assembled by the nested Builder: callers create a Builder with an MGID, set
 * values through fluent methods or public fields, then call build(). The private constructor
 * copies each value and passes fallbacks for unset flags, offsets and sets. The rendition supplies
 * the duration for every duration method, and rendition plus MGID are the whole identity used by
 * equals and hashCode. Live-stream expiry is held in milliseconds and converted on each read. The
 * caption map is the builder's own EnumMap, so a built clip and its builder share it.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.Properties;
import com.quadafen.util.URIPattern;
import com.quadafen.util.Utils;

import java.net.URI;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class VMNClipImpl extends Extensible implements VMNClip {

    private final MGID mgid;
    private final VMNRendition rendition;
    private final Map<CaptionType,URI> captions;
    private final String title;
    private final String displaySEO;
    private final String shortDescription;
    private final String longDescription;
    private final boolean live;
    private final boolean dvr;
    private final long startOffset;
    private final Long liveStreamExpiry;
    private final URIPattern stillImageURL;
    private final StreamOffset streamOffset;
    private final URIPattern mediaPlayerURL;
    private final Set<VMNClipOverlay> overlays;
    private final Set<VMNBeacon> beacons;
    private final String eventType;
    private final String franchise;
    private final String artist;
    private final String contentType;
    private final String rating;
    private final String ownerOrg;
    private final boolean reportable;
    private final URIPattern mediaContentURL;
    private final URIPattern playlistUri;
    private final URIPattern videoLinkURL;
    private final URIPattern mediagenURL;
    private final String linearPubDate;
    private final String seasonN;
    private final String episodeN;
    private final boolean virtual;

    @Override
    public VMNRendition getRendition() {
        return rendition;
    }

    @Override
    public String getId() {
        // The id is the MGID's string form, which is the same string hasMgidMatching compares
        // against.
        return getMgid().asString();
    }

    @Override
    public MGID getMgid() {
        return mgid;
    }

    public boolean hasMgidMatching(String otherMgid) {
        // equals is called on the argument, so a null argument throws NullPointerException rather
        // than returning false.
        return otherMgid.equals(getMgid().asString());
    }

    private VMNClipImpl(final Builder builder) {
        // Builder extensions go to the Extensible superclass first, because Java requires the
        // super call before any field is assigned.
        super(builder.extensions);

        mgid = builder.mgid;
        // Stores the builder's EnumMap itself, not a copy: addCaption calls on the same builder
        // after build() still change this clip's captions.
        captions = builder.captions;
        // Rendition is checked here because the builder never requires it, and equals, hashCode,
        // toString and the duration methods all call methods on it.
        rendition = Utils.requireArgument("rendition", builder.rendition);
        title = builder.title;
        shortDescription = builder.shortDescription;
        // The long description is resolved from the builder's longDescription and shortDescription
        // through Optional.or. The builder has no fluent setter for longDescription, so only
        // direct assignment to the public field sets it.
        longDescription = Optional.or(builder.longDescription, builder.shortDescription).orElse(null);
        // Builder flags are Boolean wrappers that stay null unless set; each is passed to
        // withDefault with a literal fallback. live, dvr and virtual use false, and reportable
        // below uses true.
        live = Utils.withDefault(builder.live, false);
        dvr = Utils.withDefault(builder.dvr, false);
        liveStreamExpiry = builder.liveStreamExpiry;
        stillImageURL = builder.stillImageURL;
        // NO_OFFSET, which is zero milliseconds, is the fallback stream offset.
        streamOffset = Utils.withDefault(builder.streamOffset, StreamOffset.NO_OFFSET);
        displaySEO = builder.displaySEO;
        mediaPlayerURL = builder.mediaPlayerURL;
        franchise = builder.franchise;
        eventType = builder.eventType;
        overlays = Utils.withDefault(builder.overlays, Collections.emptySet());
        beacons = Utils.withDefault(builder.beacons, Collections.emptySet());
        artist = builder.artist;
        contentType = builder.contentType;
        rating = builder.rating;
        ownerOrg = builder.ownerOrg;
        reportable = Utils.withDefault(builder.reportable, true);
        mediaContentURL = builder.mediaContentURL;
        playlistUri = builder.playlistUri;
        videoLinkURL = builder.videoLinkURL;
        mediagenURL = builder.mediagenURL;
        linearPubDate = builder.linearPubDate;
        seasonN = builder.seasonN;
        episodeN = builder.episodeN;
        // startOffset is a plain long with zero as its fallback, kept apart from the StreamOffset
        // field.
        startOffset = Utils.withDefault(builder.startOffset, 0l);
        virtual = Utils.withDefault(builder.virtual, false);
    }

    @Override
    public boolean isLive() {
        return live;
    }

    @Override
    public boolean isDvr() {
        return dvr;
    }

    @Override
    public boolean isVirtual() {
        return virtual;
    }

    @Override
    public Optional<Long> getLivestreamExpiry(final TimeUnit timeUnit) {
        // Expiry is stored in milliseconds and converted on each call. TimeUnit.convert truncates,
        // so a stored 1500 ms read in SECONDS gives 1.
        return liveStreamExpiry == null ? Optional.empty() : Optional.of(timeUnit.convert(liveStreamExpiry, TimeUnit.MILLISECONDS));
    }

    @Override
    public long getStartOffset() {
        return startOffset;
    }

    @Override
    public Map<CaptionType, URI> getCaptions() {
        // A read-only view over the shared map, so later builder changes still show through it.
        return Collections.unmodifiableMap(captions);
    }

    @Override
    public Set<VMNBeacon> getBeacons() {
        // Wraps the beacon set in a read-only view on every call.
        return Collections.unmodifiableSet(beacons);
    }

    @Override
    public Optional<Float> getExpectedDurationInSeconds() {
        // Reads the rendition's duration in milliseconds and divides it by 1000 as a float, so
        // 90500 ms becomes 90.5 seconds.
        return rendition.getDuration(TimeUnit.MILLISECONDS).transform(duration -> (float)duration / 1000f);
    }

    @Override
    public Optional<Long> getDuration(final TimeUnit timeUnit) {
        // Delegates to the rendition; the clip keeps no duration of its own.
        return rendition.getDuration(timeUnit);
    }

    @Override
    public Optional<String> getArtist() {
        return Optional.ofNullable(artist);
    }

    @Override
    public Optional<String> getFranchise() {
        return Optional.ofNullable(franchise);
    }

    @Override
    public Optional<String> getContentType() {
        return Optional.ofNullable(contentType);
    }

    @Override
    public Optional<String> getOwnerOrg() {
        return Optional.ofNullable(ownerOrg);
    }

    @Override
    public Optional<String> getLinearPubDate() {
        return Optional.ofNullable(linearPubDate);
    }

    @Override
    public Optional<String> getSeasonN() {
        return Optional.ofNullable(seasonN);
    }

    @Override
    public Optional<String> getEpisodeN() {
        return Optional.ofNullable(episodeN);
    }

    @Override
    public Optional<URIPattern> getMediagenURL() {
        return Optional.ofNullable(mediagenURL);
    }

    @Override
    public String toString() {
        // Asks the rendition for the duration twice, once to test presence and once to read it,
        // and prints "No duration" when it is absent.
        return String.format("VMNClipImpl(%s %sms)", mgid, rendition.getDuration(TimeUnit.MILLISECONDS).isPresent() ? rendition.getDuration(TimeUnit.MILLISECONDS).get() : "No duration");
    }

    @Override
    public String toVerboseString() {
        // Debug dump of most descriptive fields; among others, it leaves out the descriptions, the
        // live and DVR flags, captions, overlays and beacons.
        return this.getClass().getSimpleName() + "{\n" +
                "mgid=" + mgid + "\n" +
                "title=" + title + "\n" +
                "duration=" + (getDuration(TimeUnit.MILLISECONDS).isPresent() ? getDuration(TimeUnit.MILLISECONDS).get() + "ms" : "(no duration)") + "\n" +
                "contentType=" + contentType + "\n" +
                "rendition=" + rendition + "\n" +
                "rating=" + rating + "\n" +
                "seasonNumber=" + seasonN + "\n" +
                "episodeNumber=" + episodeN + "\n" +
                "playlistUri=" + playlistUri + "\n" +
                "displaySEO=" + displaySEO + "\n" +
                "franchise=" + franchise + "\n" +
                "eventType=" + eventType + "\n" +
                "artist=" + artist + "\n" +
                "ownerOrg=" + ownerOrg + "\n" +
                "linearPubDate=" + linearPubDate + "\n" +
                "stillImageUrl=" + stillImageURL + "\n" +
                "mediaPlayerURL=" + mediaPlayerURL + "\n" +
                "mediaContentURL=" + mediaContentURL + "\n" +
                "playlistUri=" + playlistUri + "\n" +
                "videoLinkURL=" + videoLinkURL + "\n" +
                "mediagenURL=" + mediagenURL + "\n" +
                "streamOffset=" + streamOffset +
                '}';
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VMNClipImpl that = (VMNClipImpl) o;

        // Identity is rendition plus MGID only, so two clips that differ in title, captions or any
        // other field compare equal.
        if (!rendition.equals(that.rendition)) return false;
        return mgid.equals(that.mgid);

    }

    @Override
    public int hashCode() {
        int result;

        // Hashes exactly the two fields that equals compares, which keeps equal clips at equal
        // hash codes.
        result = rendition.hashCode();
        result = 31 * result + mgid.hashCode();

        return result;
    }

    /**
     * Most fields are public, so callers may assign them directly instead of using the fluent
     * methods. build() reads them once: scalar values are copied into the clip, but the captions
     * map is handed over as is.
     */
    public static class Builder {

        public final MGID mgid;
        public VMNRendition rendition;

        /**
         * An EnumMap keyed by CaptionType holds at most one URI per caption format.
         */
        public final Map<CaptionType,URI> captions = new EnumMap<>(CaptionType.class);
        public final Properties extensions = new Properties();
        public String title;
        public String shortDescription;
        public String longDescription;
        public Boolean live;
        public Boolean dvr;
        public Long liveStreamExpiry;
        public URIPattern stillImageURL;
        public StreamOffset streamOffset;
        public String displaySEO;
        public URIPattern mediaPlayerURL;
        public String franchise;
        public String eventType;
        /**
         * The overlay and beacon sets are private and filled only through addOverlay and
         * addBeacon, which skip nulls; HashSet drops entries that are equal to ones already held.
         */
        private final Set<VMNClipOverlay> overlays = new HashSet<>(0);
        private final Set<VMNBeacon> beacons = new HashSet<>(0);
        public String artist;
        public String contentType;
        public String rating;
        public String ownerOrg;
        public Boolean reportable;
        public URIPattern mediaContentURL;
        public URIPattern playlistUri;
        public URIPattern videoLinkURL;
        public URIPattern mediagenURL;
        public String linearPubDate;
        public String seasonN;
        public String episodeN;
        public Long startOffset;
        public Boolean virtual;

        public Builder(final MGID mgid) {
            // The MGID is checked when the builder is created, and getId, equals and hashCode on
            // the built clip rely on it being present.
            this.mgid = Utils.requireArgument("mgid", mgid);
        }

        public Builder rendition(final VMNRendition rendition) {
            this.rendition = rendition;
            return this;
        }

        public Builder title(final String title) {
            this.title = title;
            return this;
        }

        public Builder isLive(final Boolean live) {
            this.live = live;
            return this;
        }

        public Builder isDvr(final Boolean dvr) {
            this.dvr = dvr;
            return this;
        }

        public Builder liveStreamExpiry(final Long liveStreamExpiry, final TimeUnit timeUnit) {
            // Converts to milliseconds at set time: 2 with MINUTES stores 120000, and null clears
            // the expiry. TimeUnit.convert saturates at Long.MAX_VALUE on overflow.
            this.liveStreamExpiry = liveStreamExpiry == null ? null : TimeUnit.MILLISECONDS.convert(liveStreamExpiry, timeUnit);
            return this;
        }

        public Builder stillImageURL(final URIPattern stillImageURL) {
            this.stillImageURL = stillImageURL;
            return this;
        }

        public Builder streamOffset(final StreamOffset streamOffset) {
            this.streamOffset = streamOffset;
            return this;
        }

        public Builder displaySEO(final String displaySEO) {
            this.displaySEO = displaySEO;
            return this;
        }

        public Builder franchise(final String franchise) {
            this.franchise = franchise;
            return this;
        }

        public Builder eventType(final String eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder artist(final String artist) {
            this.artist = artist;
            return this;
        }

        public Builder contentType(final String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder rating(final String rating) {
            this.rating = rating;
            return this;
        }

        public Builder ownerOrg(final String ownerOrg) {
            this.ownerOrg = ownerOrg;
            return this;
        }

        public Builder reportable(final Boolean reportable) {
            this.reportable = reportable;
            return this;
        }

        public Builder shortDescription(final String shortDesc) {
            this.shortDescription = shortDesc;
            return this;
        }

        public Builder videoLinkURL(final URIPattern videoLinkURL) {
            this.videoLinkURL = videoLinkURL;
            return this;
        }

        public Builder mediaPlayerURL(final URIPattern mediaPlayerURL) {
            this.mediaPlayerURL = mediaPlayerURL;
            return this;
        }

        public Builder mediaContentURL(final URIPattern mediaContentURL) {
            this.mediaContentURL = mediaContentURL;
            return this;
        }

        public Builder playlistUri(final URIPattern playlistUri) {
            this.playlistUri = playlistUri;
            return this;
        }

        public Builder mediagenURL(final URIPattern mediagenURL) {
            this.mediagenURL = mediagenURL;
            return this;
        }

        public Builder linearPubDate(final String linearPubDate) {
            this.linearPubDate = linearPubDate;
            return this;
        }

        public Builder seasonN(final String seasonN) {
            this.seasonN = seasonN;
            return this;
        }

        public Builder episodeN(final String episodeN) {
            this.episodeN = episodeN;
            return this;
        }

        public Builder startOffset(final Long startOffset) {
            this.startOffset = startOffset;
            return this;
        }

        public Builder virtual(final Boolean virtual) {
            this.virtual = virtual;
            return this;
        }

        public Builder addOverlay(final VMNClipOverlay overlay) {
            if (null != overlay) {
                overlays.add(overlay);
            }
            return this;
        }

        public Builder addBeacon(final VMNBeacon beacon) {
            if (null != beacon) {
                // Duplicates are judged by VMNBeacon.equals, which compares all six fields, so two
                // beacons with the same URL but different types are both kept.
                beacons.add(beacon);
            }
            return this;
        }

        /**
         * A null caption type is ignored. A null URI removes any URI already set for that type,
         * and any other URI replaces the previous one.
         */
        public Builder addCaption(final CaptionType caption, final URI from) {
            if (caption == null) {
                return this;
            } else if (from == null) {
                captions.remove(caption);
            } else {
                captions.put(caption, from);
            }
            return this;
        }

        public VMNClipImpl build() {
            // Each call builds a new clip from the current builder state; clips built from one
            // builder share its captions map.
            return new VMNClipImpl(this);
        }

    }
}
