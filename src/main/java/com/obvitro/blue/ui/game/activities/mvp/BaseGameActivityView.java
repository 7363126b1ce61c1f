package com.obvitro.blue.ui.game.activities.mvp;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.obvitro.blue.tve.TVEDisplayMessageView;
import com.obvitro.blue.ui.common.mvp.NickView;
import com.obvitro.olmec.game.container.InGameMilestoneReportingHelper;

/**
 * Common view functionality
 */
public interface BaseGameActivityView<P extends BaseGameActivityPresenter>
    extends TVEDisplayMessageView, NickView<P>, InGameMilestoneReportingHelper.JavascriptEvaluator {

    /**
     * Add game content view
     *
     * @param activity
     */
    void addGameContentView(Activity activity);

    /**
     * setup the view
     */
    void setContentView(Activity activity);

    /**
     * show an error on the view
     */
    void showLoadingError();

    /**
     * hide error on the view
     */
    void hideLoadingError();

    /**
     * show or hide progress bar
     */
    void setGameLoadingProgressVisibility(int visibility);

    /**
     * The lifecycle and system events below go straight to the game container. Call them only
     * after addGameContentView, which creates it.
     */
    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * Also requires addGameContentView to have run first.
     */
    void loadUrl(String url);

    void stopLoading();

    void onConfigurationChanged(Configuration newConfig);

    void onStart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onWindowFocusChanged(boolean hasFocus);

    void onNewIntent(Intent intent);

    void onLowMemory();
}
