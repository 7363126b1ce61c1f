package com.quadafen.android.tveauthcomponent.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

public class UiInteractionsUtils {

    /**
     * Does nothing if either argument is null or the device reports a hardware keyboard. Otherwise
     * it hides the soft keyboard for the window behind the token.
     */
    public static void hideVirtualKeyboard(final Context context, final IBinder windowToken) {
        boolean isKeyboardNeeded = false;
        if (context != null && windowToken != null) {

            //Let's check if the configuration has keyboard property set to "nokeys":
            //such devices have no hardware keyboard, so the soft keyboard is the one to hide
            if (context.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS) {
                isKeyboardNeeded = true;
            }
            if (isKeyboardNeeded) {
                // The service is taken from the application context, not the one passed in.
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }
}
