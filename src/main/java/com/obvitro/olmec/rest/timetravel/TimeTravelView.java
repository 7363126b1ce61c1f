/*
 * A compound view that inflates the time-travel layout into itself and exposes its status text,
 * date and time fields, and travel and reset buttons through setters and getters. Each constructor
 * inflates the layout and then looks up the five child views, so every method below depends on the
 * layout containing those IDs. Callers supply all the behaviour: they attach click listeners, push
 * date and time strings in, read them back and enable or disable the buttons. The view keeps no
 * state beyond its child references.
 */
package com.obvitro.olmec.rest.timetravel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvitro.olmec.http.R;

public class TimeTravelView extends LinearLayout {

    /**
     * Set in every constructor after inflation; if the layout lacked one of these IDs,
     * findViewById would return null and the matching setter would throw.
     */
    private TextView timeTravelStatus;
    /**
     * Date and time are only displayed text: the caller fills them with setDateString and
     * setTimeString and reacts to taps through the two click-listener setters.
     */
    private TextView dateEditText;
    private TextView timeEditText;
    private Button travelButton;
    private Button resetButton;

    public TimeTravelView(Context context) {
        super(context);
        // Inflating with this as the root attaches the layout's views as children, which must
        // happen before the findViewById lookups below can find them.
        inflate(getContext(), R.layout.time_travel_view, this);
        timeTravelStatus = (TextView) findViewById(R.id.time_travel_status);
        dateEditText = (TextView) findViewById(R.id.time_travel_date);
        timeEditText = (TextView) findViewById(R.id.time_travel_time);
        travelButton = (Button) findViewById(R.id.time_travel_travel);
        resetButton = (Button) findViewById(R.id.time_travel_reset);
    }

    public TimeTravelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.time_travel_view, this);
        timeTravelStatus = (TextView) findViewById(R.id.time_travel_status);
        dateEditText = (TextView) findViewById(R.id.time_travel_date);
        timeEditText = (TextView) findViewById(R.id.time_travel_time);
        travelButton = (Button) findViewById(R.id.time_travel_travel);
        resetButton = (Button) findViewById(R.id.time_travel_reset);
    }

    public TimeTravelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.time_travel_view, this);
        timeTravelStatus = (TextView) findViewById(R.id.time_travel_status);
        dateEditText = (TextView) findViewById(R.id.time_travel_date);
        timeEditText = (TextView) findViewById(R.id.time_travel_time);
        travelButton = (Button) findViewById(R.id.time_travel_travel);
        resetButton = (Button) findViewById(R.id.time_travel_reset);
    }

    public void setTimeTravelStatus(String string) {
        timeTravelStatus.setText(string);
    }

    public void setDateString(String s) {
        dateEditText.setText(s);
    }

    public void setTimeString(String s) {
        timeEditText.setText(s);
    }

    public void setDateOnClickListener(OnClickListener listener) {
        dateEditText.setOnClickListener(listener);
    }

    public void setTimeOnClickListener(OnClickListener listener) {
        timeEditText.setOnClickListener(listener);
    }

    public void setTravelButtonOnClickListener(OnClickListener listener) {
        travelButton.setOnClickListener(listener);
    }

    public void setResetButtonOnClickListener(OnClickListener listener) {
        resetButton.setOnClickListener(listener);
    }

    public void setTravelButtonEnabled(boolean e) {
        travelButton.setEnabled(e);
    }

    public void setResetButtonEnabled(boolean e) {
        resetButton.setEnabled(e);
    }

    /**
     * Returns the text currently displayed, which is whatever string was last set or the layout's
     * initial text, not parsed input.
     */
    public String getDateString() {
        return dateEditText.getText().toString();
    }

    public String getTimeString() {
        return timeEditText.getText().toString();
    }
}
