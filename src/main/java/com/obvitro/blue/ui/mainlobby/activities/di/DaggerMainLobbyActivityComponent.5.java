package com.obvitro.blue.ui.mainlobby.activities.di;

import com.google.common.base.Optional;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.metrics.reporting.ChangeLanguageReporter;
import com.obvitro.blue.metrics.reporting.TVEFirstLaunchReporter;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment_MembersInjector;
import com.obvitro.blue.ui.common.utils.DialogQueueManager;
import com.obvitro.blue.ui.common.views.legal.NickLegalManager;
import com.obvitro.blue.ui.common.views.tracking.DisplayTrackingButtonObserver;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutSwitcher;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.ChangeLanguageDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.ChangeLanguageDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragmentReportingHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleTextZoomHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideDisplayTrackingButtonObserverFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideNickLegalManagerFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideOptOutSwitcherFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideReportingHelperFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideSettingsArticleFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideTextZoomHelperFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentModule_ProvideViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentView;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentComponent;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentModule;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.TVEFirstLaunchDialogFragment;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.TVEFirstLaunchDialogFragment_MembersInjector;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentComponent;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentModelFactory;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentViewFactory;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchReporterFactory;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentModel;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp.TVEFirstLaunchDialogFragmentView;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component for the main lobby, holding one subcomponent per dialog fragment type.
 * Parent-scope objects come from nickAppComponent, while the dialog manager and dialog queue
 * manager providers live here. Every dialog subcomponent of one instance therefore draws from the
 * same two providers.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {
  /**
   * Read by each dialog subcomponent's injection method rather than rebuilt per dialog, so all
   * dialogs shown from one lobby instance share whatever these providers return.
   */
  private Provider<NickDialogManager> provideNickDialogManagerProvider;
  private Provider<DialogQueueManager> provideDialogQueueManagerProvider;
  /**
   * Parent component, read directly by the inner classes. Every getter taken from it during
   * injection goes through Preconditions.checkNotNull, so a null from the parent throws
   * NullPointerException while injecting instead of surfacing later inside the fragment.
   */
  private NickAppComponent nickAppComponent;
  /**
   * These fields are named after parent getters and are handed to the dialog module factories
   * below; bundleProvider is also passed as-is into the TVE first-launch fragment.
   */
  private com_obvitro_blue_application_di_NickAppComponent_privacyReporter privacyReporterProvider;
  private com_obvitro_blue_application_di_NickAppComponent_trackingOptOutStorage trackingOptOutStorageProvider;
  private com_obvitro_blue_application_di_NickAppComponent_legalArticleDataRepo legalArticleDataRepoProvider;
  private com_obvitro_blue_application_di_NickAppComponent_grownupsReporter grownupsReporterProvider;
  private com_obvitro_blue_application_di_NickAppComponent_bundle bundleProvider;
  private com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo grownupsArticleDataRepoProvider;
  private com_obvitro_blue_application_di_NickAppComponent_reportDelegate reportDelegateProvider;
  private com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper reportingDataMapperProvider;
  private com_obvitro_blue_application_di_NickAppComponent_nickApiConfig nickApiConfigProvider;

  /**
   * Injects ChangeLanguageDialogFragment with the shared base dialog members plus the queue
   * manager, grownups reporter and change-language reporter.
   */
  private final class ChangeLanguageDialogFragmentComponentImpl implements ChangeLanguageDialogFragmentComponent {
    private Provider<ChangeLanguageReporter> provideChangeLanguageReporterProvider;
    private Provider<ChangeLanguageDialogFragmentModel> provideChangeLanguageDialogFragmentModelProvider;
    private Provider<ChangeLanguageDialogFragmentView> provideChangeLanguageDialogFragmentViewProvider;

    @Override
    public void inject(ChangeLanguageDialogFragment changeLanguageDialogFragment) {
      injectChangeLanguageDialogFragment(changeLanguageDialogFragment);
    }

    /**
     * Base class members are set first and the fragment's own members after. Every value except
     * the grownups reporter comes from a Provider.get() call, so each call may create its value at
     * this point.
     */
    private ChangeLanguageDialogFragment injectChangeLanguageDialogFragment(
        ChangeLanguageDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideChangeLanguageDialogFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideChangeLanguageDialogFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance,
          Preconditions.checkNotNull(
              nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      ChangeLanguageDialogFragment_MembersInjector.injectDialogQueueManager(
          instance, provideDialogQueueManagerProvider.get());
      ChangeLanguageDialogFragment_MembersInjector.injectGrownupsReporter(instance,
          Preconditions.checkNotNull(
              nickAppComponent.grownupsReporter(),
              "Cannot return null from a non-@Nullable component method"));
      ChangeLanguageDialogFragment_MembersInjector.injectChangeLanguageReporter(
          instance, provideChangeLanguageReporterProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for SettingsArticleDialogFragment. Every provider is wrapped in DoubleCheck, so a
   * given instance of this subcomponent yields one model, view, helper and so on. Injecting a
   * second fragment through the same instance hands it those same objects.
   */
  private final class SettingsArticleDialogFragmentComponentImpl implements SettingsArticleDialogFragmentComponent {
    private Provider<TrackingOptOutSwitcher> provideOptOutSwitcherProvider;
    private Provider<SettingsArticleDialogFragmentModel> provideModelProvider;
    private Provider<SettingsArticleDialogFragmentView> provideViewProvider;
    private Provider<NickLegalManager> provideNickLegalManagerProvider;
    private Provider<Optional<SettingsArticle>> provideSettingsArticleProvider;
    private Provider<SettingsArticleDialogFragmentReportingHelper> provideReportingHelperProvider;
    private Provider<SettingsArticleTextZoomHelper> provideTextZoomHelperProvider;
    private Provider<DisplayTrackingButtonObserver> provideDisplayTrackingButtonObserverProvider;
    private SettingsArticleDialogFragmentModule settingsArticleDialogFragmentModule;

    private SettingsArticleDialogFragmentComponentImpl(SettingsArticleDialogFragmentModule builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsArticleDialogFragmentModule builder) {

      // Rejects a null module before any factory captures it, so construction fails here rather
      // than on the first get().
      this.settingsArticleDialogFragmentModule = Preconditions.checkNotNull(builder);

      // Must be assigned before the model provider is built, because the model factory receives
      // this field's current value; moving it below would hand the model factory null.
      this.provideOptOutSwitcherProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideOptOutSwitcherFactory.create(builder, trackingOptOutStorageProvider));

      // The model depends on the parent's legal and grownups article repositories and on the
      // memoized opt-out switcher above, so the model and the fragment share one switcher.
      this.provideModelProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideModelFactory.create(builder, legalArticleDataRepoProvider, grownupsArticleDataRepoProvider, provideOptOutSwitcherProvider));

      this.provideViewProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideViewFactory.create(builder));

      this.provideNickLegalManagerProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideNickLegalManagerFactory.create(builder));

      this.provideSettingsArticleProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideSettingsArticleFactory.create(builder));

      this.provideReportingHelperProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideReportingHelperFactory.create(builder, grownupsReporterProvider, privacyReporterProvider));

      this.provideTextZoomHelperProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideTextZoomHelperFactory.create(builder));

      // The tracking-button observer is built from the parent's API config provider.
      this.provideDisplayTrackingButtonObserverProvider = DoubleCheck.provider(SettingsArticleDialogFragmentModule_ProvideDisplayTrackingButtonObserverFactory.create(builder, nickApiConfigProvider));
    }

    @Override
    public void inject(SettingsArticleDialogFragment settingsArticleDialogFragment) {
      injectSettingsArticleDialogFragment(settingsArticleDialogFragment);
    }

    /**
     * Same order as the change-language dialog: base dialog members first, then article-specific
     * ones.
     */
    private SettingsArticleDialogFragment injectSettingsArticleDialogFragment(
        SettingsArticleDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance,
          Preconditions.checkNotNull(
              nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      SettingsArticleDialogFragment_MembersInjector.injectLegalManager(
          instance, provideNickLegalManagerProvider.get());
      // The article is injected as an Optional, so the fragment receives a value whether or not
      // the module supplies an article.
      SettingsArticleDialogFragment_MembersInjector.injectSettingsArticle(
          instance, provideSettingsArticleProvider.get());
      SettingsArticleDialogFragment_MembersInjector.injectReportingHelper(
          instance, provideReportingHelperProvider.get());
      SettingsArticleDialogFragment_MembersInjector.injectTextZoomHelper(
          instance, provideTextZoomHelperProvider.get());
      // Storage is read straight from the parent here, while the opt-out switcher gets it through
      // trackingOptOutStorageProvider. Both paths read it from nickAppComponent.
      SettingsArticleDialogFragment_MembersInjector.injectTrackingOptOutStorage(instance,
          Preconditions.checkNotNull(
              nickAppComponent.trackingOptOutStorage(),
              "Cannot return null from a non-@Nullable component method"));
      SettingsArticleDialogFragment_MembersInjector.injectDisplayTrackingButtonObserver(
          instance, provideDisplayTrackingButtonObserverProvider.get());
      return instance;
    }
  }

  /**
   * Subcomponent for TVEFirstLaunchDialogFragment. Its model, view and reporter are memoized with
   * DoubleCheck, so there is one of each per instance of this subcomponent.
   */
  private final class TVEFirstLaunchDialogFragmentComponentImpl implements TVEFirstLaunchDialogFragmentComponent {
    private Provider<TVEFirstLaunchReporter> provideTVEFirstLaunchReporterProvider;
    private Provider<TVEFirstLaunchDialogFragmentModel> provideTVEFirstLaunchFragmentModelProvider;
    private Provider<TVEFirstLaunchDialogFragmentView> provideTVEFirstLaunchFragmentViewProvider;
    private TVEFirstLaunchDialogFragmentModule tVEFirstLaunchDialogFragmentModule;

    private TVEFirstLaunchDialogFragmentComponentImpl(TVEFirstLaunchDialogFragmentModule builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TVEFirstLaunchDialogFragmentModule builder) {

      // Null-checks the module and keeps it. The factories below read this field, which holds the
      // same reference as builder once the check passes.
      this.tVEFirstLaunchDialogFragmentModule = Preconditions.checkNotNull(builder);

      // Model and view take only the module, so the order among these three assignments does not
      // matter; none reads another's provider.
      this.provideTVEFirstLaunchFragmentModelProvider = DoubleCheck.provider(TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentModelFactory.create(tVEFirstLaunchDialogFragmentModule));

      this.provideTVEFirstLaunchFragmentViewProvider = DoubleCheck.provider(TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchFragmentViewFactory.create(tVEFirstLaunchDialogFragmentModule));

      // The reporter is built from the parent's reporting data mapper and report delegate
      // providers.
      this.provideTVEFirstLaunchReporterProvider = DoubleCheck.provider(TVEFirstLaunchDialogFragmentModule_ProvideTVEFirstLaunchReporterFactory.create(tVEFirstLaunchDialogFragmentModule, reportingDataMapperProvider, reportDelegateProvider));
    }

    @Override
    public void inject(TVEFirstLaunchDialogFragment tveFirstLaunchDialogFragment) {
      injectTVEFirstLaunchDialogFragment(tveFirstLaunchDialogFragment);
    }

    /**
     * Base dialog members first, then the queue manager, the reporter, the bundle provider and the
     * origin tracker.
     */
    private TVEFirstLaunchDialogFragment injectTVEFirstLaunchDialogFragment(
        TVEFirstLaunchDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(
          instance, provideTVEFirstLaunchFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(
          instance, provideTVEFirstLaunchFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(
          instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance,
          Preconditions.checkNotNull(
              nickAppComponent.clickableFactory(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance,
          Preconditions.checkNotNull(
              nickAppComponent.keyboardState(),
              "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.tapAwayClickTracker(),
              "Cannot return null from a non-@Nullable component method"));
      TVEFirstLaunchDialogFragment_MembersInjector.injectDialogQueueManager(
          instance, provideDialogQueueManagerProvider.get());
      TVEFirstLaunchDialogFragment_MembersInjector.injectTveFirstLaunchReporter(
          instance, provideTVEFirstLaunchReporterProvider.get());
      // The provider itself is injected, not a value from get(), so the fragment decides when to
      // read the bundle and every read goes through bundleProvider.
      TVEFirstLaunchDialogFragment_MembersInjector.injectBundleProvider(
          instance, bundleProvider);
      // Like the other parent getters, a null origin tracker aborts injection with
      // NullPointerException.
      TVEFirstLaunchDialogFragment_MembersInjector.injectTveOriginTracker(instance,
          Preconditions.checkNotNull(
              nickAppComponent.tveOriginTracker(),
              "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class LoadingSequenceDialogFragmentComponentImpl implements LoadingSequenceDialogFragmentComponent {

    private LoadingSequenceDialogFragmentModule loadingSequenceDialogFragmentModule;
  }
}
