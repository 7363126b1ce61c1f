/*
 * Holds the settings of one content playback session, built through the nested Builder. Callers
 * fill the builder's public fields or fluent setters, and build hands the builder to the private
 * constructor. The constructor checks the required values, supplies fallbacks for the optional
 * ones and keeps a sorted copy of the extensions, so later changes to the builder do not reach the
 * session. Language and extensions come back as Optional. Equality, hashing and toString cover app
 * name, MGID, auth flag, COPPA flag, position and extensions, but not language or legacy
 * buffering.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import static com.quadafen.android.player.model.PlayheadPosition.ZERO;
import static com.quadafen.functional.Optional.ofNullable;
import static com.quadafen.util.Utils.requireArgument;
import static com.quadafen.util.Utils.withDefault;
import static java.util.Collections.unmodifiableMap;

/**
 * The representation of VMN content session.
 */
@SuppressWarnings({"FieldNotUsedInToString", "FieldNotUsedInEquals", "FieldNotUsedInHashCode"})
public class VMNContentSession implements Serializable {

    /**
     * Builder for VMNContentSession.
     */
    public static class Builder {

        /**
         * Create a new {@link Builder}.
         *
         * @param item The {@link VMNContentItem}
         */
        public Builder(VMNContentItem item) {
            // Takes the MGID, app name and COPPA flag from the item through the three-argument
            // constructor, then copies the item's auth requirement.
            this(item.getMgid(), item.getAppName(), item.isCOPPACompliant());
            position(position);
            authRequired(item.isAuthRequired());
        }

        /**
         * Create a new {@link Builder}.
         *
         * @param contentMgid    The {@link MGID}
         * @param appName        The application name
         * @param isCOPPACompliant   true if the content session is COPPA compliant; false otherwise
         */
        public Builder(final MGID contentMgid, final String appName, final boolean isCOPPACompliant) {
            this.contentMgid = contentMgid;
            this.appName = appName;
            this.isCOPPACompliant = isCOPPACompliant;
        }

        /**
         * The first three values are fixed when the builder is created. The remaining public
         * fields may be assigned directly or through the fluent setters. legacyBuffering has no
         * setter, so it can only be set by assigning the field.
         */
        public final MGID contentMgid;
        public final String appName;
        public final boolean isCOPPACompliant;
        public PlayheadPosition position;
        public Boolean authRequired;
        public boolean legacyBuffering;
        public String language;
        /**
         * Keys are Strings here. The session constructor copies them into a TreeMap, so the built
         * session holds its extensions ordered by key.
         */
        public final Map<String, Serializable> extensions = new HashMap<String, Serializable>();

        /**
         * @see VMNContentSession#getPosition()
         */
        public Builder position(final PlayheadPosition position) {
            this.position = position;
            return this;
        }

        /**
         * @see VMNContentSession#isAuthRequired()
         */
        public Builder authRequired(final Boolean authRequired) {
            this.authRequired = authRequired;
            return this;
        }

        /**
         * @see VMNContentSession#getLanguage()
         */
        public Builder language(final String language) {
            this.language = language;
            return this;
        }

        /**
         * @see VMNContentSession#getExtension(java.io.Serializable)
         */
        public Builder extension(final String key, final Serializable value) {
            // A null key is ignored, and a null value removes the key. For example, extension("k",
            // v) followed by extension("k", null) leaves no entry for "k".
            if(key == null) return this;
            if(value == null) extensions.remove(key);
            else extensions.put(key, value);
            return this;
        }

        /**
         * Build the {@link VMNContentSession}.
         *
         * @return The contentSession
         */
        public VMNContentSession build() {
            // Each call creates a separate session from the builder's current values, so one
            // builder can produce several sessions.
            return new VMNContentSession(this);
        }

    }

    private final String appName;
    private final MGID contentMgid;
    private final boolean authRequired;
    private final boolean isCOPPACompliant;
    // Unlike the other fields this one is not final, but nothing in this class changes it after
    // construction.
    private boolean legacyBuffering;
    private final PlayheadPosition position;
    private final String language;
    // Read-only view over the constructor's private TreeMap copy. getExtension looks keys up in
    // it.
    private final Map<Serializable, Serializable> extensions;

