/*
 * Holds seven display strings for a dialog, a bar and a menu as an immutable value. Builder marks
 * each setter call in a BitSet; build() first reports properties never set, and the constructor
 * then throws for any that were set to null. A property that is absent and a property that is null
 * are therefore rejected at different steps. The annotated accessors expose the same names the
 * setters use, and equals, hashCode and toString cover all seven strings.
 */
package com.obvitro.olmec.rest.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

/**
 * Texts of the calls to action. Jackson builds it through Builder, whose setters carry the JSON
 * property names; every text is required.
 */
final class AutoParcel_NickCtaTexts extends NickCtaTexts {

    private final String dialogTitleText;
    private final String barGrabAdultText;
    private final String barButtonText;
    private final String menuGrabAdultText;
    private final String menuButtonText;
    private final String menuTitleText;
    private final String menuSignInText;

    private AutoParcel_NickCtaTexts(
            String dialogTitleText,
            String barGrabAdultText,
            String barButtonText,
            String menuGrabAdultText,
            String menuButtonText,
            String menuTitleText,
            String menuSignInText) {
        // Reached from build() only after all seven setters ran, so a null here means a setter was
        // given null, for instance when the JSON value is null.
        if (dialogTitleText == null) {
            throw new NullPointerException("Null dialogTitleText");
        }
        this.dialogTitleText = dialogTitleText;
        if (barGrabAdultText == null) {
            throw new NullPointerException("Null barGrabAdultText");
        }
        this.barGrabAdultText = barGrabAdultText;
        if (barButtonText == null) {
            throw new NullPointerException("Null barButtonText");
        }
        this.barButtonText = barButtonText;
        if (menuGrabAdultText == null) {
            throw new NullPointerException("Null menuGrabAdultText");
        }
        this.menuGrabAdultText = menuGrabAdultText;
        if (menuButtonText == null) {
            throw new NullPointerException("Null menuButtonText");
        }
        this.menuButtonText = menuButtonText;
        if (menuTitleText == null) {
            throw new NullPointerException("Null menuTitleText");
        }
        this.menuTitleText = menuTitleText;
        if (menuSignInText == null) {
            throw new NullPointerException("Null menuSignInText");
        }
        this.menuSignInText = menuSignInText;
    }

    /**
     * The annotation ties the accessor to its JSON name, so serialising emits this key. Changing
     * it without changing the matching Builder setter breaks round trips.
     */
    @JsonProperty("dialogTitleText")
    @Override
    public String dialogTitleText() {
        return dialogTitleText;
    }

    @JsonProperty("barGrabAdultText")
    @Override
    public String barGrabAdultText() {
        return barGrabAdultText;
    }

    @JsonProperty("barButtonText")
    @Override
    public String barButtonText() {
        return barButtonText;
    }

    @JsonProperty("menuGrabAdultText")
    @Override
    public String menuGrabAdultText() {
        return menuGrabAdultText;
    }

    @JsonProperty("menuButtonText")
    @Override
    public String menuButtonText() {
        return menuButtonText;
    }

    @JsonProperty("menuTitleText")
    @Override
    public String menuTitleText() {
        return menuTitleText;
    }

    @JsonProperty("menuSignInText")
    @Override
    public String menuSignInText() {
        return menuSignInText;
    }

