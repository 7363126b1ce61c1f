/*
 * Turns parsed Caption objects into styled Android text and pushes it, with gravity and position,
 * to a CaptionDisplay sink. For each line, accept converts the spans into SpannableStrings
 * carrying style spans and joins them. It then collapses whitespace, drops lines that end up
 * empty, and sets text, combined horizontal and vertical gravity, and origin/extent coordinates.
 * The block-level CaptionStyle arrives separately through the style provider's signal and is
 * forwarded straight to the display. transformCue builds a centered, bottom-aligned Caption from
 * plain cue text, which can then be passed to accept.
 */
package com.quadafen.android.player.plugin.captions.view;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;

import com.quadafen.android.player.plugin.captions.CaptionStyleProvider;
import com.quadafen.android.player.plugin.captions.model.Caption;
import com.quadafen.android.player.plugin.captions.model.Length;
import com.quadafen.android.player.plugin.captions.model.Region;
import com.quadafen.android.player.plugin.captions.model.Span;
import com.quadafen.android.player.plugin.captions.model.StyledElement.DisplayAlign;
import com.quadafen.android.player.plugin.captions.model.StyledElement.FontStyle;
import com.quadafen.android.player.plugin.captions.model.StyledElement.FontWeight;
import com.quadafen.android.player.plugin.captions.model.StyledElement.TextAlign;
import com.quadafen.android.player.plugin.captions.model.StyledElement.TextDecoration;
import com.quadafen.functional.Consumer;
import com.quadafen.log.PLog;
import com.quadafen.mgmt.Owned;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.Generics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.quadafen.android.player.plugin.captions.model.StyledElement.DisplayAlign.AFTER;
import static com.quadafen.android.player.plugin.captions.model.StyledElement.DisplayAlign.BEFORE;
import static com.quadafen.util.Strings.isEmpty;
import static com.quadafen.util.Utils.generateTagFor;
import static com.quadafen.util.Utils.withDefault;
import static java.lang.String.format;

public class AndroidCaptionDisplayAdapter implements Consumer<Caption>, SafeCloseable {
    private final CaptionDisplay captionDisplay;
    private final String TAG = generateTagFor(this);

    @SuppressWarnings({"FieldCanBeLocal", "unused"}) // N.B. strong ref to avoid GC
    @Owned
    private final Consumer<CaptionStyle> updateBlockStyle = this::updateBlockStyle;

    public AndroidCaptionDisplayAdapter(CaptionDisplay captionDisplay,
                                        CaptionStyleProvider styleProvider) {
        this.captionDisplay = captionDisplay;
        // Subscribes updateBlockStyle to the provider's style signal so that style changes reach
        // the display.
        styleProvider.getStyleSignal().notify(true, updateBlockStyle);
        // The display shows no text until the first caption is accepted.
        captionDisplay.setText(Collections.<CharSequence>emptyList());
    }

    @Override
    public void close() {
        // Only the text is cleared; style, gravity and coordinates set earlier stay on the
        // display.
        captionDisplay.setText(Collections.<CharSequence>emptyList());
    }

    @Override
    public void accept(final Caption caption) {
        final List<CharSequence> displayLines = buildLines(caption.getLines());
        PLog.v(TAG, format("captions : %s", displayLines));
        captionDisplay.setText(displayLines);
        // withDefault swaps a null text align for UNDEFINED, because switching on a null enum
        // throws NullPointerException. Display align needs no default, since
        // gravityForDisplayAlign treats null as centered. The two gravities are ORed, e.g. CENTER
        // with AFTER gives CENTER_HORIZONTAL | BOTTOM.
        captionDisplay.setTextGravity(gravityForTextAlignment(withDefault(caption.getTextAlign(), TextAlign.UNDEFINED))
                | gravityForDisplayAlign(caption.getDisplayAlign()));
        captionDisplay.setOriginAndExtentCoordinates(caption.getOriginX(),
                caption.getOriginY(), caption.getExtentX(), caption.getExtentY());
    }

    final void updateBlockStyle(CaptionStyle style) {
        captionDisplay.setStyle(style);
    }

    private List<CharSequence> buildLines(List<List<Span>> rawLines) {
        List<CharSequence> lines = new ArrayList<>();
        for (List<Span> rawLine : rawLines) {
            // An empty span list produces no output line at all.
            if (!rawLine.isEmpty()) {
                final SpannableStringBuilder line = new SpannableStringBuilder();
                for (Span rawSpan : rawLine) {
                    // Always 1.0, so the RelativeSizeSpan added to each span leaves the size
                    // unchanged, and any AbsoluteSizeSpan decides the size.
                    float fontSize = 1.0f;
                    SpannableString spannable = buildSpannableString(rawSpan, fontSize);
                    line.append(spannable);
                }
                final CharSequence finalLine = SpannedCharSequences.collapseWhitespace(line);
                // A line whose collapsed text is empty is dropped, so the result can have fewer
                // entries than rawLines.
                if (!("".equals(finalLine.toString()))) {
                    lines.add(finalLine);
                }
            }
        }
        return lines;
    }

