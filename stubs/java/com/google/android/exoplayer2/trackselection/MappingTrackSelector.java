// Stand-in for ExoPlayer 2's MappingTrackSelector (not served at the 2.4 API this code calls); see
// README, "Stand-ins".
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each track group to the renderer of its track type, and selects the video renderer's track
 * adaptively. The stand-in plays no other kind of track, so the other renderers get none.
 */
public class MappingTrackSelector extends TrackSelector {
    private final TrackSelection.Factory adaptiveTrackSelectionFactory;
    private volatile MappedTrackInfo currentMappedTrackInfo;

    MappingTrackSelector(TrackSelection.Factory adaptiveTrackSelectionFactory) {
        this.adaptiveTrackSelectionFactory = adaptiveTrackSelectionFactory;
    }

    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    /** The stand-in decodes no captions, so a text track turned on changes nothing it plays. */
    public final void setSelectionOverride(int rendererIndex, TrackGroupArray groups, SelectionOverride override) {
    }

    @Override
    public final TrackSelectionArray selectTracks(Renderer[] renderers, TrackGroupArray groups) {
        TrackGroupArray[] mapped = new TrackGroupArray[renderers.length];
        TrackSelection[] selections = new TrackSelection[renderers.length];
        for (int r = 0; r < renderers.length; r++) {
            List<TrackGroup> rendererGroups = new ArrayList<>();
            for (int g = 0; g < groups.length; g++) {
                TrackGroup group = groups.get(g);
                if (group.length > 0 && MimeTypes.getTrackType(group.getFormat(0).sampleMimeType) == renderers[r].getTrackType()) {
                    rendererGroups.add(group);
                }
            }
            mapped[r] = new TrackGroupArray(rendererGroups.toArray(new TrackGroup[0]));
            if (!rendererGroups.isEmpty() && renderers[r].getTrackType() == C.TRACK_TYPE_VIDEO) {
                TrackGroup group = rendererGroups.get(0);
                int[] tracks = new int[group.length];
                for (int t = 0; t < tracks.length; t++) tracks[t] = t;
                selections[r] = adaptiveTrackSelectionFactory.createTrackSelection(group, tracks);
            }
        }
        currentMappedTrackInfo = new MappedTrackInfo(mapped);
        return new TrackSelectionArray(selections);
    }

    /** The track groups mapped to each renderer by the last selection. */
    public static final class MappedTrackInfo {
        private final TrackGroupArray[] trackGroups;

        MappedTrackInfo(TrackGroupArray[] trackGroups) {
            this.trackGroups = trackGroups;
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return trackGroups[rendererIndex];
        }
    }

    /** Tracks of one group to play on a renderer, chosen by the given factory. */
    public static final class SelectionOverride {
        public SelectionOverride(TrackSelection.Factory factory, int groupIndex, int... tracks) {
        }
    }
}
