/*
 * Lifecycle callbacks plus an activity-result hook that receives only the result code.
 */
package com.obvitro.blue.ui.mainlobby;

public interface MainLobbyActivityTimeTravelExtension {

    void onCreate();

    void onResume();

    void onPause();

    void onDestroy();

    void onActivityResult(int resultCode);
}
