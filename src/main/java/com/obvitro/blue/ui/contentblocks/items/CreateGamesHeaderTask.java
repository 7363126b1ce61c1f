/*
 * Contract for an asynchronous job that prepares the games header inside a root view and reports
 * completion through Callback; stop cancels it.
 */
package com.obvitro.blue.ui.contentblocks.items;

import android.view.View;

public interface CreateGamesHeaderTask {

    void start(Callback callback, View rootView);

    void stop();

    interface Callback {

        void onGamesHeaderReady();
    }
}
