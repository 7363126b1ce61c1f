/*
 * Grid that sets its column count, spacing and, in wide mode, its own width from an item count and
 * a picker type. The constructor reads android:numColumns from XML, defaulting to 3, and
 * adaptLayout uses that value only as a switch. Wide mode applies when the picker is TABLET or
 * LANDSCAPE and the declared value is not 3. In wide mode adaptLayout writes
 * getLayoutParams().width, so layout params must already exist when it is called.
 */
package com.quadafen.android.tveauthcomponent.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.GridView;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.ui.adapters.TveGridAdapter;

public class TVEGridView extends GridView {

    protected int itemCount;
    /**
     * This is the declared value; setNumColumns in adaptLayout does not change it, and the
     * one-argument constructor leaves it at 0, which counts as not 3.
     */
    private int numColumns;

    public TVEGridView(Context context) {
        super(context);
    }

    public TVEGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TVEGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TVEGridView, defStyle, 0);
        numColumns = array.getInt(R.styleable.TVEGridView_android_numColumns, 3);
        array.recycle();
    }

    public void setItemCount(final int itemCount) {
        this.itemCount = itemCount;
    }

    public void adaptLayout(int columnsNum, TveGridAdapter.PickerType pickerType) {
        int spacing = (int) getResources().getDimension(R.dimen.tve_picker_horizontal_spacing);
        int verticalSpacing = (int) getResources().getDimension(R.dimen.tve_picker_vertical_spacing);
        int topPadding = (int) getResources().getDimension(R.dimen.tve_picker_grid_top_padding);

        // Spacing scales by 3 in wide mode and by 1.5 otherwise; the compound multiplications
        // below truncate to int. Example: a spacing of 10 becomes 30 or 15.
        double factor = (pickerType == TveGridAdapter.PickerType.TABLET || pickerType == TveGridAdapter.PickerType.LANDSCAPE) && (this.getNumOfColumns() != 3) ? 3 : 1.5;

        int width = 0;
        int horizontalSpacing = spacing;
        // Maps the count to columns: 1 gives 1; 2 gives 2; 3 gives 3 in wide mode and otherwise
        // falls through; 4 to 6 give 3 in wide mode and 2 otherwise; 7 to 11 give 4 in wide mode
        // and 3 otherwise; any other value, including 0, gives 1.
        switch (columnsNum) {
            case 1:
                width = 1;
                // Only the 1, 2 and wide-3 cases replace the top padding.
                setPadding(getPaddingLeft(), topPadding, getPaddingRight(), getPaddingBottom());
                break;
            case 2:
                width = 2;
                horizontalSpacing *= factor;
                verticalSpacing *= factor;
                setPadding(getPaddingLeft(), topPadding, getPaddingRight(), getPaddingBottom());
                break;
            case 3:
                if ((pickerType == TveGridAdapter.PickerType.TABLET || pickerType == TveGridAdapter.PickerType.LANDSCAPE) && (this.getNumOfColumns() != 3)) {
                    width = 3;
                    setPadding(getPaddingLeft(), topPadding, getPaddingRight(), getPaddingBottom());
                    break;
                }
                // falls through
            case 4:
            case 5:
            case 6:
                // Wide mode here keeps unscaled spacing; only the narrow branch multiplies by the
                // factor.
                width = 2;
                if ((pickerType == TveGridAdapter.PickerType.TABLET || pickerType == TveGridAdapter.PickerType.LANDSCAPE) && this.getNumOfColumns() != 3) {
                    width = 3;
                } else {
                    horizontalSpacing *= factor;
                    verticalSpacing *= factor;
                }
                break;
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                if ((pickerType == TveGridAdapter.PickerType.TABLET || pickerType == TveGridAdapter.PickerType.LANDSCAPE) && this.getNumOfColumns() != 3) {
                    width = 4;
                } else {
                    width = 3;
                }
                break;
            default:
                width = 1;
                break;
        }

        if ((pickerType == TveGridAdapter.PickerType.TABLET || pickerType == TveGridAdapter.PickerType.LANDSCAPE) && (this.getNumOfColumns() != 3)) {

            int gridViewWidth = 0;
            int itemWidth = (int) getResources().getDimension(R.dimen.tve_picker_grid_item_width);
            // Width is items plus the gaps between them plus the current side padding. Example:
            // item width 100, 3 columns, spacing 10 and padding 16 on each side give 300 + 20 + 32
            // = 352.
            gridViewWidth += itemWidth * width;
            gridViewWidth += (width - 1) * horizontalSpacing;
            gridViewWidth = gridViewWidth + getPaddingLeft() + getPaddingRight();

            this.getLayoutParams().width = gridViewWidth;
        }

        this.setHorizontalSpacing(horizontalSpacing);
        this.setVerticalSpacing(verticalSpacing);

        // The computed value replaces the XML column count, which lives on only in numColumns.
        this.setNumColumns(width);
        requestLayout();
    }

    public int getNumOfColumns() {
        return numColumns;
    }

}
