/*
 * Runs the grownups settings dialog. It builds its own subcomponent from the activity's, loads the
 * article list through the model into the adapter, and routes button clicks to trackers, dialog
 * helpers and the TVE manager. Listeners come in pairs: the feed-reload and TVE listeners are
 * attached in onViewCreated and detached in onDestroyView, and notification polling runs between
 * onResume and onPause. Unread notification counts are held back by a replaying subject until
 * articles have loaded, so the adapter gets a count only once it has items.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.grownups;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.common.base.Optional;
import com.obvitro.blue.contentportability.ContentPortability;
import com.obvitro.blue.media.sound.NickAppSoundId;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.TVEOriginTracker;
import com.obvitro.blue.support.UserSupportManager;
import com.obvitro.blue.tve.TVEAuthManager;
import com.obvitro.blue.tve.TVEEventListener;
import com.obvitro.blue.tve.TVEEventListenerWrapper;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.NickMainBaseDialogIdSpec;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.adapter.GrownupsArticleAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentPresenter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.mvp.GrownupsDialogFragmentView;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.ui.dialogs.NickDialog;
import com.quadafen.android.tveauthcomponent.model.TVESubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.subjects.BehaviorSubject;

import java.util.Arrays;
import java.util.List;

import javax.inject.Provider;

public class GrownupsDialogFragment extends
        NickMainBaseDialogFragment<GrownupsDialogFragmentModel, GrownupsDialogFragmentView, GrownupsDialogFragmentComponent>
        implements GrownupsDialogFragmentModel.Callback, GrownupsDialogFragmentPresenter {

    protected UserSupportManager userSupportManager;
    protected TVEAuthManager tveAuthManager;
    protected GrownupsReporter grownupsReporter;
    protected Provider<Bundle> bundleProvider;
    protected GrownupsArticleAdapter articleAdapter;
    protected GrownupsFeedButtonClickHandler feedButtonClickHandler;
    protected GrownupsDialogHelper grownupsDialogHelper;
    protected SoundPlayer soundPlayer;
    protected ContentPortability contentPortability;
    protected TVEOriginTracker tveOriginTracker;
    protected ContactUsPolicy contactUsPolicy;

    /**
     * Starts out already disposed, so onDestroyView can call dispose on it even if nothing was
     * ever subscribed.
     */
    private Disposable reloadContentDisable = Disposables.disposed();
    /**
     * Holds the pending notification count subscription, so each new count replaces the previous one.
     */
    private Disposable notificationCountDisposable = Disposables.disposed();
    /**
     * The same instance is added in onResume and removed in onPause.
     */
    private final UserSupportManager.NotificationCountCallback notificationCountCallback = (count) -> updateNotificationCount(count);
    /**
     * Replays its latest value to new subscribers, so a count subscription made after the first
     * successful load fires at once, while one made earlier waits. Only true is ever emitted.
     */
    private BehaviorSubject<Boolean> articleLoadedSubject = BehaviorSubject.create();

    @Override
    protected GrownupsDialogFragmentComponent onBuildDaggerComponent(NickBaseActivityComponent activityComponent) {
        // The activity component must implement ParentComponent; any other component fails here
        // before the cast is tried.
        if (!(activityComponent instanceof GrownupsDialogFragmentComponent.ParentComponent)) {
            throw new ClassCastException("activityComponent must implement GrownupsDialogFragmentComponent.ParentComponent");
        }
        GrownupsDialogFragmentComponent.ParentComponent parentComponent =
                (GrownupsDialogFragmentComponent.ParentComponent) activityComponent;
        // Builds the subcomponent from the parent's module after configuring that module with this
        // fragment.
        return parentComponent.plus(parentComponent
          .grownupsFragmentModule()
          .withGrownupsFragment(this)
        );
    }

    @Override
    protected void injectDaggerComponent(GrownupsDialogFragmentComponent daggerComponent) {
        daggerComponent.inject(this);
    }

    /**
     * Each emission of the feed-reload stream triggers reloadContent, which drops the model's
     * pending work and fetches again.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // reload content following a feed update
        reloadContentDisable = contentPortability
                .watchForFeedReload()
                .subscribe(whatever -> reloadContent());
        // Removed again in onDestroyView, so each created view adds it once.
        tveAuthManager.subscribeListener(tveEventListener);
        // The result comes back on onFetchArticlesSuccess or onFetchArticlesFailed, and both hide
        // the progress bar.
        model.fetchArticles();

    }

    @Override
    public void onResume() {
        super.onResume();
        grownupsReporter.onGrownupsPageView();
        tveAuthManager.checkStatus();
        // The callback is registered before polling starts and before the count is refreshed, so
        // the refreshed count can reach it.
        userSupportManager.addNotificationCountCallback(notificationCountCallback);
        userSupportManager.startNotificationPolling();
        userSupportManager.refreshNotificationCount();
        model.resume();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        reattachBackPressedListenerIfApplicable();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Undoes onResume in reverse order: polling stops before the callback is removed.
        userSupportManager.stopNotificationPolling();
        userSupportManager.removeNotificationCountCallback(notificationCountCallback);
        model.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends feed-reload handling and any pending count push, so neither reaches the adapter
        // after the view is gone.
        reloadContentDisable.dispose();
        notificationCountDisposable.dispose();
        tveAuthManager.unsubscribeListener(tveEventListener);
        // Articles are fetched again in the next onViewCreated.
        model.cleanup();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The voice-over sound is kept until the fragment detaches, beyond the view's own
        // lifetime.
        soundPlayer.release(NickAppSoundId.VOICE_OVER_GROWNUPS.sound());
    }

    @Override
    public void onEnjoyMoreButtonClicked() {
        clickTracker.trackClick(clickableFactory.getMoreEpisodesClickable());
        // Each click gets a fresh Bundle from the provider to carry the TVE path step to the
        // more-episodes dialog.
        Bundle bundle = bundleProvider.get();
        bundle.putString("LockedContentDialogArgumentsExtender.tvePathStep", "Settings");
        grownupsDialogHelper.showDialog(NickAppDialogId.getMoreEpisodes(), bundle);
        tveOriginTracker.trackEnjoyMoreEpisodesClicked();
    }

    @Override
    public void onFaqButtonClicked() {
        // getActivity() returns null if the fragment is detached, and the handler receives it as
        // is.
        feedButtonClickHandler.onFaqButtonClicked(getActivity());
    }

    @Override
    public void onContactUsButtonClicked() {
        clickTracker.trackClick(clickableFactory.getContactUsClickable());
        soundPlayer.playSound(NickAppSoundId.VOICE_OVER_JUST_FOR_GROWNUPS.sound());
        contactUsPolicy.openContactUsPage();
    }

    @Override
    public void onCcButtonClicked() {
        feedButtonClickHandler.onCcButtonClicked();
    }

    @Override
    public void onSignOutButtonClicked() {
        clickTracker.trackClick(clickableFactory.getTVESignOutClickable());
        // Completion comes back through tveEventListener.logoutCompleted, which clears the login
        // item.
        tveAuthManager.logout();
    }

    @Override
    public void onChangeLanguageButtonClicked() {
        clickTracker.trackClick(clickableFactory.getChangeLanguageClickable());
        grownupsDialogHelper.showDialog(NickAppDialogId.getChangeLanguage());
    }

    @Override
    public void onFetchArticlesSuccess(List<SettingsArticle> articles) {
        articleAdapter.updateAdapterItems(articles);
        view.hideProgressBar();
        // Marks the articles as loaded. The live count subscription fires again on every
        // successful load, so the latest count is applied again after a reload replaces the items.
        articleLoadedSubject.onNext(true);
    }

    @Override
    public void onFetchArticlesFailed(Throwable errorCause) {
        // Only hides the progress bar. If the first load fails, the subject stays empty and counts
        // wait until a later load succeeds.
        view.hideProgressBar();
    }

    private void reloadContent() {
      // Cleanup comes first so work from the earlier fetch is dropped before the new fetch starts.
      model.cleanup();
      model.fetchArticles();
    }

    private void updateNotificationCount(int numberOfUnreadNotifications) {
      // Dropping the previous subscription keeps only the newest count pending. For example,
      // counts 2 and then 5 arriving before articles load leave only 5 to be applied.
      notificationCountDisposable.dispose();
      notificationCountDisposable = articleLoadedSubject.subscribe((articlesWereLoaded) -> articleAdapter.onNotificationCountChanged(numberOfUnreadNotifications));
    }

    private void updateLoginItemView(@Nullable TVESubscriber subscriber) {
      articleAdapter.onTVELoginChanged(subscriber);
    }

    /**
     * Re-attaches the grownups dialog helper to the first child dialog that is still open.
     */
    private void reattachBackPressedListenerIfApplicable() {
        // List order sets priority: CC, then more-episodes, change-language and contact-us.
        List<NickMainBaseDialogIdSpec> dialogIdSpecList = Arrays.asList(NickAppDialogId.getCc(),
                                                        NickAppDialogId.getMoreEpisodes(),
                                                        NickAppDialogId.getChangeLanguage(),
                                                        NickAppDialogId.getContactUs());

        for (NickMainBaseDialogIdSpec dialog : dialogIdSpecList) {
            NickDialog nickDialog = dialog.dialog();
            Optional<DialogFragment> dialogFragment = dialogManager.getOpenDialog(nickDialog);
            if (dialogFragment.isPresent()) {
                // The open dialog must be a NickMainBaseDialogFragment or the cast throws; only
                // the first open dialog is listened to.
                grownupsDialogHelper.listenTo((NickMainBaseDialogFragment)dialogFragment.get());
                break;
            }
        }
    }

    /**
     * Logout clears the login item and reports the page view again, and login closes every open
     * dialog. Status and initialization results refresh the login item with the subscriber, which
     * may be null.
     */
    private final TVEEventListener tveEventListener = new TVEEventListenerWrapper() {
      @Override
      public void logoutCompleted() {
        updateLoginItemView(null);
        grownupsReporter.onGrownupsPageView();
      }

      @Override
      public void loginCompleted(@Nullable TVESubscriber subscriber) {
        dialogManager.dismissAllDialogs();
      }

      @Override
      public void checkStatusCompleted(@Nullable TVESubscriber subscriber) {
        updateLoginItemView(subscriber);
      }

      @Override
      public void initializationCompleted(@Nullable TVESubscriber subscriber) {
        updateLoginItemView(subscriber);
      }
    };
}
