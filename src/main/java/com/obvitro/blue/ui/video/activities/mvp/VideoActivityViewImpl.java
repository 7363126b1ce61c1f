/*
 * Video screen view that reuses the base implementation unchanged, except that it lays the related
 * tray out as a single horizontal row.
 */
package com.obvitro.blue.ui.video.activities.mvp;

import android.content.Context;

import com.obvitro.blue.common.vmncomponents.ControlsRootViewIdProvider;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;
import com.obvitro.olmec.ui.layoutmanagers.NickLinearLayoutManager;

public class VideoActivityViewImpl extends BaseMobileVideoActivityViewImpl implements VideoActivityView {

    public VideoActivityViewImpl(VideoActivityPresenter presenter, RelatedTrayAdapter relatedTrayAdapter, ControlsRootViewIdProvider controlsRootViewIdProvider) {
        super(presenter, relatedTrayAdapter, controlsRootViewIdProvider);
    }

    @Override
    protected NickLinearLayoutManager getRelatedTrayLayoutManager(Context context) {
        // Passing false keeps the items in normal order rather than reversed.
        return new NickLinearLayoutManager(context, NickLinearLayoutManager.HORIZONTAL, false);
    }

}
