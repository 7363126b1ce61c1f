/*
 * Draws caption lines inside a configurable sub-rectangle of this view by laying out four private
 * TextViews by hand on each draw and drawing their FrameLayout onto the canvas. The setters only
 * store values and invalidate; onDraw reads them all, computes the caption area and text size,
 * routes each line to a TextView chosen by its AlignmentSpan, and places every TextView within the
 * area by gravity.
 */
package com.quadafen.android.player.plugin.captions.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quadafen.android.player.plugin.captions.model.Length;
import com.quadafen.android.player.plugin.captions.model.StyledElement;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CaptionsView extends View implements AndroidCaptionDisplayAdapter.CaptionDisplay {

    private final String TAG = Utils.generateTagFor(this);

    private final Rect captionsRootRect = new Rect();
    private final Rect outputRect = new Rect();

    private List<CharSequence> textList = Collections.emptyList();
    private ArrayList<TextView> textViews;
    private TextView textViewStandard;
    private TextView textViewBottom;
    private TextView textViewCenter;
    private TextView textViewTop;
    private FrameLayout frameLayout;

    /**
     * Origin and extent are fractions of the clip bounds; these defaults cover the whole of it.
     */
    private float originX = 0;
    private float originY = 0;
    private float extentX = 1;
    private float extentY = 1;
    /**
     * Fraction of the caption area height kept clear at top and at bottom; only the line count
     * uses it, and it stays 0 until set.
     */
    private float safePaddingWidth;
    private int textGravity;

    private CaptionStyle style = CaptionStyle.DEFAULT_CAPTION_STYLE;
    /**
     * Rebuilt by setStyle because a BackgroundColorSpan keeps the color it was created with.
     */
    private BackgroundColorSpan highlightSpan = new BackgroundColorSpan(style.textHighlight);

    /**
     * Text size as a fraction of view height at 100% scale: a 1000 px tall view gives 53.3 px.
     */
    private float textHeightFactor = 0.0533f;

    public CaptionsView(Context context) {
        this(context, null);
    }

    public CaptionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CaptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textViews = new ArrayList<>(4);
        textViewStandard = new TextView(context);
        textViewTop = new TextView(context);
        textViewCenter = new TextView(context);
        textViewBottom = new TextView(context);
        textViewTop.setGravity(Gravity.TOP);
        textViewCenter.setGravity(Gravity.CENTER);
        textViewBottom.setGravity(Gravity.BOTTOM);
        textViews.add(textViewStandard);
        textViews.add(textViewTop);
        textViews.add(textViewCenter);
        textViews.add(textViewBottom);
        frameLayout = new FrameLayout(context);
        // Font padding is turned off so no extra padding is added on top of the 1.15 × text size
        // line height that the line-count math assumes.
        for (TextView textView : textViews) {
            textView.setIncludeFontPadding(false);
            frameLayout.addView(textView);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.getClipBounds(captionsRootRect);

        // Example: clip 0,0,1000,500 with origin 0.1,0.8 and extent 0.8,0.2 gives x 100, y 400,
        // right min(900, 1000) = 900 and bottom min(500, 500) = 500.
        int x = captionsRootRect.left + (int) (captionsRootRect.width() * originX);
        int y = captionsRootRect.top + (int) (captionsRootRect.height() * originY);

        // Clamp the extents to the clip bounds
        int width = Math.min((int) (captionsRootRect.width() * extentX) + x, captionsRootRect.right);
        int height = Math.min((int) (captionsRootRect.height() * extentY) + y, captionsRootRect.bottom);

        // width and height hold the right and bottom edges, not sizes, which is what Rect.set
        // expects.
        captionsRootRect.set(x, y, width, height);

        List<CharSequence> lines = textList;

        // Based on the whole view height, not the caption area: height 1000 at P150 gives 1000 ×
        // 0.0533 × 150 / 100 = 79.95 px.
        float textSize = ((float) getHeight() * textHeightFactor * style.textScale.percentage) / 100.0f;
        int permittedLines = getPermittedLines(captionsRootRect.height(), textSize);
        // Never more than the captions hold; it is zero when the area is shorter than one line,
        // and that skips all drawing below.
        int maxLinesPermitted = Math.min(permittedLines, lines.size());

        for (TextView textView : textViews) {
            // setTextSize(float) takes scaled pixels, so the pixel size is divided by
            // scaledDensity to convert it.
            textView.setTextSize(textSize / getContext().getResources().getDisplayMetrics().scaledDensity);
            textView.setMaxLines(maxLinesPermitted);
            // Cleared on every draw because lines are added with append; without this, text from
            // earlier frames would pile up.
            textView.setText("");
        }

        if ((!lines.isEmpty()) && (maxLinesPermitted > 0)) {
            float estimateWidth = 0;
            int maxWidth = captionsRootRect.width();
            for (CharSequence l : lines) {
                // Width of the widest line as measured with the standard view's paint, capped at
                // the area width; the loop stops early once the cap is reached.
                estimateWidth = Math.max(estimateWidth, textViewStandard.getPaint().measureText(l, 0, l.length()));
                if (estimateWidth > maxWidth) {
                    estimateWidth = maxWidth;
                    break;
                }
            }
            // All four views get this same box size; for example, 53.3 px text with 2 lines gives
            // 122.6 px.
            float estimateHeight = textSize * maxLinesPermitted * 1.15f;

            outputRect.setEmpty();

            // Add a line at a time bounded by the permitted line count. There is an assumption here that the
            // font has a line height == 1.15 * text size.
            for (int i = 0; i < lines.size(); i++) {

                CharSequence textString = lines.get(i);

                SpannableString spannableString = new SpannableString(textString);
                AlignmentSpan.Standard[] alignmentSpans;

                // Alignment spans are read before the highlight is added; only the first is used,
                // and it is removed from this copy of the line.
                alignmentSpans = spannableString.getSpans(0, spannableString.length(), AlignmentSpan.Standard.class);
                // wrap gives each line its own span instance: one span object covers only one
                // range in a Spanned, so once the lines are appended together a shared
                // highlightSpan would mark just one of them.
                spannableString.setSpan(CharacterStyle.wrap(highlightSpan), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                if (alignmentSpans.length > 0) {
                    spannableString.removeSpan(alignmentSpans[0]);
                    // ALIGN_NORMAL routes to the top view and ALIGN_OPPOSITE to the bottom view;
                    // any other alignment goes to the center view.
                    if (alignmentSpans[0].getAlignment() == Layout.Alignment.ALIGN_NORMAL) {
                        appendLineToTextView(textViewTop, spannableString);
                    } else if (alignmentSpans[0].getAlignment() == Layout.Alignment.ALIGN_OPPOSITE) {
                        appendLineToTextView(textViewBottom, spannableString);
                    } else {
                        appendLineToTextView(textViewCenter, spannableString);
                    }
                } else {
                    appendLineToTextView(textViewStandard, spannableString);
                }

                if (i >= maxLinesPermitted) {
                    break;
                }
            }

            textViewStandard.setGravity(textGravity);

            for (TextView textView : textViews) {
                // Empty views are set GONE so the FrameLayout does not draw their window-colored
                // background.
                if (textView.getText().toString().isEmpty()) {
                    textView.setVisibility(GONE);
                } else {
                    textView.setVisibility(VISIBLE);
                }
            }

            // Each view is positioned in the caption area by its own gravity, so the top, center
            // and bottom blocks land at those parts of the area.
            layoutTextView(textViewStandard, textGravity, (int) estimateWidth, (int) estimateHeight);
            layoutTextView(textViewBottom, Gravity.BOTTOM, (int) estimateWidth, (int) estimateHeight);
            layoutTextView(textViewCenter, Gravity.CENTER, (int) estimateWidth, (int) estimateHeight);
            layoutTextView(textViewTop, Gravity.TOP, (int) estimateWidth, (int) estimateHeight);

            frameLayout.draw(canvas);

        }

    }

    /**
     * Gravity.apply places a measureWidth × measureHeight box inside captionsRootRect and writes
     * it to outputRect; the view is then measured to exactly that size and laid out there. It
     * relies on onDraw having already narrowed captionsRootRect.
     */
    private void layoutTextView(TextView textView, int textGravity, int measureWidth, int measureHeight) {
        Gravity.apply(textGravity, measureWidth, measureHeight, captionsRootRect, outputRect);
        textView.measure(MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measureHeight, MeasureSpec.EXACTLY));
        textView.layout(outputRect.left, outputRect.top, outputRect.right, outputRect.bottom);
    }

    private static void appendLineToTextView(TextView textView, CharSequence text) {
        if (!textView.getText().toString().isEmpty()) {
            textView.append("\n");
        }
        textView.append(text);
    }

    /**
     * strokeWidth doubles as the shadow offset: RAISED shifts the shadow right, DEPRESSED left,
     * DROP_SHADOW down and right, and UNIFORM uses a centered radius 3 blur. NONE sets radius 0,
     * which removes the shadow.
     */
    private static void configureTextPaintForShadow(TextView textView, CaptionStyle style, float strokeWidth) {
        textView.getPaint().setAntiAlias(true);
        textView.getPaint().setStrokeWidth(strokeWidth);
        if (style.edgeAttribute == CaptionStyle.EdgeAttribute.NONE) {
            textView.setShadowLayer(0, 0, 0, 0);
        } else if (style.edgeAttribute == CaptionStyle.EdgeAttribute.RAISED) {
            textView.setShadowLayer(0.5f, strokeWidth, 0, style.edgeColor);
        } else if (style.edgeAttribute == CaptionStyle.EdgeAttribute.DEPRESSED) {
            textView.setShadowLayer(0.5f, -strokeWidth, 0, style.edgeColor);
        } else if (style.edgeAttribute == CaptionStyle.EdgeAttribute.UNIFORM) {
            textView.setShadowLayer(3, 0, 0, style.edgeColor);
        } else if (style.edgeAttribute == CaptionStyle.EdgeAttribute.DROP_SHADOW) {
            textView.setShadowLayer(1.0f, strokeWidth, strokeWidth, style.edgeColor);
        }
    }

    private void updateView() {
        invalidate();
    }

    /**
     * With textSize 0 the quotient is +Infinity, which casts to Integer.MAX_VALUE, unless the area
     * height is also 0, in which case NaN casts to 0.
     */
    private int getPermittedLines(int rectangleHeight, float textSize) {
        // For example, height 1000, padding 0.1 and text 50 px give (1000 − 200) / 57.5 = 13.9,
        // truncated to 13.
        return (int) ((rectangleHeight - 2 * safePaddingWidth * rectangleHeight) / (textSize * 1.15f));
    }

    @Override
    public void setSafePaddingWidth(Length safePaddingWidth) {
        // Only percent is accepted, so 10% is stored as 0.1; other units are logged and the
        // previous value is kept.
        if (StyledElement.Unit.PERCENT.equals(safePaddingWidth.getUnit())) {
            this.safePaddingWidth = safePaddingWidth.getValue() / 100.0f;
            updateView();
        } else {
            PLog.e(TAG,"Unsupported unit for caption root rectangle safe area.");
        }
    }

    @Override
    public void setStyle(CaptionStyle style) {
        this.style = style;
        // A new span is needed because its color is fixed at construction. Text size and the
        // highlight take effect on the next draw; the other settings go onto the TextViews at
        // once.
        highlightSpan = new BackgroundColorSpan(this.style.textHighlight);
        float strokeWidth = this.style.edgeAttribute == CaptionStyle.EdgeAttribute.DROP_SHADOW || this.style.edgeAttribute == CaptionStyle.EdgeAttribute.UNIFORM ? 3f : 1.5f;
        for (TextView textView : textViews) {
            textView.setBackgroundColor(style.windowColor);
            textView.setTypeface(style.typeface);
            textView.setTextColor(style.textColor);
            configureTextPaintForShadow(textView, style, strokeWidth);
        }
        updateView();
    }

    public CaptionStyle getStyle() {
        return style;
    }

    public List<CharSequence> getText() {
        return textList;
    }

    @Override
    public void setText(List<CharSequence> text) {
            // Any empty list maps to the shared empty list; otherwise the list is copied and
            // wrapped, so later changes by the caller do not reach onDraw. text must not be null.
            textList = text.equals(Collections.emptyList())
                    ? Collections.emptyList()
                    : Collections.unmodifiableList(new ArrayList<>(text));
            updateView();
    }

    @Override
    public void setTextGravity(int gravity) {
        this.textGravity = gravity;
        updateView();
    }

    public void setTextHeightFactor(float textHeightFactor) {
        this.textHeightFactor = textHeightFactor;
        updateView();
    }

    /**
     * Sets the origin and extent of the caption area as fractions (0 to 1) of the view.
     * All four values must be given in percent; otherwise the full view is used.
     * Negative origins are treated as 0 and each extent is clamped so that it does not
     * reach past the far edge.
     */
    @Override
    public void setOriginAndExtentCoordinates(Length originX, Length originY, Length extentX, Length extentY) {

        // Reset first so a rejected call falls back to the full view rather than keeping the
        // previous area.
        this.originX = 0;
        this.originY = 0;
        this.extentX = 1;
        this.extentY = 1;

        if (originX != null && StyledElement.Unit.PERCENT.equals(originX.getUnit())
                && originY != null && StyledElement.Unit.PERCENT.equals(originY.getUnit())
                && extentX != null && StyledElement.Unit.PERCENT.equals(extentX.getUnit())
                && extentY != null && StyledElement.Unit.PERCENT.equals(extentY.getUnit())) {

            this.originX = Math.max(originX.getValue(), 0) / 100.0f;
            this.originY = Math.max(originY.getValue(), 0) / 100.0f;

            // Example: origin 30% and extent 90% give 0.3 and min(0.9, 0.7) = 0.7, so the area
            // ends at the right edge.
            this.extentX = extendAsFractionOfRootRectangle(extentX.getValue() / 100.0f, this.originX);
            this.extentY = extendAsFractionOfRootRectangle(extentY.getValue() / 100.0f, this.originY);

        } else {
            PLog.e(TAG,"Unsupported units for origin or extent values.");
        }
        updateView();
    }

    /**
     * Clamps the extent to the range between 0 and the space left after the origin.
     */
    private float extendAsFractionOfRootRectangle(float extent, float origin) {
        // An origin past the edge, such as 1.2, makes 1.0 - origin negative, so the extent becomes
        // 0.
        return Math.max(0, Math.min(extent, 1.0f - origin));
    }

}
