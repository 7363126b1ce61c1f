/*
 * Registers several NickUserMetricsManagers through a single register call. The Builder collects
 * managers in order, and register forwards the same context and application to each of them. An
 * exception from one manager stops the remaining registrations.
 */
package com.obvitro.olmec.common.distribution;

import android.app.Application;
import android.content.Context;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class CompositeUserMetricsManager implements NickUserMetricsManager {

    /**
     * Holds the builder's list itself, not a copy.
     */
    private final List<NickUserMetricsManager> nickUserMetricsManagers;

    private CompositeUserMetricsManager(final Builder builder) {
        nickUserMetricsManagers = builder.nickUserMetricsManagers;
    }

    @Override
    public void register(final Context context, final Application application) {
        // Managers register in the order they were added; with none added, nothing happens.
        for (final NickUserMetricsManager metricManager : nickUserMetricsManagers) {
            metricManager.register(context, application);
        }
    }

    /**
     * Builder class to build {@link CompositeUserMetricsManager}.
     */
    public static class Builder {

        private final List<NickUserMetricsManager> nickUserMetricsManagers = new ArrayList<>();

        /**
         * Add {@link NickUserMetricsManager} used for composite class.
         */
        public Builder addNickUserMetricsManager(final NickUserMetricsManager nickUserMetricsManager) {
            // Rejecting null here means the loop in register never meets a null entry.
            Preconditions.checkNotNull(nickUserMetricsManager, "nickUserMetricsManager must not be null");
            nickUserMetricsManagers.add(nickUserMetricsManager);
            return this;
        }

        /**
         * Builds that follow later additions still share the one list.
         */
        public CompositeUserMetricsManager build() {
            return new CompositeUserMetricsManager(this);
        }
    }
}
