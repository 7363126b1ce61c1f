/*
 * Fills the @BindView fields of BaseMobileVideoActivityViewImpl from a root view and wires its
 * @OnClick and @OnTouch handlers as listeners, then undoes both in unbind. Required lookups fail
 * when the id is missing, while optional ones leave the field null. The views that get listeners
 * are kept in fields of this object, because unbind needs them to remove the listeners after the
 * target's own fields are cleared.
 */
package com.obvitro.blue.ui.video.activities.mvp;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.video.views.ClosedCaptionsImageView;
import com.obvitro.blue.ui.video.views.VolumeView;
import com.obvitro.olmec.ui.views.NickMaxCharPerLineTextView;
import com.obvitro.olmec.ui.views.NickTvRatingView;
import com.quadafen.android.player.view.VideoSurfaceView;

public class BaseMobileVideoActivityViewImpl_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind, which uses null to detect a second call.
     */
    private BaseMobileVideoActivityViewImpl target;
    /**
     * Views that received a listener, kept so unbind can detach exactly those listeners.
     */
    private View videoBackButton, controlsTouchPane, controlsSecondTouchPane, simulcastVideoBackButton;

    /**
     * The lint suppression covers setting touch listeners without a matching performClick.
     */
    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public BaseMobileVideoActivityViewImpl_ViewBinding(BaseMobileVideoActivityViewImpl target, View source) {
        this.target = target;

        target.videoPlayerFrame = Utils.findRequiredViewAsType(source, R.id.video_player_frame, "field 'videoPlayerFrame'", FrameLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.video_player_root_view, "field 'rootView'", ViewGroup.class);
        target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayerView'", VideoSurfaceView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.video_player_title, "field 'titleView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.video_player_description, "field 'descriptionView'", NickMaxCharPerLineTextView.class);
        target.tuneInView = Utils.findRequiredViewAsType(source, R.id.video_player_tune_in, "field 'tuneInView'", TextView.class);
        target.tvRatingView = Utils.findRequiredViewAsType(source, R.id.video_player_tv_rating, "field 'tvRatingView'", NickTvRatingView.class);
        // Optional lookup: the simulcast rating view is null in layouts without it, which is why
        // the target field is @Nullable.
        target.simulcastTvRatingView = Utils.findOptionalViewAsType(source, R.id.simulcast_video_player_tv_rating, "field 'simulcastTvRatingView'", NickTvRatingView.class);
        target.relatedTrayView = Utils.findRequiredViewAsType(source, R.id.related_tray, "field 'relatedTrayView'", RecyclerView.class);
        target.volumeView = Utils.findRequiredViewAsType(source, R.id.volume_view, "field 'volumeView'", VolumeView.class);
        target.topFrame = Utils.findRequiredViewAsType(source, R.id.video_player_top_frame, "field 'topFrame'", ViewGroup.class);
        target.simulcastTopFrame = Utils.findOptionalViewAsType(source, R.id.simulcast_video_player_top_frame, "field 'simulcastTopFrame'", ViewGroup.class);
        View view;
        // Found as a plain View first, so the same reference is cast into the field and also
        // receives the touch listener.
        view = Utils.findRequiredView(source, R.id.video_player_back, "field 'videoBackBtnView'");
        target.videoBackBtnView = Utils.castView(view, R.id.video_player_back, "field 'videoBackBtnView'", ImageButton.class);
        videoBackButton = view;

        // Forwards every touch to onBackPressed, whose return value decides whether the event is
        // consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return target.onBackPressed(v, event);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, com.quadafen.android.freewheel.R.id.loading_panel, "field 'progressBar'", ProgressBar.class);
        target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", LinearLayout.class);
        target.errorAdditionalContainer = Utils.findRequiredView(source, R.id.error_additional_container, "field 'errorAdditionalContainer'");
        target.captionsRoot = Utils.findRequiredViewAsType(source, R.id.captions_root, "field 'captionsRoot'", FrameLayout.class);
        target.ccButton = Utils.findRequiredViewAsType(source, R.id.controls_closed_captions_selector, "field 'ccButton'", ClosedCaptionsImageView.class);
        target.videoSeekBar = Utils.findRequiredViewAsType(source, R.id.controls_progress_bar, "field 'videoSeekBar'", SeekBar.class);
        target.playPauseButton = Utils.findRequiredViewAsType(source, R.id.controls_play_pause, "field 'playPauseButton'", ImageButton.class);
        target.currentTimeTextView = Utils.findRequiredViewAsType(source, R.id.controls_current_time, "field 'currentTimeTextView'", TextView.class);
        target.endTimeTextView = Utils.findRequiredViewAsType(source, R.id.controls_end_time, "field 'endTimeTextView'", TextView.class);
        target.tveDisplayMessageView = Utils.findRequiredView(source, R.id.tve_display_message, "field 'tveDisplayMessageView'");
        target.videoErrorBackground = Utils.findRequiredView(source, R.id.video_error_background, "field 'videoErrorBackground'");
        target.mediaControlsTopContainer = Utils.findRequiredViewAsType(source, R.id.media_controls_top_container, "field 'mediaControlsTopContainer'", LinearLayout.class);
        target.simulcastMediaControlsTopContainer = Utils.findOptionalViewAsType(source, R.id.simulcast_media_controls_top_container, "field 'simulcastMediaControlsTopContainer'", LinearLayout.class);
        // Plain findViewById, so the field is simply null when the layout has no such view;
        // setAdditionalErrorSlateLineTwoVisibility checks for that.
        target.errorSlateLineTwo = (View) source.findViewById(R.id.error_slate_line_two);
        // This pane has no target field; only its click handler is needed.
        view = Utils.findRequiredView(source, R.id.controls_touch_pane, "method 'onControlsRootClicked'");
        controlsTouchPane = view;
        // The debouncing listener drops clicks that arrive while it is still disabled from the
        // previous one, so a fast double tap reaches onControlsRootClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onControlsRootClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.controls_second_touch_pane, "method 'onTopFrameTouchPaneTouched'");
        controlsSecondTouchPane = view;

        // The handler takes no arguments; only its boolean result is passed back as the touch
        // outcome.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return target.onTopFrameTouchPaneTouched();
            }
        });
        // The simulcast back button exists only in some layouts, so it is wired only when found,
        // sharing onBackPressed with the regular button.
        view = source.findViewById(R.id.simulcast_video_player_back);
        if (view != null) {
            simulcastVideoBackButton = view;

            view.setOnTouchListener(new View.OnTouchListener() {
                @Override public boolean onTouch(View v, MotionEvent event) {
                    return target.onBackPressed(v, event);
                }
            });
        }
    }

    @CallSuper
    @Override public void unbind() {
        // Copying to a local and nulling this.target first makes a second unbind throw instead of
        // running twice.
        BaseMobileVideoActivityViewImpl target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field means the target no longer holds the layout's views after unbind.
        target.videoPlayerFrame = null;
        target.rootView = null;
        target.videoPlayerView = null;
        target.titleView = null;
        target.descriptionView = null;
        target.tuneInView = null;
        target.tvRatingView = null;
        target.simulcastTvRatingView = null;
        target.relatedTrayView = null;
        target.volumeView = null;
        target.topFrame = null;
        target.simulcastTopFrame = null;
        target.videoBackBtnView = null;
        target.progressBar = null;
        target.errorContainer = null;
        target.errorAdditionalContainer = null;
        target.captionsRoot = null;
        target.ccButton = null;
        target.videoSeekBar = null;
        target.playPauseButton = null;
        target.currentTimeTextView = null;
        target.endTimeTextView = null;
        target.tveDisplayMessageView = null;
        target.videoErrorBackground = null;
        target.mediaControlsTopContainer = null;
        target.simulcastMediaControlsTopContainer = null;
        target.errorSlateLineTwo = null;

        // Removing the listeners drops the views' references back to the target through the
        // anonymous listeners.
        videoBackButton.setOnTouchListener(null);
        videoBackButton = null;

        controlsTouchPane.setOnClickListener(null);
        controlsTouchPane = null;

        controlsSecondTouchPane.setOnTouchListener(null);
        controlsSecondTouchPane = null;
        // Null-checked because the simulcast back button may never have been found.
        if (simulcastVideoBackButton != null) {
            simulcastVideoBackButton.setOnTouchListener(null);
            simulcastVideoBackButton = null;
        }
    }
}
