/*
 * Known image aspect ratios, each pairing the "WxH" text with its width-to-height quotient; for
 * example, 16/9 is about 1.7778 and 4/3 is about 1.3333. Lookup from text or from an Android
 * resource is handed to one shared NickImageAspectRatioResolver.
 */
package com.obvitro.olmec.rest.models;

import android.content.res.Resources;

import com.obvitro.olmec.rest.utils.NickImageAspectRatioResolver;

public enum NickImageAspectRatio {
    x16x9("16x9", 1.7778f),
    x4x3("4x3", 1.3333f),
    x1x1("1x1", 1),
    x89x27("89x27", 3.2962f),
    x58x27("58x27", 2.1481f),
    x25x14("25x14", 1.7857f),
    x20x7("20x7", 2.8571f),
    x29x31("29x31", 0.9354f),
    x192x185("192x185", 1.0378f),
    x2x1("2x1", 2f),
    x77x29("77x29", 2.6551f),
    x256x95("256x95", 2.6947f),
    x640x259("640x259", 2.4710f),
    x300x280("15x14", 1.0714f),
    /**
     * Fallback entry with a zero ratio; dividing a float by value() for this entry gives Infinity
     * or NaN.
     */
    UNKNOWN("0x0", 0.0f);

    /**
     * Created once when the enum loads and shared by both find overloads.
     */
    private static final NickImageAspectRatioResolver RESOLVER = new NickImageAspectRatioResolver();

    private final String ratioString;
    private final float ratio;

    NickImageAspectRatio(String ratioString, float ratio) {
        this.ratioString = ratioString;
        this.ratio = ratio;
    }

    public String valueString() {
        return ratioString;
    }

    public float value() {
        return ratio;
    }

    /**
     * Both lookups only forward to RESOLVER, so the matching rules live there.
     */
    @Deprecated
    public static NickImageAspectRatio find(String ratioString) {
        return RESOLVER.find(ratioString);
    }

    @Deprecated
    public static NickImageAspectRatio find(Resources resources, int ratioResId) {
        return RESOLVER.find(resources, ratioResId);
    }
}