    private VMNContentSession(final Builder builder) {
        // appName and contentMgid go through requireArgument, labelled with the builder field
        // names.
        appName = requireArgument("builder.appName",  builder.appName);
        contentMgid = requireArgument("builder.contentMgid",  builder.contentMgid);
        isCOPPACompliant = requireArgument("builder.isCOPPACompliant", builder.isCOPPACompliant);
        // Optional builder values go through withDefault, with false and ZERO as fallbacks. This
        // gives a plain boolean and a position that equals and hashCode call methods on directly.
        authRequired = withDefault(builder.authRequired, false);
        position = withDefault(builder.position, ZERO);
        legacyBuffering = withDefault(builder.legacyBuffering, false);
        // Kept as given, null included. getLanguage wraps it.
        language = builder.language;
        // Copying into a new TreeMap detaches the session from the builder's HashMap, and the
        // unmodifiable wrapper keeps the copy read-only.
        extensions = unmodifiableMap(new TreeMap<Serializable, Serializable>(builder.extensions));
    }

    /**
     * Get the application name.
     *
     * @return The app name
     */
    public String getAppName() {
        return appName;
    }

    /**
     * Get the {@link MGID}.
     *
     * @return The mgid
     */
    public MGID getContentMgid() {
        return contentMgid;
    }

    /**
     * @see Builder#Builder(MGID, String, boolean)
     */
    public boolean isCOPPACompliant() {
        return isCOPPACompliant;
    }

    /**
     * @deprecated Legacy buffering setting.
     * @return <tt>true</tt> if legacyBuffering is turned on
     */
    @Deprecated
    public boolean useLegacyBuffering() {
        return legacyBuffering;
    }

    /**
     * @see Builder#position(PlayheadPosition)
     */
    public PlayheadPosition getPosition() {
        return position;
    }

    /**
     * @see Builder#authRequired(Boolean)
     */
    public boolean isAuthRequired() {
        return authRequired;
    }

    /**
     * @see Builder#language(String)
     */
    public Optional<String> getLanguage() {
        // Returns an empty Optional when the builder had no language.
        return ofNullable(language);
    }

    /**
     * @see Builder#extension(String, Serializable)
     */
    public Optional<Serializable> getExtension(final Serializable key) {
        // Looks the key up in the sorted copy. An absent key yields an empty Optional.
        return ofNullable(extensions.get(key));
    }

    // Serialization hooks that only apply the default mechanism. Every non-transient field, the
    // extensions map included, is written and read as is.
    private void readObject(ObjectInputStream stream)
            throws IOException, ClassNotFoundException, IllegalStateException {
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final VMNContentSession session = (VMNContentSession)o;

        // Language and legacyBuffering are not compared, so two sessions that differ only in those
        // values are equal.
        if (authRequired != session.authRequired) return false;
        if (isCOPPACompliant != session.isCOPPACompliant) return false;
        if (!appName.equals(session.appName)) return false;
        if (!contentMgid.equals(session.contentMgid)) return false;
        if (!position.equals(session.position)) return false;
        if (!extensions.equals(session.extensions)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with the multiplier 31, so equal sessions get
        // equal hash codes.
        int result = appName.hashCode();
        result = 31 * result + contentMgid.hashCode();
        result = 31 * result + (authRequired ? 1 : 0);
        result = 31 * result + (isCOPPACompliant ? 1 : 0);
        result = 31 * result + position.hashCode();
        result = 31 * result + extensions.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Lists the same fields as equals. Extensions print in key order because the map is a
        // TreeMap.
        final StringBuilder sb = new StringBuilder();
        sb.append("VMNContentSession");
        sb.append("{appName='").append(appName).append('\'');
        sb.append(", contentMgid=").append(contentMgid);
        sb.append(", authRequired=").append(authRequired);
        sb.append(", isCOPPACompliant=").append(isCOPPACompliant);
        sb.append(", position=").append(position);
        sb.append(", extensions=").append(extensions);
        sb.append('}');
        return sb.toString();
    }

}
