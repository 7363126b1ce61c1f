/*
 * Hosts an HTML game inside the game activity layout and passes work in both directions.
 * setContentView must run first: it inflates the layout, binds the annotated views and calls the
 * setupErrorContainer hook. addGameContentView then takes the game container from the presenter
 * and attaches it to rootView with a listener that relays game events to the presenter. Every
 * later lifecycle, loading and JavaScript call is passed straight to that container, so calling
 * any of them before addGameContentView fails on a null wrapper. Touches on the back button are
 * turned into presenter calls.
 */
package com.obvitro.blue.ui.game.activities.mvp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTouch;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.tve.TVEDisplayMessageViewHelper;
import com.obvitro.olmec.game.container.HtmlGameViewWrapper;
import com.obvitro.olmec.ui.utils.ViewUtils;

import timber.log.Timber;

public abstract class BaseGameActivityViewImpl<P extends BaseGameActivityPresenter> implements
    BaseGameActivityView<P> {

    @BindView(R.id.game_activity)
    protected ViewGroup rootView;
    @BindView(R.id.game_progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.simple_error_container)
    protected ViewGroup errorContainer;
    @BindView(R.id.simple_error_title)
    protected TextView errorTitle;
    @BindView(R.id.simple_error_description)
    protected TextView errorDescription;
    @BindView(R.id.tve_display_message)
    protected View tveDisplayMessageView;
    @BindView(R.id.game_container_back)
    protected ImageButton gameBackButton;

    private final P presenter;

    /**
     * Null until addGameContentView runs; every delegating method below dereferences it.
     */
    private HtmlGameViewWrapper htmlGameViewWrapper;

    public BaseGameActivityViewImpl(P presenter) {
        super();

        this.presenter = presenter;
    }

    @Override
    public void setContentView(Activity activity) {
        activity.setContentView(R.layout.game_activity);
        ButterKnife.bind(this, activity);
        // Runs after binding, so subclasses can fill the bound error views.
        setupErrorContainer();
    }

    @Override
    public void addGameContentView(Activity activity) {
        htmlGameViewWrapper = presenter.getGameContainer();
        Timber.d("The %s html game view wrapper is being used.", htmlGameViewWrapper.getClass()
            .getSimpleName());
        // rootView is already bound by setContentView, and eventListener is set during
        // construction, so both are ready here.
        htmlGameViewWrapper.setup(activity, rootView, eventListener);
    }

    @Override
    public void onStart() {
        htmlGameViewWrapper.onStart();
    }

    @Override
    public void onRestart() {
        htmlGameViewWrapper.onRestart();
    }

    @Override
    public void onResume() {
        htmlGameViewWrapper.onResume();
    }

    @Override
    public void onPause() {
        htmlGameViewWrapper.onPause();
    }

    @Override
    public void onStop() {
        htmlGameViewWrapper.onStop();
    }

    @Override
    public void onDestroy() {
        htmlGameViewWrapper.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        htmlGameViewWrapper.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        htmlGameViewWrapper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        htmlGameViewWrapper.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onNewIntent(Intent intent) {
        htmlGameViewWrapper.onNewIntent(intent);
    }

    @Override
    public void onLowMemory() {
        htmlGameViewWrapper.onLowMemory();
    }

    @Override
    public void loadUrl(String url) {
        htmlGameViewWrapper.loadUrl(url);
    }

    @Override
    public void stopLoading() {
        htmlGameViewWrapper.stopLoading();
    }

    @Override
    public void evaluateJavascript(String script) {
        htmlGameViewWrapper.evaluateJavascript(script);
    }

    @Override
    public void showLoadingError() {
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingError() {
        // INVISIBLE hides the error but keeps its layout space, unlike GONE.
        errorContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setGameLoadingProgressVisibility(int visibility) {
        progressBar.setVisibility(visibility);
    }

    @OnTouch(value = R.id.game_container_back)
    protected boolean onBackTouched(MotionEvent event) {
        // Returning true for ACTION_DOWN keeps the rest of the gesture coming to this handler, and
        // the pressed state is set and cleared here by hand.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                gameBackButton.setPressed(true);
                presenter.onBackButtonTouchedDown();
                return true;
            case MotionEvent.ACTION_UP:
                gameBackButton.setPressed(false);
                // The release triggers onBackButtonPressed only when ViewUtils.isViewTouched
                // accepts the raw screen coordinates of the lift point; in either case the event
                // is consumed.
                if (ViewUtils.isViewTouched(gameBackButton, event.getRawX(), event.getRawY())) {
                    presenter.onBackButtonPressed();
                }
                return true;
            // A cancelled gesture only clears the pressed look and falls through to return false,
            // without calling the presenter.
            case MotionEvent.ACTION_CANCEL:
                gameBackButton.setPressed(false);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Hook called from setContentView after the views are bound; it is package-private, so only
     * subclasses in this package can override it.
     */
    void setupErrorContainer() {
        // NO OP default implementation
    }

    /**
     * Relays each game container event to the presenter method of the same name, with no extra
     * handling.
     */
    private HtmlGameViewWrapper.EventListener eventListener = new HtmlGameViewWrapper.EventListener() {
        @Override
        public void onCriticalError(Exception exception) {
            presenter.onGameCriticalError(exception);
        }

        @Override
        public void onGameExit() {
            presenter.onGameExit();
        }

        @Override
        public void onGameLoadingStarted() {
            presenter.onGameLoadingStarted();
        }

        @Override
        public void onGameLoadingError(String failingUrl) {
            presenter.onGameLoadingError(failingUrl);
        }

        @Override
        public void onGameLoadingFinished() {
            presenter.onGameLoadingFinished();
        }
    };

    @Override
    public void showTVEDisplayMessage(String message) {
        // Sets the message on the bound TVE message view through the shared helper.
        TVEDisplayMessageViewHelper.setTextAndAnimateView(tveDisplayMessageView, message);
    }
}
