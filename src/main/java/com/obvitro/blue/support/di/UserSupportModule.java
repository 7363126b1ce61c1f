/*
 * Wires the user-support stack: preference-backed Breadcrumbs feed a custom-data collector, which
 * together with the app config builds the Helpshift config provider, which in turn goes into
 * NickHelpshiftManager alongside the grown-ups reporter, notification manager, crash manager,
 * scheduler wrapper and user. The same NickHelpshiftManager is then handed out under both the
 * UserSupportInitializer and UserSupportManager types. No method here carries a scope annotation,
 * so this module by itself does not make any of these objects shared.
 */
package com.obvitro.blue.support.di;

import android.app.NotificationManager;

import com.obvitro.blue.common.time.Clock;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.support.NickHelpshiftConfigProvider;
import com.obvitro.blue.support.NickHelpshiftManager;
import com.obvitro.blue.support.UserSupportInitializer;
import com.obvitro.blue.support.UserSupportManager;
import com.obvitro.blue.support.breadcrumbs.Breadcrumbs;
import com.obvitro.blue.support.customdata.HelpshiftCustomDataCollector;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.user.NickUser;
import com.obvitro.olmec.common.distribution.NickCrashManager;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.common.support.NickSharedPrefManager;

import dagger.Module;
import dagger.Provides;

@Module
public class UserSupportModule {

    @Provides
    public Breadcrumbs provideBreadcrumbs(NickSharedPrefManager prefManager) {
        // Breadcrumbs gets only the preference manager, which it uses to read and write its stored
        // names.
        return new Breadcrumbs(prefManager);
    }

    @Provides
    public HelpshiftCustomDataCollector provideHelpshiftCustomDataCollector(
            TVEAuthManager tveAuthManager,
            Clock clock,
            Breadcrumbs breadcrumbs,
            NickUser nickUser,
            NickAppConfig nickAppConfig) {

        // The breadcrumbs argument is the object built by provideBreadcrumbs above, so the
        // collector receives the preference-backed store.
        return new HelpshiftCustomDataCollector(
                tveAuthManager,
                clock,
                breadcrumbs,
                nickUser,
                nickAppConfig);
    }

    @Provides
    public NickHelpshiftConfigProvider provideNickHelpshiftConfigProvider(
            NickAppConfig nickAppConfig,
            HelpshiftCustomDataCollector helpshiftCustomDataCollector) {

        // The collector built above is passed in here, linking the breadcrumbs to the Helpshift
        // configuration.
        return new NickHelpshiftConfigProvider(nickAppConfig, helpshiftCustomDataCollector);
    }

    @Provides
    public NickHelpshiftManager provideNickHelpshiftManager(
            NickHelpshiftConfigProvider helpshiftConfigProvider,
            GrownupsReporter grownupsReporter,
            NotificationManager notificationManager,
            NickCrashManager crashManager,
            SchedulersWrapper schedulersWrapper,
            NickUser nickUser) {

        return new NickHelpshiftManager(
                helpshiftConfigProvider,
                grownupsReporter,
                notificationManager,
                crashManager,
                schedulersWrapper,
                nickUser);
    }

    @Provides
    public UserSupportInitializer provideUserSupportInitializer(
            NickHelpshiftManager helpshiftManager) {

        // Returns the manager it is given, so the initializer binding builds nothing itself and
        // rests on provideNickHelpshiftManager.
        return helpshiftManager;
    }

    @Provides
    public UserSupportManager provideUserSupportManager(
            NickHelpshiftManager helpshiftManager) {

        // Same pattern as the initializer: UserSupportManager resolves to the NickHelpshiftManager
        // handed in.
        return helpshiftManager;
    }
}
