/*
 * Read-only contract for a playable clip: identity (MGID), the rendition, live, DVR and virtual
 * flags, captions keyed by format, beacons and optional descriptive metadata. Absent values come
 * back as empty Optionals instead of null.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.URIPattern;

import java.io.Serializable;
import java.net.URI;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public interface VMNClip extends ClipDescriptor, Serializable {

    /**
     * Each caption format carries its MIME type string, for example WEBVTT maps to "text/vtt".
     */
    enum CaptionType {TTML("application/ttml+xml"), WEBVTT("text/vtt");
        public final String mime;

        CaptionType(final String mime) {
            this.mime = mime;
        }
    }

    /**
     * Fields declared in an interface are implicitly public static final, so this is one shared
     * error code.
     */
    ErrorCode CAPTION_URI_NOT_FOUND = new ErrorCode("CAPTION_URI_NOT_FOUND", "Exception getting caption URI from json");

    VMNRendition getRendition();

    MGID getMgid();

    boolean isLive();
    boolean isVirtual();
    boolean isDvr();
    /**
     * Returns the expiry converted into the caller's unit; it is empty when no expiry is known.
     */
    Optional<Long> getLivestreamExpiry(TimeUnit timeUnit);

    long getStartOffset();

    Map<CaptionType,URI> getCaptions();

    Set<VMNBeacon> getBeacons();

    /**
     * Returns the clip duration in the given unit, or an empty optional if no duration is available.
     *
     * @return The expected clip duration if possible
     */
    @Deprecated
    Optional<Long> getDuration(final TimeUnit timeUnit);

    Optional<String> getArtist();

    Optional<String> getFranchise();

    Optional<String> getContentType();

    Optional<String> getLinearPubDate();

    Optional<String> getSeasonN();

    Optional<String> getEpisodeN();

    Optional<String> getOwnerOrg();

    Optional<URIPattern> getMediagenURL();
}
