/*
 * Implements the mobile video view by inflating the video_activity layout, binding its widgets
 * with ButterKnife and forwarding touches and clicks to a VideoActivityPresenter, which in turn
 * drives the visibility setters. setContentView must run first, since every other method reads
 * fields that it or the binding assigns. A private isSimulcastVideo flag, false until
 * displaySimulcastView, selects whether the top frame, TV rating and related tray calls act on the
 * regular views or on the optional simulcast ones. displaySimulcastView and displayRegularView
 * also move the media controls between two containers to match. Subclasses supply only the related
 * tray's layout manager.
 */
package com.obvitro.blue.ui.video.activities.mvp;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;
import butterknife.Optional;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.common.vmncomponents.ControlsRootViewIdProvider;
import com.obvitro.blue.ui.common.views.DispatchTouchEventFrameLayout;
import com.obvitro.blue.ui.tve.TVEDisplayMessageViewHelper;
import com.obvitro.blue.ui.video.adapters.BaseRelatedTrayAdapter;
import com.obvitro.blue.ui.video.adapters.RelatedTrayAdapter;
import com.obvitro.blue.ui.video.decorators.RelatedTrayDecoration;
import com.obvitro.blue.ui.video.views.ClosedCaptionsImageView;
import com.obvitro.blue.ui.video.views.VolumeView;
import com.obvitro.olmec.common.models.NickTVRating;
import com.obvitro.olmec.ui.layoutmanagers.NickLinearLayoutManager;
import com.obvitro.olmec.ui.utils.NickRecyclerViewOnScrollToEndListener;
import com.obvitro.olmec.ui.utils.ViewUtils;
import com.obvitro.olmec.ui.views.NickMaxCharPerLineTextView;
import com.obvitro.olmec.ui.views.NickTvRatingView;
import com.quadafen.android.player.view.VideoSurfaceView;

public abstract class BaseMobileVideoActivityViewImpl implements BaseMobileVideoActivityView {

    /**
     * Not bound by ButterKnife: setContentView finds it by the id the ControlsRootViewIdProvider
     * returns and registers the touch listener on it.
     */
    protected DispatchTouchEventFrameLayout controlsRoot;

    @BindView(R.id.video_player_frame)
    protected FrameLayout videoPlayerFrame;

    @BindView(R.id.video_player_root_view)
    protected ViewGroup rootView;

    @BindView(R.id.video_player)
    protected VideoSurfaceView videoPlayerView;

    @BindView(R.id.video_player_title)
    protected TextView titleView;

    @BindView(R.id.video_player_description)
    protected NickMaxCharPerLineTextView descriptionView;

    @BindView(R.id.video_player_tune_in)
    protected TextView tuneInView;

    @BindView(R.id.video_player_tv_rating)
    protected NickTvRatingView tvRatingView;

    @Nullable
    @BindView(R.id.simulcast_video_player_tv_rating)
    protected NickTvRatingView simulcastTvRatingView;

    @BindView(R.id.related_tray)
    protected RecyclerView relatedTrayView;

    @BindView(R.id.volume_view)
    protected VolumeView volumeView;

    @BindView(R.id.video_player_top_frame)
    protected ViewGroup topFrame;

    @Nullable
    @BindView(R.id.simulcast_video_player_top_frame)
    protected ViewGroup simulcastTopFrame;

    @BindView(R.id.video_player_back)
    protected ImageButton videoBackBtnView;

    /**
     * The id comes from the freewheel library's R class, not the app's.
     */
    @BindView(com.quadafen.android.freewheel.R.id.loading_panel)
    protected ProgressBar progressBar;

    @BindView(R.id.error_container)
    protected LinearLayout errorContainer;

    @BindView(R.id.error_additional_container)
    protected View errorAdditionalContainer;

    @BindView(R.id.captions_root)
    protected FrameLayout captionsRoot;

    @BindView(R.id.controls_closed_captions_selector)
    protected ClosedCaptionsImageView ccButton;

    @BindView(R.id.controls_progress_bar)
    protected SeekBar videoSeekBar;

    @BindView(R.id.controls_play_pause)
    protected ImageButton playPauseButton;

