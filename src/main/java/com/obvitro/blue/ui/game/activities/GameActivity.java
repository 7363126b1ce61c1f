/*
 * Concrete game screen that adds sound effects and a critical-error dialog to BaseGameActivity. It
 * builds its own Dagger component, which injects soundPlayer, then ties the player's lifetime to
 * onCreate and onDestroy and plays clips from the back-button and loading-error callbacks. When
 * the critical-error dialog's fragment detaches, the activity finishes itself.
 */
package com.obvitro.blue.ui.game.activities;

import android.os.Bundle;

import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.game.activities.di.DaggerGameActivityComponent;
import com.obvitro.blue.ui.game.activities.di.GameActivityComponent;
import com.obvitro.blue.ui.game.activities.di.GameActivityModule;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityModel;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityPresenter;
import com.obvitro.blue.ui.game.activities.mvp.GameActivityView;
import com.obvitro.olmec.ui.dialogs.NickDialog;

import javax.inject.Inject;

public class GameActivity extends BaseGameActivity<
    GameActivityModel,
    GameActivityView,
    GameActivityComponent> implements GameActivityPresenter {

	@Inject protected GameSoundPlayer soundPlayer;

	public static class Launcher extends BaseGameActivity.Launcher {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Relies on soundPlayer having been injected by the time super.onCreate returns, since
		// setup runs right after it.
		soundPlayer.setup();
	}

	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    soundPlayer.cleanup();
	}

	@Override
	public void onGameLoadingError(String errorMessage) {
		super.onGameLoadingError(errorMessage);
		// runOnUiThread starts the sound on the UI thread whichever thread delivered the error;
		// the base handling has already run by then.
		runOnUiThread(() -> soundPlayer.playGameLoadingError());
	}

	@Override
	public void onBackButtonTouchedDown() {
		super.onBackButtonTouchedDown();
		// The press-down sound follows the base handling, while the press-up sound below plays
		// before it.
		soundPlayer.playButtonPressDown();
	}

	@Override
	public void onBackButtonPressed() {
		soundPlayer.playButtonPressUp();
		super.onBackButtonPressed();
	}

    @Override
    protected GameActivityComponent onBuildDaggerComponent() {
        // Chains the app-wide component with a module built around this activity, so the game
        // bindings can draw on both.
        return DaggerGameActivityComponent
            .builder()
            .nickAppComponent(getDaggerAppComponent())
            .gameActivityModule(new GameActivityModule(this))
            .build();
    }

    @Override
    void injectDaggerComponent(GameActivityComponent component) {
        component.inject(this);
    }

	@Override
	void showCriticalErrorDialog() {
		dialogQueueManager.addAndShowErrorDialog(
			NickAppDialogId.getCriticalGameError(), criticalErrorDialogEventListener);
	}

    @Override
    public void onErrorDialogDismissed() { }

	/**
	 * Created with the activity instance, so it exists before showCriticalErrorDialog hands it to
	 * the dialog queue.
	 */
	private final NickMainBaseDialogFragment.EventsListener criticalErrorDialogEventListener =
	    new NickMainBaseDialogFragment.EventsListener() {
	        @Override
	        public void onFragmentDetached(NickDialog dialog) {
	            super.onFragmentDetached(dialog);
	            // Closes the game screen once the critical-error dialog fragment detaches, after
	            // the base listener's own handling.
	            GameActivity.this.finish();
	        }
	};
}
