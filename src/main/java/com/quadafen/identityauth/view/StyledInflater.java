/*
 * Builds the input rows of a form. Each inflateAndStyle* method inflates a layout, styles its
 * widget and returns a Pair of the widget, for reading values, and the row's root view, for adding
 * to a layout. Text beside a widget goes through setTextWithLinksToTextView, which applies HTML
 * and turns [label](target) markers into clickable spans that report to a LinkClickListener. The
 * date field is an EditText that can't be typed into and opens a VIPDatePickerDialog instead; that
 * dialog is built on first use, cached in the field's tag, and writes the chosen date back to the
 * field.
 */
package com.quadafen.identityauth.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TypefaceSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.quadafen.identityauth.R;
import com.quadafen.identityauth.util.DateUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("InflateParams")
class StyledInflater {

    /**
     * Receives the target part of a clicked [label](target) marker.
     */
    interface LinkClickListener {
        void onLinkClicked(String url);
    }

    private LayoutInflater inflater;

    StyledInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    Pair<TextView, View> inflateAndStyleBlockText(String text, LinkClickListener linkClickListener) {
        // A null root makes inflate return the layout unattached, for the caller to place.
        View blockText = inflater.inflate(R.layout.vip_dialog_blocktext, null);
        TextView textView = (TextView) blockText.findViewById(R.id.blocktext_textview);
        setTextWithLinksToTextView(textView, text, linkClickListener);
        return new Pair<>(textView, blockText);
    }


    Pair<EditText, View> inflateAndStyleEditText(String hintText, int inputType) {
        View input = inflater.inflate(R.layout.vip_dialog_input, null);
        EditText editText = (EditText) input.findViewById(R.id.input_edittext);
        editText.setHint(hintText);
        setInputTypePreservingTypeface(editText, inputType);
        return new Pair<>(editText, input);
    }

    /**
     * Work around for android issue: EditText loses typeface when setInputType() is called
     */
    private void setInputTypePreservingTypeface(EditText editText, int inputType) {
        Typeface typeface = editText.getTypeface();
        editText.setInputType(inputType);
        editText.setTypeface(typeface);
    }

    Pair<Spinner, View> inflateAndStyleSpinner(String textViewText, String[] spinnerArray, LinkClickListener linkClickListener) {
        View spinnerWithTextView = inflater.inflate(R.layout.vip_dialog_spinner, null);
        Spinner spinner = (Spinner) spinnerWithTextView.findViewById(R.id.spinner_spinner);
        TextView textView = (TextView) spinnerWithTextView.findViewById(R.id.vip_spinner_text);
        setTextWithLinksToTextView(textView, textViewText, linkClickListener);
        spinner.setAdapter(new SpinnerArrayAdapter(inflater.getContext(), spinnerArray));
        return new Pair<>(spinner, spinnerWithTextView);
    }

    Pair<Switch, View> inflateAndStyleSwitch(String text, LinkClickListener linkClickListener) {
        View switchWithTextView = inflater.inflate(R.layout.vip_dialog_switch, null);
        Switch simpleSwitch = (Switch) switchWithTextView.findViewById(R.id.vip_switch);
        TextView textView = (TextView) switchWithTextView.findViewById(R.id.vip_switch_text);
        setTextWithLinksToTextView(textView, text, linkClickListener);
        return new Pair<>(simpleSwitch, switchWithTextView);
    }

