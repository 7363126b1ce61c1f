// Stand-in for ExoPlayer 2's LoadControl (not served at the 2.4 API this code calls); see README,
// "Stand-ins".
package com.google.android.exoplayer2;

public interface LoadControl {
}
