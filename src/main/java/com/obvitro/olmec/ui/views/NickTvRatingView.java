/*
 * Shows a TV rating icon by looking up the rating's enum ordinal in a table of drawable resources.
 * Each constructor fills the same six entries after the superclass constructor runs, and
 * setTvRating reads the table to pick the image.
 */
package com.obvitro.olmec.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.widget.ImageView;

import com.obvitro.olmec.R;
import com.obvitro.olmec.common.logging.NLog;
import com.obvitro.olmec.common.models.NickTVRating;

public class NickTvRatingView extends ImageView {

    /**
     * Keys are NickTVRating ordinals rather than the constants themselves; lookups match only
     * because both filling and reading use ordinal().
     */
    private final SparseIntArray imageResMapping = new SparseIntArray();

    /**
     * All three constructors fill an identical table, so a new rating has to be added to each of
     * them.
     */
    public NickTvRatingView(Context context) {
        super(context);
        imageResMapping.put(NickTVRating.TV_G.ordinal(), R.drawable.tvrating_icon_tvg);
        imageResMapping.put(NickTVRating.TV_Y.ordinal(), R.drawable.tvrating_icon_tvy);
        imageResMapping.put(NickTVRating.TV_Y7.ordinal(), R.drawable.tvrating_icon_tvy7);
        imageResMapping.put(NickTVRating.TV_PG.ordinal(), R.drawable.tvrating_icon_tvpg);
        imageResMapping.put(NickTVRating.TV_14.ordinal(), R.drawable.tvrating_icon_tv14);
        imageResMapping.put(NickTVRating.TV_Y7FV.ordinal(), R.drawable.tvrating_icon_tvy7fv);
    }

    public NickTvRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageResMapping.put(NickTVRating.TV_G.ordinal(), R.drawable.tvrating_icon_tvg);
        imageResMapping.put(NickTVRating.TV_Y.ordinal(), R.drawable.tvrating_icon_tvy);
        imageResMapping.put(NickTVRating.TV_Y7.ordinal(), R.drawable.tvrating_icon_tvy7);
        imageResMapping.put(NickTVRating.TV_PG.ordinal(), R.drawable.tvrating_icon_tvpg);
        imageResMapping.put(NickTVRating.TV_14.ordinal(), R.drawable.tvrating_icon_tv14);
        imageResMapping.put(NickTVRating.TV_Y7FV.ordinal(), R.drawable.tvrating_icon_tvy7fv);
    }

    public NickTvRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageResMapping.put(NickTVRating.TV_G.ordinal(), R.drawable.tvrating_icon_tvg);
        imageResMapping.put(NickTVRating.TV_Y.ordinal(), R.drawable.tvrating_icon_tvy);
        imageResMapping.put(NickTVRating.TV_Y7.ordinal(), R.drawable.tvrating_icon_tvy7);
        imageResMapping.put(NickTVRating.TV_PG.ordinal(), R.drawable.tvrating_icon_tvpg);
        imageResMapping.put(NickTVRating.TV_14.ordinal(), R.drawable.tvrating_icon_tv14);
        imageResMapping.put(NickTVRating.TV_Y7FV.ordinal(), R.drawable.tvrating_icon_tvy7fv);
    }

    public void setTvRating(final NickTVRating tvRating) {
        // A null rating is logged and ignored, which leaves whatever image was shown before.
        if (tvRating == null) {
            NLog.d(getClass().getSimpleName(), "Video rating is null.");
            return;
        }

        // SparseIntArray.get returns 0 for a key with no entry, so a rating outside the six mapped
        // ones passes resource id 0 to setImageResource.
        setImageResource(imageResMapping.get(tvRating.ordinal()));
    }
}
