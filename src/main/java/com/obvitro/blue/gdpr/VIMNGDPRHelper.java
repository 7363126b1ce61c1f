/*
 * Decides whether GDPR applies by asking NickUser whether the user is in the EEA, running the
 * lookup on the io scheduler and handling the answer on the ui scheduler. The answer is passed to
 * the callbacks and then saved in the compliance state.
 */
package com.obvitro.blue.gdpr;

import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.common.rx.SchedulersWrapper;

public class VIMNGDPRHelper extends GDPRHelper {

    private final NickUser nickUser;
    private final VIMNGDPRComplianceState gdprComplianceState;
    private final SchedulersWrapper schedulersWrapper;

    public VIMNGDPRHelper(NickUser nickUser,
                          VIMNGDPRComplianceState complianceState,
                          SchedulersWrapper schedulersWrapper) {
        this.nickUser = nickUser;
        this.gdprComplianceState = complianceState;
        this.schedulersWrapper = schedulersWrapper;
    }

    @Override
    public void checkGdprEnabled() {
        nickUser.isInEEA()
                .subscribeOn(schedulersWrapper.io())
                .observeOn(schedulersWrapper.ui())
                .subscribe(inEea -> {
                    setGDPRCompliance(inEea);
                }, error -> {
                    // A failed lookup counts as inside the EEA, so GDPR handling stays on when the
                    // answer is unknown.
                    setGDPRCompliance(true);
                });
    }

    private void setGDPRCompliance(boolean isInEEA) {
        // Callbacks run before the flag is saved, so one that reads the stored flag at that moment
        // still sees the previous value.
        onGDPREnabled(isInEEA);
        gdprComplianceState.setGDPRCompliant(isInEEA);
    }
}
