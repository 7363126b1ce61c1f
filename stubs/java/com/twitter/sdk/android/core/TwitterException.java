// Stand-in for the Twitter SDK's TwitterException (not served).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
}
