package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The type VMNClip rendition.
 */
public interface VMNRendition extends Serializable {

    /**
     * Get a video source of the rendition.
     *
     * @return The source
     */
    URI getSource();

    /**
     * Get the rendition video CDN.
     *
     * @return The cdn
     */
    Optional<Cdn> getCDN();

    /**
     * Get the rendition duration in the given unit.
     *
     * @return the rendition duration
     */
    Optional<Long> getDuration(TimeUnit unit);

    /**
     * Get the rendition alternatives.
     *
     * @return the rendition alternatives
     */
    Optional<RenditionAlternatives> getAlternatives();

    /**
     * Rendition video CDN.
     */
    enum Cdn {
        /**
         * Akamai CDN.
         */
        AKAMAI("akamai"),
        /**
         * Uplynk CDN.
         */
        UPLYNK("uplynk"),
        /**
         * Unknown CDN.
         */
        UNKNOWN("");

        /**
         * This is the lowercase identifier that forName matches against.
         */
        public final String name;

        Cdn(final String name) {
            this.name = name;
        }

        /**
         * The match is exact and case-sensitive. Any unmatched name, including null, gives
         * UNKNOWN, so the result is never null.
         */
        public static Cdn forName(final String name) {
            for (final Cdn cdn: Cdn.values()) {
                if (cdn.name.equals(name)) {
                    return cdn;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Rendition delivery type.
     */
    enum DeliveryType {

        HLS("application/x-mpegURL", "application/vnd.apple.mpegURL");

        public final String mimeType;
        public final List<String> mimeTypes;

        /**
         * The primary type always comes first in mimeTypes, followed by the alternates in the
         * order given. The list can't be modified.
         */
        DeliveryType(final String primaryMimeType, final String... otherMimeTypes) {
            this.mimeType = primaryMimeType;
            final List<String> mimeTypes = new ArrayList<String>(otherMimeTypes.length + 1);
            mimeTypes.add(primaryMimeType);
            mimeTypes.addAll(Arrays.asList(otherMimeTypes));
            this.mimeTypes =  Collections.unmodifiableList(mimeTypes);
        }

        /**
         * Delivery type based on the document mime type.
         *
         * @param mimeType The mimeType.
         * @return or {@code null} if no type found.
         */
        public static DeliveryType forMimeType(final String mimeType) {
            // Every mime type of every constant is checked, ignoring case, so
            // "application/vnd.apple.mpegurl" returns HLS. A null or unknown type gives null, not
            // an exception.
            for (final DeliveryType type : DeliveryType.values()) {
                for (final String typeMimeType : type.mimeTypes) {
                    if (typeMimeType.equalsIgnoreCase(mimeType)) {
                        return type;
                    }
                }
            }

            return null;
        }
    }

}
