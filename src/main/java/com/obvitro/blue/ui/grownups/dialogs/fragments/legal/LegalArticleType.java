/*
 * Names each kind of legal article by the ending of its URL key, and maps each kind to a fixed
 * settings content number. OTHER is the fallback for both lookups.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal;

public enum LegalArticleType {

    POLICY("privacy-policy"),
    EULA("eula"),
    ARBITRATION_FAQ("arbitration-faq"),
    CHANGES("summary-of-changes"),
    IMPRINT("imprint"),
    OTHER(null);

    private final String suffix;

    LegalArticleType(String suffix) {
        this.suffix = suffix;
    }

    public int getSettingsContentType() {
        switch (this) {
            case POLICY:
                return 3;
            case EULA:
                return 4;
            case ARBITRATION_FAQ:
                return 5;
            case CHANGES:
                return 6;
            case IMPRINT:
                return 7;
            case OTHER:
                return 0;
        }
        return 0;
    }

    public static LegalArticleType getTypeBySuffix(String urlKey) {
        for (LegalArticleType value : values()) {
            // Skipping OTHER keeps endsWith from receiving its null suffix. For example, "a/eula"
            // returns EULA, and a key that matches no suffix returns OTHER.
            if (value != OTHER && urlKey.endsWith(value.suffix)) {
                return value;
            }
        }
        return OTHER;
    }
}