    @SuppressWarnings("CodeBlock2Expr")
    private static SpannableString buildSpannableString(Span rawSpan, float fontSize) {
        // Empty text yields an empty string with no spans, so any style attributes on that span
        // are ignored.
        if (isEmpty(rawSpan.getText())) {
            return SpannableString.valueOf("");
        }
        final SpannableString span = new SpannableString(rawSpan.getText());
        final int end = rawSpan.getText().length();
        // Every style covers the span's whole text, [0, end). It is exclusive at both ends, so it
        // does not stretch onto neighbouring spans appended to the same line.
        final int flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        final Consumer<CharacterStyle> setSpan = customStyle -> {
            span.setSpan(customStyle, 0, end, flags);
        };
        // Display align is applied as a paragraph AlignmentSpan here, mapped as in
        // spanAlignForDisplayAlign, independent of the block gravity set in accept.
        Generics.with(rawSpan.getDisplayAlign(), (displayAlign) -> {
            span.setSpan(spanAlignForDisplayAlign(displayAlign), 0, end, flags);
        });
        Generics.with(rawSpan.getFontStyle(),
                (fontStyle) -> setSpan.accept(new StyleSpan(fontStyle == FontStyle.ITALIC ? Typeface.ITALIC : Typeface.NORMAL)));
        Generics.with(rawSpan.getFontWeight(),
                (fontWeight) -> setSpan.accept(new StyleSpan(fontWeight == FontWeight.BOLD ? Typeface.BOLD : Typeface.NORMAL)));
        // The predicate limits this to UNDERLINE; other decorations add no span.
        Generics.with(rawSpan.getTextDecoration(), (textDecoration) -> textDecoration == TextDecoration.UNDERLINE,
                (textDecoration) -> setSpan.accept(new UnderlineSpan()));
        Generics.with(rawSpan.getColor(), (color) -> setSpan.accept(new ForegroundColorSpan(color)));
        Generics.with(rawSpan.getBackgroundColor(), (bgColor) -> setSpan.accept(new BackgroundColorSpan(bgColor)));
        // The length value is truncated to whole pixels, e.g. 18.7 becomes 18; only getValue is
        // read, not the unit.
        Generics.with(rawSpan.getFontSize(), (size) -> setSpan.accept(new AbsoluteSizeSpan((int) size.getValue())));
        setSpan.accept(new RelativeSizeSpan(fontSize));
        return span;
    }

    @SuppressLint("RtlHardcoded")
    private static int gravityForTextAlignment(TextAlign textAlign) {
        // UNDEFINED and any other value give NO_GRAVITY, contributing no horizontal bits to the
        // combined gravity.
        switch (textAlign) {
            case LEFT:
                return Gravity.LEFT;
            case CENTER:
                return Gravity.CENTER_HORIZONTAL;
            case RIGHT:
                return Gravity.RIGHT;
            case START:
                return Gravity.START;
            case END:
                return Gravity.END;
            case UNDEFINED:
            default:
                return Gravity.NO_GRAVITY;
        }
    }

    @SuppressLint("RtlHardcoded")
    private static AlignmentSpan.Standard spanAlignForDisplayAlign(DisplayAlign displayAlign) {
        // BEFORE aligns to the paragraph's normal side and AFTER to the opposite side; null or any
        // other value centers.
        return displayAlign == BEFORE ?
                new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL) :
                (displayAlign == AFTER ?
                        new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE) :
                        new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER));
    }

    private static int gravityForDisplayAlign(DisplayAlign align) {
        // Null or any value other than BEFORE or AFTER centers the block vertically.
        return align == BEFORE ? Gravity.TOP : (align == AFTER ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
    }

    public void setSafePaddingWidth(Length safePaddingWidth) {
        // Passed straight through; this adapter keeps no copy of the padding.
        captionDisplay.setSafePaddingWidth(safePaddingWidth);
    }

    /**
     * Sink the adapter writes to: accept calls setText, setTextGravity and
     * setOriginAndExtentCoordinates in that order, while setStyle is driven only by the style
     * signal.
     */
    public interface CaptionDisplay {
        void setSafePaddingWidth(Length safePaddingWidth);

        void setStyle(CaptionStyle style);

        void setOriginAndExtentCoordinates(Length originX, Length originY, Length extentX, Length extentY);

        void setText(List<CharSequence> lines);

        void setTextGravity(int gravity);
    }

    public Caption transformCue(List<CharSequence> rawCue) {
        // An empty list, or one whose first entry has no characters, gives Caption.EMPTY even if
        // later entries hold text.
        if (rawCue.isEmpty() || rawCue.get(0).length() <= 0) {
            return Caption.EMPTY;
        }
        List<Span> span = new ArrayList<>();
        List<List<Span>> line = new ArrayList<>();
        // All cue entries go into one span list and so form a single caption line. For example,
        // ["Hello", "World"] becomes one line whose spans buildLines appends into "HelloWorld"
        // before whitespace collapse.
        for (CharSequence aRawCue : rawCue) {
            span.add(new Span(aRawCue.toString()));
        }

        line.add(span);
        Region region = new Region();
        // The region is centered and bottom-aligned. The caption's own text align is also set to
        // CENTER, since accept reads text align from the caption itself.
        region.setTextAlign(TextAlign.CENTER);
        region.setDisplayAlign(AFTER);

        Caption transformedCaption = new Caption(line, region);
        transformedCaption.setTextAlign(TextAlign.CENTER);
        return transformedCaption;
    }
}
