// Stand-in for the Twitter SDK's TwitterAuthClient (not served; a sign-in service, so a plain stand-in):
// there is no Twitter here, so authorization signs in the one Twitter user of this device at once,
// with a token and secret named after the device's id (the same user on every sign-in of the device).
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    private static final int REQUEST_CODE = 140;

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        callback.success(new Result<>(new TwitterSession(
                new TwitterAuthToken("twitter-user-" + device, "twitter-secret-" + device))));
    }

    public int getRequestCode() {
        return REQUEST_CODE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // authorize starts no activity, so no result belongs to this client
    }
}
