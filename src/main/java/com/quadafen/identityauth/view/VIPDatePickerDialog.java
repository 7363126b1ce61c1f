/*
 * An AlertDialog that wraps a DatePicker from a custom layout, with OK and Cancel buttons labelled
 * from string resources. OK reports the picked year, month and day to an OnDateSetListener. The
 * title follows the picked date unless the picker shows its calendar view. The date is kept in the
 * instance-state bundle under year, month and day keys, so it survives recreation.
 */
package com.quadafen.identityauth.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.quadafen.identityauth.R;

import java.util.Calendar;

public class VIPDatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    private final DatePicker mDatePicker;
    private final OnDateSetListener mDateSetListener;
    /**
     * Starts true, so the first update made with the calendar view shown sets the generic title.
     */
    private boolean mTitleNeedsUpdate = true;

    /**
     * A theme id of 0 on Lollipop or later is replaced by the current theme's
     * datePickerDialogTheme attribute; a non-zero id, or 0 on earlier versions, passes through
     * unchanged.
     */
    private static int resolveDialogTheme(Context context, int themeResId) {
        if(themeResId == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.datePickerDialogTheme, outValue, true);
            return outValue.resourceId;
        } else {
            return themeResId;
        }
    }

    public VIPDatePickerDialog(Context context,
                               int theme,
                               OnDateSetListener listener,
                               int year, int month, int dayOfMonth,
                               boolean disallowFutureDates) {
        super(context, resolveDialogTheme(context, theme));
        mDateSetListener = listener;
        // getContext() returns the themed context built by super, so the layout and strings use
        // the resolved theme.
        Context themeContext = getContext();
        final LayoutInflater inflater = LayoutInflater.from(themeContext);
        final View view = inflater.inflate(R.layout.vip_dialog_date_picker, null);
        setView(view);
        setButton(BUTTON_POSITIVE, themeContext.getString(R.string.vip_dialog_date_picker_ok), this);
        setButton(BUTTON_NEGATIVE, themeContext.getString(R.string.vip_dialog_date_picker_cancel), this);

        mDatePicker = (DatePicker) view.findViewById(R.id.vip_date_picker);
        // Registering this dialog as the change listener lets onDateChanged keep the title in step
        // with the picker.
        mDatePicker.init(year, month, dayOfMonth, this);
        if (disallowFutureDates) {
            // The limit is the moment the dialog is built, so a dialog that is cached and shown
            // again later keeps that earlier limit.
            mDatePicker.setMaxDate(System.currentTimeMillis());
        }
        // Reads the date back from the picker instead of the arguments, since the two can differ
        // once a max date is set.
        updateTitle(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
    }

    public VIPDatePickerDialog(Context context,
                               OnDateSetListener listener,
                               int year, int month, int dayOfMonth,
                               boolean disallowFutureDates) {
        this(context, 0, listener, year, month, dayOfMonth, disallowFutureDates);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        // Re-initialising keeps the picker's stored date and listener in step before the title is
        // updated.
        mDatePicker.init(year, month, day, this);
        updateTitle(year, month, day);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                if (mDateSetListener != null) {
                    mDatePicker.clearFocus();
                    mDateSetListener.onDateSet(mDatePicker,
                            mDatePicker.getYear(),
                            mDatePicker.getMonth(),
                            mDatePicker.getDayOfMonth());
                }
                break;
            case BUTTON_NEGATIVE:
                dialog.cancel();
                break;
        }
    }

    /**
     * Month is zero-based, as Calendar.MONTH expects. With the calendar view hidden, the title is
     * the formatted date with abbreviated weekday and month. With it shown, the generic title is
     * set only while the flag is true, and the flag is then cleared, so repeated changes don't set
     * it again; a date title sets the flag back.
     */
    private void updateTitle(int year, int month, int day) {
        if (!mDatePicker.getCalendarViewShown()) {
            final Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            final String title = DateUtils.formatDateTime(getContext(),
                    calendar.getTimeInMillis(), DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY |
                            DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH | DateUtils.FORMAT_ABBREV_WEEKDAY);
            setTitle(title);
            mTitleNeedsUpdate = true;
        } else {
            if (mTitleNeedsUpdate) {
                mTitleNeedsUpdate = false;
                setTitle(R.string.vip_date_picker_dialog_title);
            }
        }
    }

    @Override
    public Bundle onSaveInstanceState() {
        final Bundle state = super.onSaveInstanceState();
        state.putInt("year", mDatePicker.getYear());
        state.putInt("month", mDatePicker.getMonth());
        state.putInt("day", mDatePicker.getDayOfMonth());
        return state;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key reads as 0.
        final int year = savedInstanceState.getInt("year");
        final int month = savedInstanceState.getInt("month");
        final int day = savedInstanceState.getInt("day");
        mDatePicker.init(year, month, day, this);
    }

    interface OnDateSetListener {

        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);

    }
}
