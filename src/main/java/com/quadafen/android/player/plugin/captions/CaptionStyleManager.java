/*
 * Builds a CaptionStyle, at construction, from the private SharedPreferences file "CaptionsStyle",
 * using a default for each missing key. The text size is stored as a percentage mapped to a
 * TextScale, the typeface as a style int passed to Typeface.defaultFromStyle, and the edge
 * attribute as an enum ordinal. The result is kept in captionStyle and logged.
 */
package com.quadafen.android.player.plugin.captions;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;

import com.quadafen.android.player.plugin.captions.view.CaptionStyle;
import com.quadafen.concurrent.BasicSignal;

public class CaptionStyleManager {
    public static final String TAG = CaptionStyleManager.class.getSimpleName();

    private static final String PREF_LABEL = "CaptionsStyle";
    private static final String PREF_TEXT_SIZE_MULTIPLIER = "TextSizeMultiplier";
    private static final String PREF_BACKGROUND_COLOR = "BackgroundColor";
    private static final String PREF_HIGHLIGHT_COLOR = "HighlightColor";
    private static final String PREF_TYPEFACE = "Typeface";
    private static final String PREF_TEXT_COLOR = "TextColor";
    private static final String PREF_EDGE_ATTRIBUTE = "EdgeAttribute";
    private static final String PREF_EDGE_COLOR = "EdgeColor";

    private final Context appContext;
    private CaptionStyle captionStyle;

    public CaptionStyleManager(Context context) {
        appContext = context;

        // loadStyle is overridable and runs from the constructor, so an override executes before a
        // subclass's own field initializers.
        loadStyle();
    }

    protected void loadStyle() {
        Log.d(TAG, String.format("Loading CaptionStyle from %s", PREF_LABEL));

        SharedPreferences prefs = appContext.getSharedPreferences(PREF_LABEL, Context.MODE_PRIVATE);

        CaptionStyle.TextScale textScale;

        int textSizeMultiplier = prefs.getInt(PREF_TEXT_SIZE_MULTIPLIER, CaptionStyle.TextScale.P100.percentage);

        // Only 50, 75, 150 and 200 select their own scale. Any other stored value, such as 125,
        // and a missing key (which defaults to P100's percentage) give P100.
        switch(textSizeMultiplier) {
            case 50:
                textScale = CaptionStyle.TextScale.P50;
                break;
            case 75:
                textScale = CaptionStyle.TextScale.P75;
                break;
            case 150:
                textScale = CaptionStyle.TextScale.P150;
                break;
            case 200:
                textScale = CaptionStyle.TextScale.P200;
                break;
            default:
                textScale = CaptionStyle.TextScale.P100;
        }

        // The stored edge attribute is used directly as an index into EdgeAttribute.values(), so
        // it must be an ordinal within that array's range.
        captionStyle = new CaptionStyle.Builder()
                .setWindowColor(prefs.getInt(PREF_BACKGROUND_COLOR, 0))
                .setTextHighlight(prefs.getInt(PREF_HIGHLIGHT_COLOR, 0))
                .setTypeface(Typeface.defaultFromStyle(prefs.getInt(PREF_TYPEFACE, CaptionStyle.DEFAULT_TYPEFACE.getStyle())))
                .setTextColor(prefs.getInt(PREF_TEXT_COLOR, -1))
                .setTextScale(textScale)
                .setEdgeAttribute(CaptionStyle.EdgeAttribute.values()[prefs.getInt(PREF_EDGE_ATTRIBUTE, CaptionStyle.DEFAULT_EDGE_ATTRIBUTE.ordinal())])
                .setEdgeColor(prefs.getInt(PREF_EDGE_COLOR, 0))
                .build();

        Log.d(TAG, String.format("CaptionStyle is %s", captionStyle.toString()));
    }

    public final BasicSignal<CaptionStyle> captionStyleUpdated = new BasicSignal<CaptionStyle>();
}
