/*
 * Defines one playback's instrumentation session. Callers report named milestones, optionally with
 * extra properties, and set or remove typed properties that travel with later milestones. Shared
 * constants name the clip-end milestone and the stages of ad configuration and ad playback. Typed
 * keys carry ad network, service, user profile and AdSpecs list values. NULL is an implementation
 * that does nothing.
 */
package com.quadafen.android.player.instrumentation;

import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;

public interface InstrumentationSession extends SafeCloseable {

    /**
     * Its milestone name is "mediaEnded", not the constant's own name, and that is what getName()
     * returns.
     */
    public static final MilestoneType ClipEnded = new MilestoneType("mediaEnded");

    public static final MilestoneType AdConfigRequested = new MilestoneType("AdConfigRequested");
    public static final MilestoneType AdConfigReceived = new MilestoneType("AdConfigReceived");
    public static final MilestoneType AdPlayRequested = new MilestoneType("AdPlayRequested");
    public static final MilestoneType AdInstanceStarted = new MilestoneType("AdInstanceStarted");
    public static final MilestoneType AdInstanceEnded = new MilestoneType("AdInstanceEnded");
    public static final MilestoneType AdPodStarted = new MilestoneType("AdPodStarted");
    public static final MilestoneType AdPodEnded = new MilestoneType("AdPodEnded");


    /**
     * Every method ignores its input, so calls on NULL have no effect and close can be called any
     * number of times.
     */
    public static final InstrumentationSession NULL = new InstrumentationSession() {
        @Override
        public void milestoneReached(MilestoneType type) {
        }

        @Override
        public void milestoneReached(MilestoneType type, Properties additionalProperties) {
        }

        @Override
        public <T extends Serializable> void setProperty(PropertyProvider.Key<T> key, T value) {
        }

        @Override
        public <T extends Serializable> void removeProperty(PropertyProvider.Key<T> key) {
        }

        @Override
        public void close() {
        }
    };

    /**
     * In the service's session this forwards to the two-argument form with empty extra properties.
     */
    void milestoneReached(MilestoneType type);

    void milestoneReached(MilestoneType type, Properties additionalProperties);


    /**
     * Each key is scoped to this interface plus a name. AdsKey uses ArrayList rather than List
     * because setProperty requires a Serializable value type.
     */
    public static final PropertyProvider.Key<String> AdNetworkIdKey = new PropertyProvider.Key<>(InstrumentationSession.class, "AdNetworkId");
    public static final PropertyProvider.Key<URI> AdServiceUrlKey = new PropertyProvider.Key<>(InstrumentationSession.class, "AdServiceUrl");
    public static final PropertyProvider.Key<String> AdUserProfileKey = new PropertyProvider.Key<>(InstrumentationSession.class, "AdUserProfile");
    public static final PropertyProvider.Key<ArrayList<AdSpecs>> AdsKey = new PropertyProvider.Key<>(InstrumentationSession.class, "AdsKey");

    <T extends Serializable> void setProperty(PropertyProvider.Key<T> key, T value);

    <T extends Serializable> void removeProperty(PropertyProvider.Key<T> key);


    /**
     * equals and hashCode are not overridden, so two instances with the same name are different
     * milestones. Use the shared constants and compare them by identity.
     */
    public static class MilestoneType {
        private final String name;

        public MilestoneType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return "MilestoneType{" +
                    "name='" + name + '\'' +
                    '}';
        }
    }

}
