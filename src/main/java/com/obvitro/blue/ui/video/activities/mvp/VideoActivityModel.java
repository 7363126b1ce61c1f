/*
 * Defines the video screen's model contract. Implementations are set up from a bundle, fetch and
 * page related-tray content, and obtain a playback session for the current video. They pause,
 * resume or cancel their callbacks with the screen's lifecycle, and they save and restore their
 * state; results arrive through the nested Callback.
 */
package com.obvitro.blue.ui.video.activities.mvp;

import android.os.Bundle;

import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.olmec.rest.models.NickContent;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.functional.Optional;

import java.util.List;

public interface VideoActivityModel extends NickModel {

    void setup(Bundle savedInstanceState);
    void fetchRelatedTrayContent();
    void fetchMoreRelatedTrayContent();

    void setCurrentVideoNickContent(NickContent nickContent);
    void fetchCurrentVideoVMNContentSession();

    void resumeCallbackInvocations();
    void pauseCallbackInvocations();
    void cleanup();

    void onSaveInstanceState(Bundle outState, Optional<VMNContentSession> currentSession);
    void onRestoreInstanceState(Bundle savedInstanceState);

    NickContent getCurrentVideoNickContent();
    boolean authRequiredForCurrentNickContent();
    boolean isCurrentVideoContentSimulcast();
    List<NickContent> getRelatedTrayContentCollection();

    /**
     * Each fetch ends in either its success or its failure method; unsupported content types get a
     * separate signal.
     */
    interface Callback {
        void onFetchRelatedTrayContentSuccess(List<NickContent> content);
        void onFetchRelatedTrayContentFailed();

        void onFetchCurrentVideoVMNContentSessionSuccess(VMNContentSession content);
        void onFetchCurrentVideoVMNContentSessionFailed();

        void onUnsupportedVideoContentTypeDetected();
    }
}