    Pair<EditText, View> inflateAndStyleDatePicker(String hintText, boolean disallowFutureDates) {
        // TYPE_CLASS_DATETIME is set, but typing is blocked further down, so the text changes only
        // through the picker.
        final Pair<EditText, View> pair = inflateAndStyleEditText(hintText, InputType.TYPE_CLASS_DATETIME);
        // Opening on focus gain also covers focus that arrives by keyboard navigation instead of a
        // tap.
        pair.first.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus) {
                showDatePicker(pair.first, hintText, disallowFutureDates);
            }
        });
        // On an unfocused field the first tap only requests focus, and the focus listener then
        // opens the picker; a tap on a field that already has focus opens it directly. Returning
        // true consumes every touch event, so the EditText's own touch handling, such as cursor
        // placement, never runs.
        pair.first.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                if (v.hasFocus()) {
                    showDatePicker(pair.first, hintText, disallowFutureDates);
                } else {
                    v.requestFocus();
                }
            }
            return true;
        });
        // disable keyboard if tapped
        pair.first.setKeyListener(null);

        return pair;
    }

    /**
     * With no listener, the HTML-styled text is set as it is. Otherwise each [label](target)
     * marker becomes its label with a click span: for "See [terms](t) now", group 1 is "terms" and
     * group 2 is "t", and the text becomes "See terms now" with "terms" clickable. The matcher
     * walks the unchanged s while replacements shorten the builder, so each marker's start is
     * looked up again with indexOf in the current text.
     */
    private void setTextWithLinksToTextView(TextView view, String text, LinkClickListener linkClickListener) {
        // HTML is applied first, so markers are matched in the rendered text rather than in the
        // markup.
        Spanned s = Html.fromHtml(text);
        if(linkClickListener != null) {
            final String REGEX = "\\[([^\\]]+)]\\(([^\\)]+)\\)";
            Pattern p = Pattern.compile(REGEX);
            final SpannableStringBuilder spannableString = new SpannableStringBuilder(s);
            Matcher m = p.matcher(s);
            while(m.find()) {
                String replace = m.group(0);
                String labelString = m.group(1);
                String url = m.group(2);
                int start = spannableString.toString().indexOf(replace);
                spannableString.replace(start, start + replace.length(), getSpannableLink(labelString, url, linkClickListener));
            }
            view.setText(new SpannableString(spannableString));
            // LinkMovementMethod is what routes taps on a ClickableSpan to its onClick.
            view.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            view.setText(s);
        }
    }

    private Spannable getSpannableLink(String labelString, final String url, final LinkClickListener linkClickListener) {
        Spannable spannable = new SpannableString(labelString);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                linkClickListener.onLinkClicked(url);
            }
        }, 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new TypefaceSpan("Roboto-Light.ttf"), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Hides the soft keyboard first, since focusing the field may have raised it. The dialog is
     * built once per field and kept in its tag, so later openings show the same dialog with its
     * last picked date instead of reading the text again.
     */
    void showDatePicker(EditText editTextDateField, String hintText, boolean disallowFutureDates) {
        InputMethodManager imm = (InputMethodManager) editTextDateField.getContext().getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editTextDateField.getWindowToken(), 0);

        VIPDatePickerDialog datePickerDialog;

        if (editTextDateField.getTag() != null) {
            datePickerDialog = (VIPDatePickerDialog) editTextDateField.getTag();
        } else {
            String dateStr = editTextDateField.getText().toString();
            Calendar c = Calendar.getInstance();
            int year;
            int month;
            int day;

            try {
                // DateUtils here is the project's class; when the field's text fails to parse, the
                // picker starts at today's date instead.
                Calendar date = DateUtils.parseDateToCalendar(inflater.getContext(), dateStr);
                year = date.get(Calendar.YEAR);
                month = date.get(Calendar.MONTH);
                day = date.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException pe) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            }

            VIPDatePickerDialog.OnDateSetListener dateListener = (view, year1, month1, dayOfMonth) -> editTextDateField.setText(DateUtils.parseDateToString(view.getContext(), year1, month1, dayOfMonth));
            // Clearing focus on dismiss lets the next focus gain fire the focus listener and open
            // the picker again.
            DialogInterface.OnDismissListener dismissListener = dialog -> editTextDateField.clearFocus();
            datePickerDialog = new VIPDatePickerDialog(inflater.getContext(), dateListener, year, month, day, disallowFutureDates);
            datePickerDialog.setOnDismissListener(dismissListener);
            datePickerDialog.setTitle(hintText);

            editTextDateField.setTag(datePickerDialog);
        }
        datePickerDialog.show();
    }
}
