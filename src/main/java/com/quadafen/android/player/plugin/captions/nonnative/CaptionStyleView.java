/*
 * Edits caption text size through a StyleManager. It must be inflated with its children first,
 * then given the manager by initialize, which wires the done button to onClose and the size radio
 * group to the style. Each size pick stores a new CaptionStyle copied from the current one and
 * redraws the sample. setSampleText shows or hides the sample in the style, and close detaches
 * both listeners and drops the manager.
 */
package com.quadafen.android.player.plugin.captions.nonnative;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quadafen.android.player.captions.R;
import com.quadafen.android.player.plugin.captions.CaptionsPlayerBinding;
import com.quadafen.android.player.plugin.captions.view.CaptionStyle;
import com.quadafen.mgmt.SafeCloseable;

/**
 * The player's own caption style editor (layout caption_style_config), for systems without caption
 * settings: a sample caption in the current style, the text sizes to choose from, and a done
 * button.
 */
public class CaptionStyleView extends LinearLayout implements SafeCloseable {

    /** Keeps the caption style the editor shows and changes. */
    public interface StyleManager {
        CaptionStyle getStyle();

        void setStyle(CaptionStyle style);
    }

    /**
     * Index i stands for CaptionStyle.TextScale.values()[i]. This array and that enum must keep
     * the same length and order, or the ordinal lookup and the reverse lookup mismatch or go out
     * of range.
     */
    private static final int[] TEXT_SIZE_BUTTONS = {
            R.id.captions_options_text_size_50_percent, R.id.captions_options_text_size_75_percent,
            R.id.captions_options_text_size_100_percent, R.id.captions_options_text_size_150_percent,
            R.id.captions_options_text_size_200_percent};

    private StyleManager styleManager;
    /**
     * Remembers the last enabled state, so a size change redraws the sample without changing its
     * visibility.
     */
    private boolean sampleShown;

    public CaptionStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(StyleManager styleManager, CaptionsPlayerBinding playerBinding, Runnable onClose) {
        this.styleManager = styleManager;
        View done = findViewById(R.id.captions_options_done_button);
        // Missing children are skipped, so the view works with layouts lacking them.
        if (done != null) done.setOnClickListener(v -> onClose.run());
        RadioGroup textSizes = (RadioGroup) findViewById(R.id.captions_options_text_size_selector);
        if (textSizes != null) {
            // The check is made before the listener is attached, so the initial selection does not
            // write the style back.
            textSizes.check(TEXT_SIZE_BUTTONS[styleManager.getStyle().textScale.ordinal()]);
            textSizes.setOnCheckedChangeListener((group, checkedId) -> {
                for (int i = 0; i < TEXT_SIZE_BUTTONS.length; i++) {
                    // An id outside the array, such as -1 when the group is cleared, changes no
                    // style, but the sample is still redrawn.
                    if (TEXT_SIZE_BUTTONS[i] == checkedId) {
                        styleManager.setStyle(new CaptionStyle.Builder().copyFrom(styleManager.getStyle())
                                .setTextScale(CaptionStyle.TextScale.values()[i]).build());
                    }
                }
                setSampleText(sampleShown);
            });
        }
    }

    /** Shows the sample caption in the current style when captions are on, and hides it when they are off. */
    public void setSampleText(boolean captionsEnabled) {
        sampleShown = captionsEnabled;
        TextView sample = (TextView) findViewById(R.id.captions_options_example_captions);
        // Before initialize or after close, only the enabled state is recorded.
        if (sample == null || styleManager == null) return;
        CaptionStyle style = styleManager.getStyle();
        sample.setVisibility(captionsEnabled ? View.VISIBLE : View.INVISIBLE);
        sample.setTextColor(style.textColor);
        sample.setBackgroundColor(style.textHighlight);
        sample.setTypeface(style.typeface);
        // The size is 16 sp scaled by the percentage: 150 gives 24 and 50 gives 8.
        sample.setTextSize(16f * style.textScale.percentage / 100f);
    }

    @Override
    public void close() {
        View done = findViewById(R.id.captions_options_done_button);
        if (done != null) done.setOnClickListener(null);
        RadioGroup textSizes = (RadioGroup) findViewById(R.id.captions_options_text_size_selector);
        if (textSizes != null) textSizes.setOnCheckedChangeListener(null);
        // After this, setSampleText only records state until initialize is called again.
        styleManager = null;
    }
}
