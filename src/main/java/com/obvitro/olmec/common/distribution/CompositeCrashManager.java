/*
 * Fans each crash-manager call out to a list of NickCrashManagers built through its Builder. Each
 * method loops over the managers in the order they were added and forwards the same arguments. An
 * exception thrown by one manager stops the loop, so later managers are not called.
 */
package com.obvitro.olmec.common.distribution;

import android.content.Context;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that knows how to make a list of multiple {@link NickCrashManager}s and call
 * {@link NickCrashManager}'s methods.
 */
public class CompositeCrashManager implements NickCrashManager {

    /**
     * The constructor replaces this initial list with the builder's own list.
     */
    private List<NickCrashManager> nickCrashManagers = new ArrayList<>();

    private CompositeCrashManager(final Builder builder) {
        // The builder's list is assigned without copying, so a manager added to the builder after
        // build() also appears here.
        this.nickCrashManagers = builder.nickCrashManagers;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void checkForCrashes(final Context context) {
        // With no managers added, this and the other forwarding methods do nothing.
        for (final NickCrashManager nickCrashManager : nickCrashManagers) {
            nickCrashManager.checkForCrashes(context);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void saveCaughtException(final Exception caughtException, final String message) {
        for (final NickCrashManager nickCrashManager : nickCrashManagers) {
            nickCrashManager.saveCaughtException(caughtException, message);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setOnCrashesFoundListener(final NickCrashManager.OnCrashesFoundListener onCrashesFoundListener) {
        // Every manager receives the same listener instance.
        for (final NickCrashManager nickCrashManager : nickCrashManagers) {
            nickCrashManager.setOnCrashesFoundListener(onCrashesFoundListener);
        }
    }

    /**
     * Builder class to build {@link CompositeCrashManager}.
     */
    public static class Builder {

        private final List<NickCrashManager> nickCrashManagers = new ArrayList<>();

        /**
         * Add {@link NickCrashManager} used for composite class.
         */
        public Builder addNickCrashManager(final NickCrashManager nickCrashManager) {
            // Null managers are rejected here, so the loops never meet a null entry.
            Preconditions.checkNotNull(nickCrashManager, "nickCrashManager must not be mull");
            nickCrashManagers.add(nickCrashManager);
            return this;
        }

        /**
         * Every build() from one builder shares that builder's single list.
         */
        public CompositeCrashManager build() {
            return new CompositeCrashManager(this);
        }
    }
}
