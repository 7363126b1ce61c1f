// Stand-in for ExoPlayer 2's AdaptiveTrackSelection (not served at the 2.4 API this code calls);
// see README, "Stand-ins".
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Selects, when created, the track with the highest bitrate that fits in three quarters of the
 * bandwidth estimate, or the lowest bitrate when none fits.
 */
public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory implements TrackSelection.Factory {
        private final BandwidthMeter bandwidthMeter;

        public Factory(BandwidthMeter bandwidthMeter) {
            this.bandwidthMeter = bandwidthMeter;
        }

        @Override
        public TrackSelection createTrackSelection(TrackGroup group, int... tracks) {
            long allowed = bandwidthMeter.getBitrateEstimate() * 3 / 4;
            Format best = null;
            Format lowest = null;
            for (int track : tracks) {
                Format format = group.getFormat(track);
                if (lowest == null || format.bitrate < lowest.bitrate) lowest = format;
                if (format.bitrate <= allowed && (best == null || format.bitrate > best.bitrate)) best = format;
            }
            Format selected = best != null ? best : lowest;
            return () -> selected;
        }
    }
}
