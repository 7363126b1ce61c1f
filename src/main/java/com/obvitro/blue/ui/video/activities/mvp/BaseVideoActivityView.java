/*
 * Defines the core calls any video activity view answers: inflating and binding its layout into an
 * Activity, filling title, description, tune-in text and TV rating, exposing the player root view,
 * and driving the related tray's click listener and scrolling.
 */
package com.obvitro.blue.ui.video.activities.mvp;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.obvitro.blue.ui.video.adapters.BaseRelatedTrayAdapter;
import com.obvitro.olmec.common.models.NickTVRating;

public interface BaseVideoActivityView {

    void setContentView(Activity activity);

    void setTitle(String title);

    void setDescription(String description);

    void setTuneInText(String tuneInText);

    ViewGroup getVideoPlayerRootView();

    void setRelatedTrayItemsClickListener(@Nullable BaseRelatedTrayAdapter.OnItemClickListener clickListener);

    void setTVRating(NickTVRating rating);

    void smoothScrollToPosition(int position);

    void setTopFrameVisibility(boolean visibility);

}
