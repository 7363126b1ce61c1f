package com.obvitro.olmec.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.obvitro.olmec.R;
import com.obvitro.olmec.extra.TextUtils;

/**
 * {@link android.widget.TextView} that has additional formatting ability.
 * <p/>
 * Note: If you use this view, you should explicitly set {@code android:maxLines} in layout in order
 * for the text to be formatted.
 */
public class NickMaxCharPerLineTextView extends TextView {

    /**
     * Zero means no limit; this matches the attribute default read in init.
     */
    private final int UNSET_MAX_CHARS_PER_LINE = 0;

    private int maxCharsPerLine = UNSET_MAX_CHARS_PER_LINE;

    /**
     * This constructor does not read attributes, so the limit stays zero until setMaxCharsPerLine
     * is called.
     */
    public NickMaxCharPerLineTextView(Context context) {
        super(context);
    }

    public NickMaxCharPerLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NickMaxCharPerLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * @param maxCharsPerLine Must be greater than 3 for ellipses to be added, as they take 3
     *                        characters. Set to zero to disable.
     */
    public void setMaxCharsPerLine(int maxCharsPerLine) {
        this.maxCharsPerLine = maxCharsPerLine;
    }

    public int getMaxCharsPerLine() {
        return maxCharsPerLine;
    }

    /**
     * Formats text by putting line breaks between words so that each line does not exceed the
     * maximum character count, without exceeding the maximum number of lines. The last line is
     * ellipsized if it overflows.
     * <p>
     * If a fitted text view has 4 max lines and line break is every 10 characters, a string of 45
     * would display as: <p>
     * 1234567890	<br/>
     * abcdefghij	<br/>
     * ABCDEFGHIJ	<br/>
     * 1(ABCDE...) <br/>
     */
    public void setTextToFormat(String text) {
        // Only logs; the text is still set, unformatted.
        if (maxCharsPerLine == UNSET_MAX_CHARS_PER_LINE) {
            Log.d(this.getClass().getSimpleName(), "setMaxCharsPerLine not called, text not formatted");
        }

        // getMaxLines() returns -1 when no maxLines was set.
        if (getMaxLines() == -1) {
            Log.d(this.getClass().getSimpleName(), "setMaxLines not called, text not formatted");
        }

        setText(getFormattedText(text));
    }

    /* private methods */

    private void init(AttributeSet attrs) {

        TypedArray a = this.getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.NickMaxCharPerLineTextView,
                0, 0);

        try {
            // A missing attribute gives 0, which disables formatting. The TypedArray is recycled
            // even if reading fails.
            maxCharsPerLine = a.getInt(R.styleable.NickMaxCharPerLineTextView_maxCharsPerLine, 0);
        } finally {
            a.recycle();
        }
    }

    private String getFormattedText(final String text) {
        // Text that is null, empty or a single word is returned unchanged.
        if (TextUtils.isEmpty(text) || !text.contains(" ")) {
            return text;
        }

        if (maxCharsPerLine < 0 || maxCharsPerLine == 0) {
            return text;
        }

        if (getMaxLines() == -1) {
            // should explicitly set maxLines in layout xml
            return text;
        }

        String[] elements = text.split(" ");
        StringBuilder sb = new StringBuilder();
        StringBuilder tempSb = new StringBuilder();

        int currentLineNumber = 0;
        // The last word is handled after the loop so it gets no trailing space.
        for (int i = 0; i < elements.length - 1; i++) {
            String currentElement = elements[i];
            // tempSb includes the trailing space. With a limit of 10, "aaaa bbbb " is 10
            // characters, so "cccc" (10 + 4 > 10) starts a new line. Once the last allowed line is
            // reached, the remaining words all stay on it.
            if (tempSb.length() + currentElement.length() > maxCharsPerLine
                    && currentLineNumber < (getMaxLines() - 1)) { // add newline into next word
                sb.append(tempSb);
                sb.append("\n");
                tempSb.setLength(0);
                tempSb.trimToSize();

                currentLineNumber++;
            }

            tempSb.append(currentElement);
            tempSb.append(' ');
        }

        tempSb.append(elements[elements.length - 1]);

        if (tempSb.length() > 0) {
            // Only the last line is ellipsized. With a limit of 10, "1 ABCDEFGHIJ" becomes "1
            // ABCDE...", exactly 10 characters.
            if (tempSb.length() > maxCharsPerLine && maxCharsPerLine > 3) {
                // add ellipses to last line if overflowing
                tempSb.replace(maxCharsPerLine - 3, tempSb.length(), "...");
            }

            sb.append(tempSb);
        }

        // trim drops the leading newline that appears when the first word alone exceeds the limit.
        return sb.toString().trim();
    }

}
