/*
 * Holds an immutable set of caption rendering settings (window, highlight, text and edge colors,
 * typeface, text scale and edge effect) that CaptionsView applies when drawing. Instances come
 * only from Builder, and Builder's defaults also form DEFAULT_CAPTION_STYLE. copyFrom lets a
 * caller start from an existing style and change only a few fields. Colors are Android ARGB ints,
 * so the default 0 colors are fully transparent.
 */
package com.quadafen.android.player.plugin.captions.view;

import android.graphics.Typeface;

public class CaptionStyle {

    public static final Typeface DEFAULT_TYPEFACE = Typeface.MONOSPACE;
    public static final TextScale DEFAULT_TEXT_SCALE = TextScale.P100;
    public static final EdgeAttribute DEFAULT_EDGE_ATTRIBUTE = EdgeAttribute.NONE;

    /**
     * Must stay below the three DEFAULT_ constants: Builder's field initializers read them during
     * this class's static initialization, and if this line ran first they would still be null.
     */
    public static final CaptionStyle DEFAULT_CAPTION_STYLE = new Builder().build();

    public final int windowColor;
    public final int textHighlight;
    public final Typeface typeface;
    public final int textColor;
    public final TextScale textScale;
    public final EdgeAttribute edgeAttribute;
    public final int edgeColor;

    private CaptionStyle(int windowColor, int textHighlight, Typeface typeface, int textColor, TextScale textScale, EdgeAttribute edgeAttribute, int edgeColor) {
        this.windowColor = windowColor;
        this.textHighlight = textHighlight;
        this.typeface = typeface;
        this.textColor = textColor;
        this.textScale = textScale;
        this.edgeAttribute = edgeAttribute;
        this.edgeColor = edgeColor;
    }

    @Override
    public String toString() {
        return "CaptionStyle{" +
                "windowColor=" + windowColor +
                ", textHighlight=" + textHighlight +
                ", typeface=" + typeface +
                ", textColor=" + textColor +
                ", textScale=" + textScale +
                ", edgeAttribute=" + edgeAttribute +
                ", edgeColor=" + edgeColor +
                '}';
    }

    /**
     * Scales caption text size: CaptionsView multiplies its base size by percentage / 100, so P150
     * turns 40 px into 60 px.
     */
    public enum TextScale {
        P50(50),
        P75(75),
        P100(100),
        P150(150),
        P200(200);

        public final int percentage;

        TextScale(int percentage) {
            this.percentage = percentage;
        }
    }

    /**
     * Edge effect drawn around glyphs in edgeColor; CaptionsView maps each value to a text shadow,
     * and NONE removes the shadow.
     */
    public enum EdgeAttribute {
        NONE,
        RAISED,
        DEPRESSED,
        UNIFORM,
        DROP_SHADOW
    }

    /**
     * Setters are mutable and chainable; each build call makes a new CaptionStyle from the current
     * values, so one builder can produce several styles.
     */
    public static class Builder {
        private int windowColor = 0;
        private int textHighlight = 0;
        private Typeface typeface = DEFAULT_TYPEFACE;
        /**
         * Opaque white (alpha 0xFF), so default text stays visible against the transparent window
         * and highlight.
         */
        private int textColor = 0xFFFFFFFF;
        private CaptionStyle.TextScale textScale = DEFAULT_TEXT_SCALE;
        private EdgeAttribute edgeAttribute = DEFAULT_EDGE_ATTRIBUTE;
        private int edgeColor = 0;

        public CaptionStyle build() {
            return new CaptionStyle(windowColor, textHighlight, typeface, textColor, textScale, edgeAttribute, edgeColor);
        }

        /**
         * Overwrites all seven fields with those of style, leaving the builder equal to it until
         * further setters run; style must not be null.
         */
        public Builder copyFrom(CaptionStyle style) {
            setWindowColor(style.windowColor);
            setTextHighlight(style.textHighlight);
            setTypeface(style.typeface);
            setTextColor(style.textColor);
            setTextScale(style.textScale);
            setEdgeAttribute(style.edgeAttribute);
            setEdgeColor(style.edgeColor);
            return this;
        }

        public int getWindowColor() {
            return windowColor;
        }

        public Builder setWindowColor(int windowColor) {
            this.windowColor = windowColor;
            return this;
        }

        public int getTextHighlight() {
            return textHighlight;
        }

        public Builder setTextHighlight(int textHighlight) {
            this.textHighlight = textHighlight;
            return this;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public int getTextColor() {
            return textColor;
        }

        public Builder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TextScale getTextScale() {
            return textScale;
        }

        public Builder setTextScale(TextScale textScale) {
            this.textScale = textScale;
            return this;
        }

        public EdgeAttribute getEdgeAttribute() {
            return edgeAttribute;
        }

        public Builder setEdgeAttribute(EdgeAttribute edgeAttribute) {
            this.edgeAttribute = edgeAttribute;
            return this;
        }

        public int getEdgeColor() {
            return edgeColor;
        }

        public Builder setEdgeColor(int edgeColor) {
            this.edgeColor = edgeColor;
            return this;
        }

    }
}
