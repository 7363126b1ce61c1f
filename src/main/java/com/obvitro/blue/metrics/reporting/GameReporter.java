/*
 * Contract for reporting a game page view and the gameplay milestones a game signals, with
 * Milestone mapping each stage to its string code.
 */
package com.obvitro.blue.metrics.reporting;

import com.google.common.base.Optional;
import com.obvitro.olmec.rest.models.NickContent;

public interface GameReporter {
    public enum Milestone {
        ON_LOADING_START        ("onLoadingStart"),
        ON_LOADING_END          ("onLoadingEnd"),
        ON_TITLE_SCREEN_START   ("onTitleScreenStart"),
        ON_TITLE_SCREEN_END     ("onTitleScreenEnd"),
        ON_LEVEL_START          ("onLevelStart"),
        ON_LEVEL_COMPLETE       ("onLevelComplete"),
        ON_GAME_OVER            ("onGameOver");

        private final String code;

        Milestone(String code) {
            this.code = code;
        }

        /**
         * A linear scan with exact, case-sensitive matching: "onLevelStart" yields ON_LEVEL_START,
         * and an unknown code yields absent. A null code throws NullPointerException because
         * equals is called on it.
         */
        public static Optional<Milestone> getMilestoneByCode(String code) {
            for (Milestone milestone : Milestone.values()) {
                if (code.equals(milestone.code)) {
                    return Optional.of(milestone);
                }
            }
            return Optional.absent();
        }

        /**
         * Returns the code, so passing toString output back to getMilestoneByCode finds the same
         * constant.
         */
        @Override
        public String toString() {
            return this.code;
        }
    }

    void onPageView(NickContent game, Optional<String> searchTerm);
    void onMilestone(NickContent game, Milestone milestone);
}