    @Override
    public String toString() {
        // Uses the abstract type's name as prefix, not this class's. It prints no null values
        // because the constructor forbids them.
        return "NickCtaTexts{"
                + "dialogTitleText=" + dialogTitleText
                + ", barGrabAdultText=" + barGrabAdultText
                + ", barButtonText=" + barButtonText
                + ", menuGrabAdultText=" + menuGrabAdultText
                + ", menuButtonText=" + menuButtonText
                + ", menuTitleText=" + menuTitleText
                + ", menuSignInText=" + menuSignInText
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any NickCtaTexts through its accessors. No null checks are needed because
        // every field is non-null.
        if (o instanceof NickCtaTexts) {
            NickCtaTexts that = (NickCtaTexts) o;
            return (this.dialogTitleText.equals(that.dialogTitleText()))
                    && (this.barGrabAdultText.equals(that.barGrabAdultText()))
                    && (this.barButtonText.equals(that.barButtonText()))
                    && (this.menuGrabAdultText.equals(that.menuGrabAdultText()))
                    && (this.menuButtonText.equals(that.menuButtonText()))
                    && (this.menuTitleText.equals(that.menuTitleText()))
                    && (this.menuSignInText.equals(that.menuSignInText()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003, then XORs in each string's hash in declaration order. int
        // overflow wraps, which does no harm because only consistency with equals matters.
        int h = 1;
        h *= 1000003;
        h ^= this.dialogTitleText.hashCode();
        h *= 1000003;
        h ^= this.barGrabAdultText.hashCode();
        h *= 1000003;
        h ^= this.barButtonText.hashCode();
        h *= 1000003;
        h ^= this.menuGrabAdultText.hashCode();
        h *= 1000003;
        h ^= this.menuButtonText.hashCode();
        h *= 1000003;
        h ^= this.menuTitleText.hashCode();
        h *= 1000003;
        h ^= this.menuSignInText.hashCode();
        return h;
    }

    static final class Builder extends NickCtaTexts.Builder {
        private String dialogTitleText;
        private String barGrabAdultText;
        private String barButtonText;
        private String menuGrabAdultText;
        private String menuButtonText;
        private String menuTitleText;
        private String menuSignInText;
        /**
         * Bits 0 to 6 follow the setter order below, from dialogTitleText to menuSignInText, and
         * line up with propertyNames in build().
         */
        private final BitSet set$ = new BitSet();

        /**
         * Returns this Builder so calls chain. The bit is set even when the value is null.
         */
        @JsonProperty("dialogTitleText")
        public AutoParcel_NickCtaTexts.Builder dialogTitleText(String dialogTitleText) {
            this.dialogTitleText = dialogTitleText;
            set$.set(0);
            return this;
        }

        @JsonProperty("barGrabAdultText")
        public AutoParcel_NickCtaTexts.Builder barGrabAdultText(String barGrabAdultText) {
            this.barGrabAdultText = barGrabAdultText;
            set$.set(1);
            return this;
        }

        @JsonProperty("barButtonText")
        public AutoParcel_NickCtaTexts.Builder barButtonText(String barButtonText) {
            this.barButtonText = barButtonText;
            set$.set(2);
            return this;
        }

        @JsonProperty("menuGrabAdultText")
        public AutoParcel_NickCtaTexts.Builder menuGrabAdultText(String menuGrabAdultText) {
            this.menuGrabAdultText = menuGrabAdultText;
            set$.set(3);
            return this;
        }

        @JsonProperty("menuButtonText")
        public AutoParcel_NickCtaTexts.Builder menuButtonText(String menuButtonText) {
            this.menuButtonText = menuButtonText;
            set$.set(4);
            return this;
        }

        @JsonProperty("menuTitleText")
        public AutoParcel_NickCtaTexts.Builder menuTitleText(String menuTitleText) {
            this.menuTitleText = menuTitleText;
            set$.set(5);
            return this;
        }

        @JsonProperty("menuSignInText")
        public AutoParcel_NickCtaTexts.Builder menuSignInText(String menuSignInText) {
            this.menuSignInText = menuSignInText;
            set$.set(6);
            return this;
        }

        public NickCtaTexts build() {
            // For example, JSON without menuTitleText and menuSignInText leaves bits 5 and 6
            // clear, cardinality is 5, and the message ends " menuTitleText menuSignInText".
            if (set$.cardinality() < 7) {
                String[] propertyNames = {"dialogTitleText", "barGrabAdultText", "barButtonText", "menuGrabAdultText", "menuButtonText", "menuTitleText", "menuSignInText",};
                java.lang.StringBuilder missing = new java.lang.StringBuilder();
                for (int i = 0; i < 7; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new java.lang.IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoParcel_NickCtaTexts(
                    this.dialogTitleText,
                    this.barGrabAdultText,
                    this.barButtonText,
                    this.menuGrabAdultText,
                    this.menuButtonText,
                    this.menuTitleText,
                    this.menuSignInText);
        }
    }

}
