/*
 * Turns the first occurrence of a given substring in a TextView's text into a tappable link. The
 * substring gets the click handler, the link color from resources and a typeface span. The view is
 * then switched to LinkMovementMethod so that taps reach the span.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;
import android.widget.TextView;

import com.quadafen.android.tveauthcomponent.core.R;

public class SpannableUtils {

    public static void setClickableSpan(TextView textView, ClickableSpan clickableSpan, String clickablePart) {

        Resources resources = textView.getContext().getResources();
        // The text is rebuilt from a plain string, so any spans already on the view's text are
        // dropped.
        final String textViewText = textView.getText().toString();
        SpannableString spannableString = new SpannableString(textViewText);
        // Only the first match is linked. If the part is absent, indexOf gives -1 and the check
        // below leaves the view untouched.
        int startIndex = textViewText.indexOf(clickablePart);
        int endIndex = startIndex + clickablePart.length();

        // An empty part gives startIndex 0 and endIndex 0, so nothing is styled or replaced.
        if (startIndex >= 0 && endIndex > 0 && startIndex < endIndex) {
            spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(resources.getColor(R.color.tve_text_link_color)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TypefaceSpan("Roboto-Light.ttf"), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString);
        }
    }

}
