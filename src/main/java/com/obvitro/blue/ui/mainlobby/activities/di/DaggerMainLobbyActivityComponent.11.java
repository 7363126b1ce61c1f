package com.obvitro.blue.ui.mainlobby.activities.di;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.config.ApiConfigReadyActionsQueue;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.clicks.ClickTracker;
import com.obvitro.blue.metrics.clicks.ClickableFactory;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.PaginationHelper;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.ui.common.utils.NickApiAsyncCallsHelperFactory;
import com.obvitro.blue.ui.common.utils.ViewSettings;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.mainlobby.activities.BaseMainLobbyActivity;
import com.obvitro.olmec.common.distribution.NewRelicWrapper;
import com.obvitro.olmec.common.rx.SchedulersWrapper;
import com.obvitro.olmec.http.NickConnectivityManager;
import com.obvitro.olmec.media.sound.NickSoundManager;
import com.obvitro.olmec.media.sound.voiceover.VoiceOverPlayer;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;
import com.obvitro.olmec.rest.NickApi;
import com.obvitro.olmec.rest.utils.NickImageSpecHelper;
import com.obvitro.olmec.ui.dialogs.fragments.NickDialogFragmentFactory;
import com.obvitro.olmec.ui.utils.BitmapUtils;
import com.obvitro.olmec.ui.utils.ViewUtils;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component that gets its app-wide objects from the NickAppComponent given to the
 * Builder, and its own bindings from the two lobby modules. Each Provider class below hands one
 * parent binding to this component; none of them builds the object itself.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {
    /**
     * Parent component through which this component reaches app-wide objects.
     */
    private NickAppComponent nickAppComponent;

    /**
     * The Provider classes are static and hold only the parent component, not this component, so a
     * Provider kept by an injected object keeps just the parent reachable.
     */
    private static class com_obvitro_blue_application_di_NickAppComponent_paginationHelper implements Provider<PaginationHelper> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_paginationHelper(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public PaginationHelper get() {
            // Each get() asks the parent again and keeps no copy, so whether callers share one
            // PaginationHelper depends only on how the parent provides it. A null from the parent
            // throws NullPointerException with this message here, not at the injection site.
            return Preconditions.checkNotNull(nickAppComponent.paginationHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_bitmapUtils implements Provider<BitmapUtils> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_bitmapUtils(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public BitmapUtils get() {
            return Preconditions.checkNotNull(nickAppComponent.bitmapUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_nickApiAsyncCallsHelperFactory implements Provider<NickApiAsyncCallsHelperFactory> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_nickApiAsyncCallsHelperFactory(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public NickApiAsyncCallsHelperFactory get() {
            return Preconditions.checkNotNull(nickAppComponent.nickApiAsyncCallsHelperFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo implements Provider<LegalArticleDataRepo> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public LegalArticleDataRepo get() {
            return Preconditions.checkNotNull(nickAppComponent.legalArticleDataRepo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_grownupsReporter implements Provider<GrownupsReporter> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_grownupsReporter(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public GrownupsReporter get() {
            return Preconditions.checkNotNull(nickAppComponent.grownupsReporter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_clickableFactory implements Provider<ClickableFactory> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_clickableFactory(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public ClickableFactory get() {
            return Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_clickTracker implements Provider<ClickTracker> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_clickTracker(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public ClickTracker get() {
            return Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A null Bundle from the parent fails with the same NullPointerException as every other
     * binding here; this component does not treat a missing Bundle as empty.
     */
    private static class com_obvitro_blue_application_di_NickAppComponent_bundle implements Provider<Bundle> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_bundle(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public Bundle get() {
            return Preconditions.checkNotNull(nickAppComponent.bundle(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo implements Provider<GrownupsArticleDataRepo> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public GrownupsArticleDataRepo get() {
            return Preconditions.checkNotNull(nickAppComponent.grownupsArticleDataRepo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_voiceOverPlayer implements Provider<VoiceOverPlayer> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_voiceOverPlayer(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public VoiceOverPlayer get() {
            return Preconditions.checkNotNull(nickAppComponent.voiceOverPlayer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The Handler comes from the parent, so this component controls neither which thread it posts
     * to nor its lifetime.
     */
    private static class com_obvitro_blue_application_di_NickAppComponent_handler implements Provider<Handler> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_handler(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public Handler get() {
            return Preconditions.checkNotNull(nickAppComponent.handler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_newRelicWrapper implements Provider<NewRelicWrapper> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_newRelicWrapper(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public NewRelicWrapper get() {
            return Preconditions.checkNotNull(nickAppComponent.newRelicWrapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_nickConnectivityManager implements Provider<NickConnectivityManager> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_nickConnectivityManager(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public NickConnectivityManager get() {
            return Preconditions.checkNotNull(nickAppComponent.nickConnectivityManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_apiConfigReadyActionsQueue implements Provider<ApiConfigReadyActionsQueue> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_apiConfigReadyActionsQueue(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public ApiConfigReadyActionsQueue get() {
            return Preconditions.checkNotNull(nickAppComponent.apiConfigReadyActionsQueue(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_reportDelegate implements Provider<ReportDelegate> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_reportDelegate(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public ReportDelegate get() {
            return Preconditions.checkNotNull(nickAppComponent.reportDelegate(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper implements Provider<ReportingDataMapper> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public ReportingDataMapper get() {
            return Preconditions.checkNotNull(nickAppComponent.reportingDataMapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_tveAuthManager implements Provider<TVEAuthManager> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_tveAuthManager(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public TVEAuthManager get() {
            return Preconditions.checkNotNull(nickAppComponent.tveAuthManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager implements Provider<NickUserDataManager> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public NickUserDataManager get() {
            return Preconditions.checkNotNull(nickAppComponent.nickUserDataManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gives lobby code the parent's launcher for BaseMainLobbyActivity.
     */
    private static class com_obvitro_blue_application_di_NickAppComponent_mainActivityLauncher implements Provider<BaseMainLobbyActivity.Launcher> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_mainActivityLauncher(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public BaseMainLobbyActivity.Launcher get() {
            return Preconditions.checkNotNull(nickAppComponent.mainActivityLauncher(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_nickDialogFragmentFactory implements Provider<NickDialogFragmentFactory> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_nickDialogFragmentFactory(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public NickDialogFragmentFactory get() {
            return Preconditions.checkNotNull(nickAppComponent.nickDialogFragmentFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_schedulersWrapper implements Provider<SchedulersWrapper> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_schedulersWrapper(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public SchedulersWrapper get() {
            return Preconditions.checkNotNull(nickAppComponent.schedulersWrapper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the application Context from the parent, not an Activity Context.
     */
    private static class com_obvitro_blue_application_di_NickAppComponent_applicationContext implements Provider<Context> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_applicationContext(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(nickAppComponent.applicationContext(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_viewUtils implements Provider<ViewUtils> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_viewUtils(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public ViewUtils get() {
            return Preconditions.checkNotNull(nickAppComponent.viewUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_viewSettings implements Provider<ViewSettings> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_viewSettings(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public ViewSettings get() {
            return Preconditions.checkNotNull(nickAppComponent.viewSettings(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_nickSoundManager implements Provider<NickSoundManager> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_nickSoundManager(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public NickSoundManager get() {
            return Preconditions.checkNotNull(nickAppComponent.nickSoundManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_nickImageSpecHelper implements Provider<NickImageSpecHelper> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_nickImageSpecHelper(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public NickImageSpecHelper get() {
            return Preconditions.checkNotNull(nickAppComponent.nickImageSpecHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_nickAppConfig implements Provider<NickAppConfig> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_nickAppConfig(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public NickAppConfig get() {
            return Preconditions.checkNotNull(nickAppComponent.nickAppConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The NickAppApiConfig binding is read through the parent's nickApiConfig() method.
     */
    private static class com_obvitro_blue_application_di_NickAppComponent_nickApiConfig implements Provider<NickAppApiConfig> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_nickApiConfig(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public NickAppApiConfig get() {
            return Preconditions.checkNotNull(nickAppComponent.nickApiConfig(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class com_obvitro_blue_application_di_NickAppComponent_nickApi implements Provider<NickApi> {
        private final NickAppComponent nickAppComponent;

        com_obvitro_blue_application_di_NickAppComponent_nickApi(NickAppComponent nickAppComponent) {
            this.nickAppComponent = nickAppComponent;
        }

        @Override
        public NickApi get() {
            return Preconditions.checkNotNull(nickAppComponent.nickApi(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Collects the parts the component needs. The lobby module and the parent component are
     * required; the division module is optional.
     */
    public static final class Builder {
        private MainLobbyActivityModule mainLobbyActivityModule;
        private DivisionMainLobbyActivityModule divisionMainLobbyActivityModule;
        private NickAppComponent nickAppComponent;

        /**
         * Private, so a Builder comes only from inside this class.
         */
        private Builder() {}

        /**
         * Checks run in field order: with both required parts missing, the exception names
         * MainLobbyActivityModule, not NickAppComponent. Each call returns a new component, but
         * all components from one Builder share the same module and parent instances.
         */
        public MainLobbyActivityComponent build() {
            // A missing lobby module fails here with IllegalStateException rather than later, when
            // some binding first needs it.
            if (mainLobbyActivityModule == null) {
                throw new IllegalStateException(MainLobbyActivityModule.class.getCanonicalName() + " must be set");
            }
            // The Builder has no setter for this module, so it is always the default instance
            // created here. It is stored in the field, so later build() calls on the same Builder
            // reuse it rather than making another.
            if (divisionMainLobbyActivityModule == null) {
                this.divisionMainLobbyActivityModule = new DivisionMainLobbyActivityModule();
            }
            // Every Provider class in this component reads from the parent, so a component without
            // one could not supply any app-wide object.
            if (nickAppComponent == null) {
                throw new IllegalStateException(NickAppComponent.class.getCanonicalName() + " must be set");
            }
            // The component is created only after all three fields are non-null.
            return new DaggerMainLobbyActivityComponent(this);
        }

        public Builder mainLobbyActivityModule(MainLobbyActivityModule mainLobbyActivityModule) {
            // A null argument throws NullPointerException here, so build() never sees a null it
            // did not start with. Calling this again replaces the earlier module.
            this.mainLobbyActivityModule = Preconditions.checkNotNull(mainLobbyActivityModule);
            return this;
        }

        public Builder nickAppComponent(NickAppComponent nickAppComponent) {
            // Same rule as the module setter: null is rejected at once, and a second call
            // overwrites the first parent.
            this.nickAppComponent = Preconditions.checkNotNull(nickAppComponent);
            return this;
        }
    }
}
