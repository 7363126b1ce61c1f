package com.obvitro.blue.ui.mainlobby.activities.di;
import android.support.v4.app.FragmentManager;
import com.obvitro.blue.application.di.NickAppComponent;
import com.obvitro.blue.common.tve.TVEDialogHelper;
import com.obvitro.blue.common.tve.TVEResponseDialogHelper;
import com.obvitro.blue.metrics.reporting.TVESignInFlowStartReporter;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment_MembersInjector;
import com.obvitro.blue.ui.common.views.legal.NickLegalManager;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.CCDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.CCDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.mvp.CCDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.ContactUsPolicy;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsDialogHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsFeedButtonClickHandler;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapterItemFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapterViewHolderFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideContactUsPolicyFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterItemFactoryFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterViewHolderFactoryFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsDialogHelperFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentModule_ProvideClickHandlerFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.BaseMoreEpisodesDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.MoreEpisodesDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.MoreEpisodesDialogFragment_MembersInjector;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideChildFragmentManagerFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideTVEFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideTVEFragmentViewFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentModule_ProvideTVESignInFlowStartReporterFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.mvp.MoreEpisodesDialogFragmentView;
import com.obvitro.olmec.ui.dialogs.NickDialogManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Activity-level component that creates the dialog fragment subcomponents and supplies the
 * providers they share. The inner classes read this object's provider fields, so those fields must
 * be set before any subcomponent is built.
 */
public final class DaggerMainLobbyActivityComponent implements MainLobbyActivityComponent {
  private com_obvitro_blue_application_di_NickAppComponent_grownupsArticleDataRepo grownupsArticleDataRepoProvider;

  private com_obvitro_blue_application_di_NickAppComponent_clickTracker clickTrackerProvider;

  private com_obvitro_blue_application_di_NickAppComponent_clickableFactory clickableFactoryProvider;

  private com_obvitro_blue_application_di_NickAppComponent_bundle bundleProvider;

  private com_obvitro_blue_application_di_NickAppComponent_reportingDataMapper reportingDataMapperProvider;

  private com_obvitro_blue_application_di_NickAppComponent_reportDelegate reportDelegateProvider;

  private com_obvitro_blue_application_di_NickAppComponent_grownupsReporter grownupsReporterProvider;

  private Provider<NickDialogManager> provideNickDialogManagerProvider;

  /**
   * App-level dependencies are fetched from this component on every injection rather than cached
   * here. Each result is null-checked at the point of use.
   */
  private NickAppComponent nickAppComponent;

  private Provider<TVEResponseDialogHelper> provideTVEResponseDialogHelperProvider;

  private Provider<TVEDialogHelper> provideTveDialogHelperProvider;

  /**
   * Subcomponent for one more-episodes dialog. Its scoped providers live as long as this object,
   * so a new subcomponent yields new model, view, reporter and child fragment manager instances.
   */
  private final class MoreEpisodesDialogFragmentComponentImpl implements MoreEpisodesDialogFragmentComponent {
    private MoreEpisodesDialogFragmentModule moreEpisodesDialogFragmentModule;

    private Provider<MoreEpisodesDialogFragmentModel> provideTVEFragmentModelProvider;

    private Provider<MoreEpisodesDialogFragmentView> provideTVEFragmentViewProvider;

    private Provider<TVESignInFlowStartReporter> provideTVESignInFlowStartReporterProvider;

    private Provider<FragmentManager> provideChildFragmentManagerProvider;

    private MoreEpisodesDialogFragmentComponentImpl(MoreEpisodesDialogFragmentModule moreEpisodesDialogFragmentModuleParam) {

      initialize(moreEpisodesDialogFragmentModuleParam);

    }

    private void initialize(final MoreEpisodesDialogFragmentModule moreEpisodesDialogFragmentModuleParam) {
      // A null module fails here with a NullPointerException, before any factory is built around
      // it.
      this.moreEpisodesDialogFragmentModule = Preconditions.checkNotNull(moreEpisodesDialogFragmentModuleParam);
      // DoubleCheck memoizes the first result, so the fragment and anything else injected from
      // this subcomponent share one model.
      this.provideTVEFragmentModelProvider = DoubleCheck.provider(MoreEpisodesDialogFragmentModule_ProvideTVEFragmentModelFactory.create(moreEpisodesDialogFragmentModuleParam));
      this.provideTVEFragmentViewProvider = DoubleCheck.provider(MoreEpisodesDialogFragmentModule_ProvideTVEFragmentViewFactory.create(moreEpisodesDialogFragmentModuleParam));
      // The outer provider fields are read once, at this point. Reassigning them later does not
      // reach this reporter provider.
      this.provideTVESignInFlowStartReporterProvider = DoubleCheck.provider(MoreEpisodesDialogFragmentModule_ProvideTVESignInFlowStartReporterFactory.create(moreEpisodesDialogFragmentModuleParam, DaggerMainLobbyActivityComponent.this.reportingDataMapperProvider, DaggerMainLobbyActivityComponent.this.reportDelegateProvider));
      this.provideChildFragmentManagerProvider = DoubleCheck.provider(MoreEpisodesDialogFragmentModule_ProvideChildFragmentManagerFactory.create(moreEpisodesDialogFragmentModuleParam));
    }

