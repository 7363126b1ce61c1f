package com.obvitro.blue.ui.mainlobby.activities.di;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.language.LanguageConverter;
import com.obvitro.blue.common.locale.AppLanguageProvider;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.TVESignInSuccessDialogFragment;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.TVESignInSuccessDialogFragment_MembersInjector;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentComponent;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule_ProvideModelFactory;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule_ProvideProviderLogoHelperFactory;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentModule_ProvideViewFactory;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentModel;
import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.mvp.TVESignInSuccessDialogFragmentView;
import com.obvitro.blue.metrics.reporting.ChangeLanguageReporter;
import com.obvitro.blue.tve.ProviderLogoHelper;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment_MembersInjector;
import com.obvitro.blue.ui.common.mvp.NickModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.ChangeLanguageDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.adapter.LanguageMenuAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideChangeLanguageReporterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideLanguageConverterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideLanguageMenuAdapterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvidePoEditorLanguageProviderFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentModule_ProvideSelectedLanguageProviderFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.POEditorLanguageProvider;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.RestartAppOnLanguageChangeDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.RestartAppOnLanguageChangeDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule_ProvideAppRestartFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule_ProvideIntentFactoryFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.mvp.RestartAppOnLanguageChangeDialogFragmentView;
import com.obvitro.olmec.common.application.AppRestart;
import com.obvitro.olmec.common.application.IntentFactory;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component for the main lobby. The nested fragment components are inner classes,
 * so they read this object's nickAppComponent and provider fields directly. Those fields must be
 * assigned before any fragment component calls inject.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {

    /**
     * Source of the app-wide objects. The fragment injectors ask it anew on every inject call
     * instead of caching the results here.
     */
    private NickAppComponent nickAppComponent;

    private com_obvitro_blue_application_di_NickAppComponent_tveAuthManager tveAuthManagerProvider;

    private Provider<NickDialogManager> provideNickDialogManagerProvider;

    private com_obvitro_blue_application_di_NickAppComponent_nickAppConfig nickAppConfigProvider;

    private com_obvitro_blue_application_di_NickAppComponent_nickUserDataManager nickUserDataManagerProvider;

    private com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper reportingDataMapperProvider;

    private com_obvitro_blue_application_di_NickAppComponent_reportDelegate reportDelegateProvider;

    /**
     * Object graph for one TVESignInSuccessDialogFragment. Each instance keeps its own memoized
     * view, logo helper and model, so a new instance yields new objects.
     */
    private final class TVESignInSuccessDialogFragmentComponentImpl implements TVESignInSuccessDialogFragmentComponent {
        private TVESignInSuccessDialogFragmentModule tVESignInSuccessDialogFragmentModule;

        private Provider<TVESignInSuccessDialogFragmentView> provideViewProvider;

        private Provider<ProviderLogoHelper> provideProviderLogoHelperProvider;

        private Provider<TVESignInSuccessDialogFragmentModel> provideModelProvider;

        /**
         * A null module is rejected in initialize, so construction fails with NullPointerException
         * before any provider exists.
         */
        private TVESignInSuccessDialogFragmentComponentImpl(TVESignInSuccessDialogFragmentModule tVESignInSuccessDialogFragmentModuleParam) {
            this.initialize(tVESignInSuccessDialogFragmentModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TVESignInSuccessDialogFragmentModule tVESignInSuccessDialogFragmentModuleParam) {

            // Fails fast with NullPointerException; every factory below reads this field.
            this.tVESignInSuccessDialogFragmentModule = Preconditions.checkNotNull(tVESignInSuccessDialogFragmentModuleParam);

            // DoubleCheck memoizes, so every get() on this provider returns the same view for the
            // life of this component.
            this.provideViewProvider = DoubleCheck.provider(TVESignInSuccessDialogFragmentModule_ProvideViewFactory
                    .create(tVESignInSuccessDialogFragmentModule));

            // Must come after provideViewProvider is assigned, because the factory keeps the
            // field's value as it is now. Swapping the order would hand it null and fail on first
            // use. The logo helper therefore sees the same view that is injected into the
            // fragment.
            this.provideProviderLogoHelperProvider = DoubleCheck.provider(TVESignInSuccessDialogFragmentModule_ProvideProviderLogoHelperFactory
                    .create(tVESignInSuccessDialogFragmentModule, tveAuthManagerProvider, provideViewProvider));

            // Depends on the logo helper, so this assignment has to follow the one above.
            this.provideModelProvider = DoubleCheck.provider(TVESignInSuccessDialogFragmentModule_ProvideModelFactory
                    .create(tVESignInSuccessDialogFragmentModule, provideProviderLogoHelperProvider));
        }

        @Override
        public void inject(TVESignInSuccessDialogFragment tveSignInSuccessDialogFragment) {
            injectTVESignInSuccessDialogFragment(tveSignInSuccessDialogFragment);
        }

        /**
         * The model is fetched first. Its provider chain builds the logo helper and the view, and
         * memoization makes the later view lookup return that same view.
         */
        private TVESignInSuccessDialogFragment injectTVESignInSuccessDialogFragment(TVESignInSuccessDialogFragment instance) {
            NickMainBaseDialogFragment_MembersInjector.injectModel(instance, provideModelProvider.get());
            NickMainBaseDialogFragment_MembersInjector.injectView(instance, provideViewProvider.get());
            NickMainBaseDialogFragment_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
            // If the app component returns null for any of these, the fragment is not injected. A
            // NullPointerException with this message is thrown part-way, and the earlier fields
            // stay set.
            NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
            NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
            NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(), "Cannot return null from a non-@Nullable component method"));
            NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.tapAwayClickTracker(), "Cannot return null from a non-@Nullable component method"));
            // Only this fragment type receives the schedulers. The members shared with other
            // dialog fragments are set above.
            TVESignInSuccessDialogFragment_MembersInjector.injectSchedulers(instance, Preconditions.checkNotNull(nickAppComponent.schedulersWrapper(), "Cannot return null from a non-@Nullable component method"));
            return instance;
        }
    }

    /**
     * Object graph for one RestartAppOnLanguageChangeDialogFragment. The model, view, restart and
     * intent factory are each created at most once per instance.
     */
    private final class RestartAppOnLanguageChangeDialogFragmentComponentImpl implements RestartAppOnLanguageChangeDialogFragmentComponent {
        private RestartAppOnLanguageChangeDialogFragmentModule restartAppOnLanguageChangeDialogFragmentModule;

        private Provider<NickModel> provideRestartAppOnLanguageChangeFragmentModelProvider;

        private Provider<RestartAppOnLanguageChangeDialogFragmentView> provideRestartAppOnLanguageChangeFragmentViewProvider;

        private Provider<AppRestart> provideAppRestartProvider;

        private Provider<IntentFactory> provideIntentFactoryProvider;

        private RestartAppOnLanguageChangeDialogFragmentComponentImpl(RestartAppOnLanguageChangeDialogFragmentModule restartAppOnLanguageChangeDialogFragmentModuleParam) {
            this.initialize(restartAppOnLanguageChangeDialogFragmentModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final RestartAppOnLanguageChangeDialogFragmentModule restartAppOnLanguageChangeDialogFragmentModuleParam) {

            // These four factories take only the module. Unlike the other components, their
            // assignment order does not matter.
            this.restartAppOnLanguageChangeDialogFragmentModule = Preconditions.checkNotNull(restartAppOnLanguageChangeDialogFragmentModuleParam);

            this.provideRestartAppOnLanguageChangeFragmentModelProvider = DoubleCheck.provider(RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentModelFactory
                    .create(restartAppOnLanguageChangeDialogFragmentModule));

            this.provideRestartAppOnLanguageChangeFragmentViewProvider = DoubleCheck.provider(RestartAppOnLanguageChangeDialogFragmentModule_ProvideRestartAppOnLanguageChangeFragmentViewFactory
                    .create(restartAppOnLanguageChangeDialogFragmentModule));

            this.provideAppRestartProvider = DoubleCheck.provider(RestartAppOnLanguageChangeDialogFragmentModule_ProvideAppRestartFactory
                    .create(restartAppOnLanguageChangeDialogFragmentModule));

            this.provideIntentFactoryProvider = DoubleCheck.provider(RestartAppOnLanguageChangeDialogFragmentModule_ProvideIntentFactoryFactory
                    .create(restartAppOnLanguageChangeDialogFragmentModule));
        }

        @Override
        public void inject(RestartAppOnLanguageChangeDialogFragment restartAppOnLanguageChangeDialogFragment) {
            injectRestartAppOnLanguageChangeDialogFragment(restartAppOnLanguageChangeDialogFragment);
        }

        /**
         * Injects the shared dialog-fragment members first, then the restart-specific ones. The
         * model is typed as NickModel, so nothing here depends on a more specific model type.
         */
        private RestartAppOnLanguageChangeDialogFragment injectRestartAppOnLanguageChangeDialogFragment(RestartAppOnLanguageChangeDialogFragment instance) {
            NickMainBaseDialogFragment_MembersInjector.injectModel(instance, provideRestartAppOnLanguageChangeFragmentModelProvider.get());
            NickMainBaseDialogFragment_MembersInjector.injectView(instance, provideRestartAppOnLanguageChangeFragmentViewProvider.get());
            NickMainBaseDialogFragment_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
            NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
            NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
            NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(), "Cannot return null from a non-@Nullable component method"));
            NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.tapAwayClickTracker(), "Cannot return null from a non-@Nullable component method"));
            // The same AppRestart instance is returned for every fragment injected through this
            // component instance.
            RestartAppOnLanguageChangeDialogFragment_MembersInjector.injectRestart(instance, provideAppRestartProvider.get());
            RestartAppOnLanguageChangeDialogFragment_MembersInjector.injectSchedulersWrapper(instance, Preconditions.checkNotNull(nickAppComponent.schedulersWrapper(), "Cannot return null from a non-@Nullable component method"));
            RestartAppOnLanguageChangeDialogFragment_MembersInjector.injectIntentFactory(instance, provideIntentFactoryProvider.get());
            return instance;
        }
    }

    /**
     * Object graph for one ChangeLanguageDialogFragment. Several providers feed more than one
     * consumer, so the order of assignments in initialize matters.
     */
    private final class ChangeLanguageDialogFragmentComponentImpl implements ChangeLanguageDialogFragmentComponent {
        private ChangeLanguageDialogFragmentModule changeLanguageDialogFragmentModule;

        private Provider<POEditorLanguageProvider> providePoEditorLanguageProvider;

        private Provider<LanguageConverter> provideLanguageConverterProvider;

        private Provider<AppLanguageProvider> provideSelectedLanguageProvider;

        private Provider<ChangeLanguageDialogFragmentModel> provideChangeLanguageDialogFragmentModelProvider;

        private Provider<LanguageMenuAdapter> provideLanguageMenuAdapterProvider;

        private Provider<ChangeLanguageDialogFragmentView> provideChangeLanguageDialogFragmentViewProvider;

        private Provider<ChangeLanguageReporter> provideChangeLanguageReporterProvider;

        private ChangeLanguageDialogFragmentComponentImpl(ChangeLanguageDialogFragmentModule changeLanguageDialogFragmentModuleParam) {
            this.initialize(changeLanguageDialogFragmentModuleParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ChangeLanguageDialogFragmentModule changeLanguageDialogFragmentModuleParam) {

            this.changeLanguageDialogFragmentModule = Preconditions.checkNotNull(changeLanguageDialogFragmentModuleParam);

            // Assigned first because both the model and the menu adapter take it. Thanks to
            // memoization both receive the same instance.
            this.providePoEditorLanguageProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvidePoEditorLanguageProviderFactory
                    .create(changeLanguageDialogFragmentModule));

            // Must precede the selected-language and adapter providers, which take this field's
            // current value.
            this.provideLanguageConverterProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideLanguageConverterFactory
                    .create(changeLanguageDialogFragmentModule));

            // Built from the app config and the converter above. It is shared by the model and the
            // adapter, so both see one AppLanguageProvider.
            this.provideSelectedLanguageProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideSelectedLanguageProviderFactory
                    .create(changeLanguageDialogFragmentModule, nickAppConfigProvider, provideLanguageConverterProvider));

            // Needs the PoEditor and selected-language providers, so it must stay after both
            // assignments.
            this.provideChangeLanguageDialogFragmentModelProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentModelFactory
                    .create(changeLanguageDialogFragmentModule, nickUserDataManagerProvider, providePoEditorLanguageProvider, provideSelectedLanguageProvider));

            // Takes four earlier providers, which must all be assigned before this line. The
            // adapter and the model share their PoEditor and selected-language instances.
            this.provideLanguageMenuAdapterProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideLanguageMenuAdapterFactory
                    .create(changeLanguageDialogFragmentModule, providePoEditorLanguageProvider, provideLanguageConverterProvider, nickUserDataManagerProvider, provideSelectedLanguageProvider));

            // The view wraps the adapter, so this must follow the adapter provider. The view and
            // adapter live as long as this component instance.
            this.provideChangeLanguageDialogFragmentViewProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideChangeLanguageDialogFragmentViewFactory
                    .create(changeLanguageDialogFragmentModule, provideLanguageMenuAdapterProvider));

            // Uses only the module and app-level providers. Its position relative to the other
            // language providers does not matter.
            this.provideChangeLanguageReporterProvider = DoubleCheck.provider(ChangeLanguageDialogFragmentModule_ProvideChangeLanguageReporterFactory
                    .create(changeLanguageDialogFragmentModule, reportingDataMapperProvider, reportDelegateProvider));
        }

        /**
         * Returns nothing. The fragment passed in is filled in place.
         */
        @Override
        public void inject(ChangeLanguageDialogFragment changeLanguageDialogFragment) {
            injectChangeLanguageDialogFragment(changeLanguageDialogFragment);
        }

    }
}
