/*
 * Binds the base tray spacing to the video player's related-tray dimension resources. Each hook
 * returns a fixed resource id, which the base constructor converts to pixels once.
 */
package com.obvitro.blue.ui.video.decorators;

import android.content.res.Resources;

import com.nickappintl.android.nickjr.R;

public class RelatedTrayDecoration extends BaseRelatedTrayDecoration {
    public RelatedTrayDecoration(Resources resources) {
        super(resources);
    }

    @Override
    protected int getLeftFirstMarginId() {
        return R.dimen.video_player_related_tray_item_left_first_margin;
    }

    @Override
    protected int getLeftMarginId() {
        return R.dimen.video_player_related_tray_item_left_margin;
    }

    @Override
    protected int getTopMarginId() {
        return R.dimen.video_player_related_tray_item_top_margin;
    }

    @Override
    protected int getBottomMarginId() {
        return R.dimen.video_player_related_tray_item_bottom_margin;
    }

    @Override
    protected int getRightLastMarginId() {
        // Only the last item in the tray uses this value; every other item gets a zero right
        // offset.
        return R.dimen.video_player_related_tray_item_right_margin_last;
    }
}
