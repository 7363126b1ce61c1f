/*
 * Extends the base game view only by filling the bound error title and description with fixed
 * string resources when setContentView calls setupErrorContainer.
 */
package com.obvitro.blue.ui.game.activities.mvp;

import com.nickappintl.android.nickjr.R;

public class GameActivityViewImpl extends BaseGameActivityViewImpl<GameActivityPresenter> implements
    GameActivityView {


    public GameActivityViewImpl(GameActivityPresenter presenter) {
        super(presenter);
    }

    @Override
    void setupErrorContainer() {
        errorTitle.setText(R.string.error_game_isnt_available);
        errorDescription.setText(R.string.choose_another_one_to_play);
    }
}
