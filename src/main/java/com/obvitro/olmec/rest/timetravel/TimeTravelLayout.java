/*
 * Provides a FrameLayout that inflates time_travel_layout into itself. Each of the three
 * constructors inflates it, so the layout gets its children whether it is built in code or from
 * XML attributes.
 */
package com.obvitro.olmec.rest.timetravel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obvitro.olmec.http.R;

public class TimeTravelLayout extends FrameLayout {
    public TimeTravelLayout(Context context) {
        super(context);
        inflate(getContext(), R.layout.time_travel_layout, this);
    }

    public TimeTravelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.time_travel_layout, this);
    }

    public TimeTravelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.time_travel_layout, this);
    }
}