    @Override
    public void inject(MoreEpisodesDialogFragment moreEpisodesDialogFragmentParam) {
      injectMoreEpisodesDialogFragment(moreEpisodesDialogFragmentParam);
    }

    /**
     * Fields are injected in class order: the shared dialog base first, then the more-episodes
     * base, then this fragment. Later injectors may rely on earlier fields being set.
     */
    private MoreEpisodesDialogFragment injectMoreEpisodesDialogFragment(MoreEpisodesDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(instance, provideTVEFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(instance, provideTVEFragmentViewProvider.get());
      // The dialog manager comes from the activity component, so its lifetime is decided there and
      // not by this subcomponent.
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
      // The app component must not return null here. A null result throws a NullPointerException
      // with this message and stops injection midway, leaving earlier fields set.
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.tapAwayClickTracker(), "Cannot return null from a non-@Nullable component method"));
      BaseMoreEpisodesDialogFragment_MembersInjector.injectTveAuthManager(instance, Preconditions.checkNotNull(nickAppComponent.tveAuthManager(), "Cannot return null from a non-@Nullable component method"));
      // The TVE dialog helper and the response dialog helper below both come from activity-level
      // providers, not from this subcomponent's module.
      BaseMoreEpisodesDialogFragment_MembersInjector.injectTveDialogHelper(instance, provideTveDialogHelperProvider.get());
      BaseMoreEpisodesDialogFragment_MembersInjector.injectGrownupsReporter(instance, Preconditions.checkNotNull(nickAppComponent.grownupsReporter(), "Cannot return null from a non-@Nullable component method"));
      BaseMoreEpisodesDialogFragment_MembersInjector.injectSignInFlowStartReporter(instance, provideTVESignInFlowStartReporterProvider.get());
      BaseMoreEpisodesDialogFragment_MembersInjector.injectChildFragmentManager(instance, provideChildFragmentManagerProvider.get());
      MoreEpisodesDialogFragment_MembersInjector.injectSoundPlayer(instance, Preconditions.checkNotNull(nickAppComponent.soundPlayer(), "Cannot return null from a non-@Nullable component method"));
      MoreEpisodesDialogFragment_MembersInjector.injectTveResponseDialogHelper(instance, provideTVEResponseDialogHelperProvider.get());
      MoreEpisodesDialogFragment_MembersInjector.injectTveReporter(instance, Preconditions.checkNotNull(nickAppComponent.tveReporter(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for the CC dialog. It injects the shared dialog base fields plus its own legal
   * manager and grownups reporter.
   */
  private final class CCDialogFragmentComponentImpl implements CCDialogFragmentComponent {
    private Provider<CCDialogFragmentModel> provideCCFragmentModelProvider;

    private Provider<CCDialogFragmentView> provideCCFragmentViewProvider;

    private Provider<NickLegalManager> provideNickLegalManagerProvider;

    /**
     * The base dialog fields are injected before the CC-specific ones, the same order used for the
     * more-episodes dialog.
     */
    private CCDialogFragment injectCCDialogFragment(CCDialogFragment instance) {
      NickMainBaseDialogFragment_MembersInjector.injectModel(instance, provideCCFragmentModelProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectView(instance, provideCCFragmentViewProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectDialogManager(instance, provideNickDialogManagerProvider.get());
      NickMainBaseDialogFragment_MembersInjector.injectClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.clickTracker(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectClickableFactory(instance, Preconditions.checkNotNull(nickAppComponent.clickableFactory(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectKeyboardState(instance, Preconditions.checkNotNull(nickAppComponent.keyboardState(), "Cannot return null from a non-@Nullable component method"));
      NickMainBaseDialogFragment_MembersInjector.injectTapAwayClickTracker(instance, Preconditions.checkNotNull(nickAppComponent.tapAwayClickTracker(), "Cannot return null from a non-@Nullable component method"));
      CCDialogFragment_MembersInjector.injectLegalManager(instance, provideNickLegalManagerProvider.get());
      CCDialogFragment_MembersInjector.injectGrownupsReporter(instance, Preconditions.checkNotNull(nickAppComponent.grownupsReporter(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Subcomponent for one grownups dialog. The module is kept alongside the providers built from
   * it.
   */
  private final class GrownupsDialogFragmentComponentImpl implements GrownupsDialogFragmentComponent {
    private GrownupsDialogFragmentModule grownupsDialogFragmentModule;

    private Provider<GrownupsDialogFragmentModel> provideGrownupsFragmentModelProvider;

    private Provider<GrownupsArticleAdapterItemFactory> provideGrownupsArticleAdapterItemFactoryProvider;

    private Provider<GrownupsArticleAdapterViewHolderFactory> provideGrownupsArticleAdapterViewHolderFactoryProvider;

    private Provider<GrownupsArticleAdapter> provideGrownupsArticleAdapterProvider;

    private Provider<GrownupsDialogFragmentView> provideGrownupsFragmentViewProvider;

    private Provider<GrownupsDialogHelper> provideGrownupsDialogHelperProvider;

    private Provider<GrownupsFeedButtonClickHandler> provideClickHandlerProvider;

    private Provider<ContactUsPolicy> provideContactUsPolicyProvider;

    private GrownupsDialogFragmentComponentImpl(GrownupsDialogFragmentModule grownupsDialogFragmentModuleParam) {

      initialize(grownupsDialogFragmentModuleParam);

    }

    /**
     * The assignment order follows dependencies. Each create call receives a provider field, and
     * that field must already be assigned or the factory is given null.
     */
    private void initialize(final GrownupsDialogFragmentModule grownupsDialogFragmentModuleParam) {
      this.grownupsDialogFragmentModule = Preconditions.checkNotNull(grownupsDialogFragmentModuleParam);
      // The model takes the activity-level article repository provider as it stands when this
      // subcomponent is built.
      this.provideGrownupsFragmentModelProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentModelFactory.create(grownupsDialogFragmentModuleParam, DaggerMainLobbyActivityComponent.this.grownupsArticleDataRepoProvider));
      this.provideGrownupsArticleAdapterItemFactoryProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterItemFactoryFactory.create(grownupsDialogFragmentModuleParam));
      this.provideGrownupsArticleAdapterViewHolderFactoryProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterViewHolderFactoryFactory.create(grownupsDialogFragmentModuleParam));
      // The adapter needs both factory providers assigned just above. Moving this line earlier
      // would hand it null providers.
      this.provideGrownupsArticleAdapterProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsArticleAdapterFactory.create(grownupsDialogFragmentModuleParam, provideGrownupsArticleAdapterItemFactoryProvider, provideGrownupsArticleAdapterViewHolderFactoryProvider));
      // The view is built from the memoized adapter provider, so the view and any other consumer
      // of the adapter within this subcomponent see the same adapter.
      this.provideGrownupsFragmentViewProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsFragmentViewFactory.create(grownupsDialogFragmentModuleParam, provideGrownupsArticleAdapterProvider));
      // The dialog helper combines the activity's dialog manager with the grownups reporter. It
      // must come before the click handler and the contact-us policy, which both take this
      // provider.
      this.provideGrownupsDialogHelperProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideGrownupsDialogHelperFactory.create(grownupsDialogFragmentModuleParam, DaggerMainLobbyActivityComponent.this.provideNickDialogManagerProvider, DaggerMainLobbyActivityComponent.this.grownupsReporterProvider));
      // The click handler and the contact-us policy share one memoized dialog helper, so state
      // held by the helper is seen by both.
      this.provideClickHandlerProvider = DoubleCheck.provider(GrownupsDialogFragmentModule_ProvideClickHandlerFactory.create(grownupsDialogFragmentModuleParam, DaggerMainLobbyActivityComponent.this.clickTrackerProvider, DaggerMainLobbyActivityComponent.this.clickableFactoryProvider, DaggerMainLobbyActivityComponent.this.bundleProvider, provideGrownupsDialogHelperProvider));
      this.provideContactUsPolicyProvider = DoubleCheck.provider(BaseGrownupsDialogFragmentModule_ProvideContactUsPolicyFactory.create(grownupsDialogFragmentModuleParam, provideGrownupsDialogHelperProvider));
    }

    @Override
    public void inject(GrownupsDialogFragment grownupsDialogFragmentParam) {
      injectGrownupsDialogFragment(grownupsDialogFragmentParam);
    }
  }
}
