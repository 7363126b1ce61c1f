/*
 * Creates a player content session for content; the model calls the simulcast variant for
 * livestreams and the other method otherwise.
 */
package com.obvitro.blue.ui.video.activities.mvp;

import com.obvitro.olmec.rest.models.NickContent;
import com.quadafen.android.player.model.VMNContentSession;

public interface VideoSessionFactory {
    VMNContentSession createVMNContentSession(NickContent nickContent);
    VMNContentSession createVMNSimulcastContentSession(NickContent nickContent);
}