    @BindView(R.id.controls_current_time)
    protected TextView currentTimeTextView;

    @BindView(R.id.controls_end_time)
    protected TextView endTimeTextView;

    @BindView(R.id.tve_display_message)
    protected View tveDisplayMessageView;

    @BindView(R.id.video_error_background)
    protected View videoErrorBackground;

    @BindView(R.id.media_controls_top_container)
    protected LinearLayout mediaControlsTopContainer;

    @Nullable
    @BindView(R.id.simulcast_media_controls_top_container)
    protected LinearLayout simulcastMediaControlsTopContainer;

    @Nullable
    @BindView(R.id.error_slate_line_two)
    protected View errorSlateLineTwo;

    private final VideoActivityPresenter presenter;

    private final RelatedTrayAdapter relatedTrayAdapter;

    private final ControlsRootViewIdProvider controlsRootViewIdProvider;

    /**
     * One listener instance built from onControlsRootTouched, so the same object is registered on
     * controlsRoot each time setContentView runs.
     */
    private final DispatchTouchEventFrameLayout.OnDispatchTouchEventListener onDispatchTouchEventListener = this::onControlsRootTouched;

    public BaseMobileVideoActivityViewImpl(VideoActivityPresenter presenter,
                                           RelatedTrayAdapter relatedTrayAdapter,
                                           ControlsRootViewIdProvider controlsRootViewIdProvider) {
        this.presenter = presenter;
        this.relatedTrayAdapter = relatedTrayAdapter;
        this.controlsRootViewIdProvider = controlsRootViewIdProvider;
    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind looks the annotated ids up,
     * and the tray setup and controlsRoot lookup need the bound views.
     */
    @Override public void setContentView(Activity activity) {
        activity.setContentView(R.layout.video_activity);
        ButterKnife.bind(this, activity);
        final NickLinearLayoutManager relatedTrayLayoutManager = getRelatedTrayLayoutManager(activity);
        // The same layout manager goes to this listener and to the tray, so the listener reads
        // positions from the manager that actually lays out the tray.
        relatedTrayView.addOnScrollListener(new NickRecyclerViewOnScrollToEndListener(3, relatedTrayLayoutManager) {
            @Override
            public void onScrolledToEnd() {
                presenter.onLastRelatedTrayItemReached();
            }
        });
        // Reports tray touches to the presenter as controls-root touches and returns false, so the
        // tray never intercepts and keeps scrolling and handling item taps itself.
        relatedTrayView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                onControlsRootTouched(e);
                return false;
            }
        });
        relatedTrayView.setLayoutManager(relatedTrayLayoutManager);
        relatedTrayView.addItemDecoration(new RelatedTrayDecoration(activity.getResources()));
        relatedTrayView.setAdapter(relatedTrayAdapter);
        relatedTrayView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean canReuseUpdatedViewHolder(RecyclerView.ViewHolder viewHolder) {
                //always reuse views to skip the faded in/out animation
                return true;
            }
        });
        controlsRoot = ((DispatchTouchEventFrameLayout) activity.findViewById(controlsRootViewIdProvider.getId()));
        controlsRoot.setListener(onDispatchTouchEventListener);
    }

    protected abstract NickLinearLayoutManager getRelatedTrayLayoutManager(Context context);

    @Override
    public void dismissProgressBar() {
        // INVISIBLE rather than GONE, so the spinner keeps its place in the layout.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setErrorSlateVisibility(boolean visible) {
        errorContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAdditionalErrorSlateVisibility(boolean visible) {
        errorAdditionalContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setDescription(String script) {
        descriptionView.setTextToFormat(script);
    }

    @Override
    public void setTuneInText(String tuneInText) {
        tuneInView.setText(tuneInText);
    }

    /**
     * In simulcast mode only the simulcast rating view is updated; the regular view keeps its last
     * rating until the mode switches back.
     */
    @Override
    public void setTVRating(NickTVRating rating) {
        if (isSimulcastVideo) {
            simulcastTvRatingView.setTvRating(rating);
        } else {
            tvRatingView.setTvRating(rating);
        }
    }

    @Override
    public void setTVRatingVisibility(boolean visibility) {
        int visibilityInt = visibility ? View.VISIBLE : View.GONE;
        if (isSimulcastVideo) {
            simulcastTvRatingView.setVisibility(visibilityInt);
        } else {
            tvRatingView.setVisibility(visibilityInt);
        }
    }

    @Override
    public void setVolumeProgress(int progress) {
        volumeView.setProgress(progress);
    }

    @Override
    public void setVolumeMaxProgress(int progress) {
        volumeView.setMaxProgress(progress);
    }

    @Override
    public void setOnVolumeSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        volumeView.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    @Override
    public void setRelatedTrayItemsClickListener(@Nullable BaseRelatedTrayAdapter.OnItemClickListener clickListener) {
        relatedTrayAdapter.setOnItemClickListener(clickListener);
    }

    @Override
    public boolean isVolumeBarVisible() {
        return volumeView.getVolumeBarVisibility() == View.VISIBLE;
    }

    @Override
    public void setTopFrameVisibility(boolean visibility) {
        final int visibilityInt = visibility ? View.VISIBLE : View.GONE;
        if (isSimulcastVideo) {
            simulcastTopFrame.setVisibility(visibilityInt);
        } else  {
            topFrame.setVisibility(visibilityInt);
        }
    }

    @Override
    public void setTopFrameTextVisibility(boolean visibility) {
        // Uses INVISIBLE, unlike most setters here, so hidden text keeps its space and the top
        // frame does not change size.
        final int visibilityInt = visibility ? View.VISIBLE : View.INVISIBLE;
        titleView.setVisibility(visibilityInt);
        descriptionView.setVisibility(visibilityInt);
        tuneInView.setVisibility(visibilityInt);
    }

    /**
     * The argument goes to setBackgroundResource, so it is a resource id rather than a color
     * value; only the regular top frame is recolored, even in simulcast mode.
     */
    @Override
    public void setTopFrameColor(int colorId) {
        topFrame.setBackgroundResource(colorId);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        relatedTrayView.smoothScrollToPosition(position);
    }

    @Override
    public ViewGroup getVideoPlayerRootView() {
        return rootView;
    }

    /**
     * FLAG_SECURE is passed as both value and mask, so only that bit is turned on; Android then
     * blocks screenshots and showing the window on non-secure displays.
     */
    @Override public void enableDisplayAndScreenshotSecurity(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override public void setAdditionalErrorSlateLineTwoVisibility(boolean isVisible) {
        if (errorSlateLineTwo != null) {
            errorSlateLineTwo.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Ignored in simulcast mode, where displaySimulcastView has already hidden the tray, so a
     * presenter call cannot bring it back there.
     */
    @Override public void setRelatedTrayVisibility(boolean isTrayVisible) {
        if (isSimulcastVideo) {
            return;
        }
        relatedTrayView.setVisibility(isTrayVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void moveCaptionsAboveMediaControls() {
        // Negative because Android's y axis grows downward: a dimension of 48px gives translationY
        // -48, lifting the captions 48px; resetCaptionsPosition sets it back to 0.
        float verticalTranslationValue = -captionsRoot.getResources().getDimensionPixelSize(
                R.dimen.video_player_captions_translation_above_media_controls
        );
        captionsRoot.setTranslationY(verticalTranslationValue);
    }

    @Override
    public void resetCaptionsPosition() {
        captionsRoot.setTranslationY(0);
    }

    @Override
    public ClosedCaptionsImageView getCCButton() {
        return ccButton;
    }

    /**
     * Shared by controlsRoot's dispatch listener and the tray's intercept listener: DOWN reports a
     * started touch, UP or CANCEL a stopped one, and MOVE and other actions are ignored.
     */
    private void onControlsRootTouched(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                presenter.onStartedTouchingControlsRoot();
                return;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                presenter.onStoppedTouchingControlsRoot();
                return;
            default:
                return;
        }
    }

    @OnClick(R.id.controls_touch_pane)
    protected void onControlsRootClicked() {
        presenter.onControlsRootClicked();
    }

    @Override
    public void showTVEDisplayMessage(String message) {
        TVEDisplayMessageViewHelper.setTextAndAnimateView(tveDisplayMessageView, message);
    }

    @Override
    public void setKeepScreenOn(boolean shouldKeepScreenOn) {
        // Set on videoPlayerFrame, so the screen stays on only while that view is shown in the
        // window.
        videoPlayerFrame.setKeepScreenOn(shouldKeepScreenOn);
    }

    @Override
    public void setShowVideoErrorBackgroundVisibility(boolean visible) {
        videoErrorBackground.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Read by the setters above; false by default, so the regular views are used until
     * displaySimulcastView is called.
     */
    private boolean isSimulcastVideo = false;

    /**
     * The flag is set before switchMediaControlsViews, which reads it to choose the container; the
     * tray is hidden directly since setRelatedTrayVisibility now ignores calls.
     */
    @Override public void displaySimulcastView() {
        isSimulcastVideo = true;
        switchTopBarViews(topFrame, simulcastTopFrame);
        switchMediaControlsViews();
        relatedTrayView.setVisibility(View.GONE);
    }

    @Override public void displayRegularView() {
        // Clears the flag first, so the setters return to the regular views even when the layout
        // lacks the simulcast containers and the early return skips the switch; the tray is not
        // reshown here.
        isSimulcastVideo = false;
        if (simulcastMediaControlsTopContainer == null || simulcastTopFrame == null) {
            return;
        }
        switchTopBarViews(simulcastTopFrame, topFrame);
        switchMediaControlsViews();
    }

    /**
     * Returns false so the touch is not consumed and the pane's own handling still runs.
     */
    @OnTouch(R.id.controls_second_touch_pane)
    protected boolean onTopFrameTouchPaneTouched() {
        presenter.onTopFrameTouchPaneTouched();
        return false;
    }

    @OnTouch({R.id.video_player_back, R.id.simulcast_video_player_back})
    @Optional
    protected boolean onBackPressed(View backBtnView, MotionEvent motionEvent) {
        ImageButton button = (ImageButton) backBtnView;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                button.setPressed(true);
                presenter.onStartedTouchingControlsRoot();
                presenter.onBackButtonTouchedDown();
                return true;
            case MotionEvent.ACTION_UP:
                button.setPressed(false);
                presenter.onStoppedTouchingControlsRoot();
                if (ViewUtils.isViewTouched(button, motionEvent.getRawX(), motionEvent.getRawY())) {
                    presenter.onBackButtonPressed();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                button.setPressed(false);
                presenter.onStoppedTouchingControlsRoot();
                return true;
            default:
                return false;
        }
    }

    /**
     * The shown view inherits the hidden one's visibility: if topFrame was VISIBLE,
     * simulcastTopFrame becomes VISIBLE; if topFrame was already GONE, the simulcast frame is left
     * as it was.
     */
    private void switchTopBarViews(View hide, View show) {
        if (hide.getVisibility() == View.VISIBLE) {
            show.setVisibility(View.VISIBLE);
        }
        hide.setVisibility(View.GONE);
    }

    private void switchMediaControlsViews() {
        // A view can have only one parent and addView throws IllegalStateException for a child
        // that still has one, so both containers are cleared to detach the controls from whichever
        // holds them.
        mediaControlsTopContainer.removeAllViews();
        simulcastMediaControlsTopContainer.removeAllViews();
        // In simulcast mode only the volume view is re-added, leaving the play/pause button, time
        // labels, seek bar and CC button out of the hierarchy until the regular layout returns.
        if (isSimulcastVideo) {
            simulcastMediaControlsTopContainer.addView(volumeView);
            volumeView.invalidate();
        } else {
            // The order of these calls becomes the child order in the LinearLayout.
            mediaControlsTopContainer.addView(playPauseButton);
            mediaControlsTopContainer.addView(currentTimeTextView);
            mediaControlsTopContainer.addView(videoSeekBar);
            mediaControlsTopContainer.addView(endTimeTextView);
            mediaControlsTopContainer.addView(volumeView);
            mediaControlsTopContainer.addView(ccButton);
        }
    }
}
