/*
 * Dagger module that wires the GDPR types. The compliance state is built over the
 * shared-preferences manager, and the helper is built from the user, that state and the schedulers
 * wrapper.
 */
package com.obvitro.blue.application.di.gdpr;

import com.obvitro.blue.gdpr.GDPRComplianceState;
import com.obvitro.blue.gdpr.GDPRHelper;
import com.obvitro.blue.gdpr.VIMNGDPRComplianceState;
import com.obvitro.blue.gdpr.VIMNGDPRHelper;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.Module;
import dagger.Provides;

@Module
public class GDPRModule {

    @Provides
    public GDPRHelper provideGDPRHelper(NickUser nickUser, VIMNGDPRComplianceState vimngdprComplianceState, SchedulersWrapper schedulersWrapper) {
        return new VIMNGDPRHelper(nickUser, vimngdprComplianceState, schedulersWrapper);
    }

    @Provides
    public VIMNGDPRComplianceState provideVIMNGDPRComplianceState(NickSharedPrefManager nickSharedPrefManager) {
        return new VIMNGDPRComplianceState(nickSharedPrefManager);
    }

    /**
     * Binds the GDPRComplianceState interface to whatever VIMNGDPRComplianceState Dagger supplies,
     * so both types resolve through one provider. No scope annotation appears here, so each
     * request builds a new state.
     */
    @Provides
    public GDPRComplianceState provideGDPRComplianceState(VIMNGDPRComplianceState complianceState){
        return complianceState;
    }

}
