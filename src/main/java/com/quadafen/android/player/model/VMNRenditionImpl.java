/*
 * Concrete rendition value created through its nested Builder. The builder requires a source URI
 * and a delivery type, its fluent setters fill the optional CDN, duration, Nielsen ID3 flag and
 * alternatives, and build passes the builder to the private constructor. Durations are stored in
 * milliseconds and converted to the caller's unit when read. Two renditions are equal when source
 * and context id match, whatever their other values.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;

import java.net.URI;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static com.quadafen.functional.Optional.ofNullable;
import static com.quadafen.util.Utils.ofNullableMillis;
import static com.quadafen.util.Utils.requireArgument;
import static com.quadafen.util.Utils.withDefault;

/**
 * The type Vmn rendition.
 */
public class VMNRenditionImpl implements VMNRendition {

    /**
     * Shared placeholder rendition built with only the required source and the HLS delivery type.
     * Its CDN, duration and alternatives are unset.
     */
    public static final VMNRendition NO_RENDITION =
            new Builder(URI.create(""), DeliveryType.HLS).build();

    @SuppressWarnings("FieldNotUsedInToString")
    private final URI source;
    private final DeliveryType type;
    private final boolean nielsenID3;
    private final UUID contextId;
    private final Cdn cdn;
    private final Long duration;
    private final Long monetizedDuration;
    private final Long timeToLive;
    private final RenditionAlternatives alternatives;

    private VMNRenditionImpl(final Builder builder) {
        this.source = builder.source;
        this.type = builder.type;
        // nielsenID3 and contextId get fixed fallbacks when unset, so equals and hashCode can call
        // contextId without a null check.
        this.nielsenID3 = withDefault(builder.nielsenID3, false);
        this.contextId = withDefault(builder.contextId, new UUID(0, 0));
        this.cdn = builder.cdn;
        this.duration = builder.duration;
        this.monetizedDuration = builder.monetizedDuration;
        this.timeToLive = builder.timeToLive;
        this.alternatives = builder.alternatives;
    }

    @Override
    public URI getSource() {
        return source;
    }

    @Override
    public Optional<Cdn> getCDN() {
        return ofNullable(cdn);
    }

    @Override
    public Optional<Long> getDuration(final TimeUnit unit) {
        // Hands the stored millisecond value and the requested unit to ofNullableMillis. A
        // duration that was never set stays null here.
        return ofNullableMillis(duration, unit);
    }

    @Override
    public Optional<RenditionAlternatives> getAlternatives() {
        return ofNullable(alternatives);
    }

    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final VMNRenditionImpl that = (VMNRenditionImpl) o;

        // Only source and contextId decide equality. Renditions with the same source and context
        // but a different CDN or duration are equal, and hashCode uses the same two fields.
        if (!source.equals(that.source)) return false;
        if (!contextId.equals(that.contextId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = source.hashCode();
        result = 31 * result + contextId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the source.
        return "VMNRenditionImpl{"
                + source
                + '}';
    }

    /**
     * The type Builder.
     */
    public static class Builder {

        /**
         * The fields are public, so callers can also assign values that have no setter, such as
         * contextId, monetizedDuration and timeToLive.
         */
        public final URI source;
        public final DeliveryType type;
        public Boolean nielsenID3;
        public UUID contextId;
        public Cdn cdn;
        public Long duration;
        public Long monetizedDuration;
        public Long timeToLive;
        public RenditionAlternatives alternatives;

        /**
         * Instantiates a new Builder.
         *
         * @param source the source
         * @param type   the type
         */
        public Builder(final URI source, final DeliveryType type) {
            // Both required values go through requireArgument with a label naming them.
            this.source = requireArgument("source", source);
            this.type = requireArgument("deliveryType", type);
        }

        public Builder cdn(final Cdn cdn) {
            this.cdn = cdn;
            return this;
        }

        public Builder duration(final Long duration, final TimeUnit unit) {
            // Converts to milliseconds before storing. For example, duration(90L,
            // TimeUnit.SECONDS) stores 90000. A null duration stays null and the unit is then not
            // used.
            this.duration = duration == null ? null : unit.toMillis(duration);
            return this;
        }

        public Builder nielsenID3(final Boolean nielsenID3) {
            this.nielsenID3 = nielsenID3;
            return this;
        }

        public Builder alternatives(final RenditionAlternatives alternatives) {
            this.alternatives = alternatives;
            return this;
        }

        public VMNRenditionImpl build() {
            return new VMNRenditionImpl(this);
        }
    }

}
