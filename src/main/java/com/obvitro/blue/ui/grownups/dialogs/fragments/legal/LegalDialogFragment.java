/*
 * Dialog that lists the legal articles and opens the chosen one in a dialog of its own. It builds
 * its Dagger subcomponent from the activity component, then drives the model through the
 * lifecycle: fetch when the view is created, resume and pause with the fragment, and clean up when
 * the view goes. Fetch results come back through onFetchArticlesSuccess or onFetchArticlesFailed,
 * which feed the adapter and hide the progress bar. A tap on an article reaches onArticleSelected,
 * which records a click for some kinds of article and then shows the article dialog.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.legal;

import android.os.Bundle;
import android.view.View;

import com.obvitro.blue.media.sound.NickAppSoundId;
import com.obvitro.blue.metrics.reporting.PrivacyReporter;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.NickAppDialogId;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.utils.SoundPlayer;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentPresenter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.mvp.LegalDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragment;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;
import com.obvitro.olmec.ui.dialogs.NickDialog;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public class LegalDialogFragment
        extends NickMainBaseDialogFragment<LegalDialogFragmentModel, LegalDialogFragmentView, LegalDialogFragmentComponent>
        implements LegalArticleAdapter.Callback,
        LegalDialogFragmentModel.Callback,
        LegalDialogFragmentPresenter {

    @Inject
    protected SoundPlayer soundPlayer;

    @Inject
    protected PrivacyReporter privacyReporter;

    @Inject
    protected LegalArticleAdapter adapter;

    @Inject
    protected Provider<Bundle> bundleProvider;

    @Override
    protected LegalDialogFragmentComponent onBuildDaggerComponent(NickBaseActivityComponent activityComponent) {
        // The activity component must implement ParentComponent. Any other type fails here with a
        // ClassCastException that names the required interface.
        if (!(activityComponent instanceof LegalDialogFragmentComponent.ParentComponent)) {
            throw new ClassCastException(
                    "activityComponent must implement LegalDialogFragmentComponent.ParentComponent");
        }
        final LegalDialogFragmentComponent.ParentComponent parentComponent = (LegalDialogFragmentComponent.ParentComponent) activityComponent;
        // The module gets this fragment first, because its provide methods pass the fragment to
        // the view, the adapter and the model.
        return parentComponent.plus(
                parentComponent.legalFragmentModule().withGrownupsFragment(this)
        );
    }

    @Override
    protected void injectDaggerComponent(LegalDialogFragmentComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model.fetchArticles();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The privacy page view is reported on every resume, not just once per dialog.
        privacyReporter.onPrivacyPageView();
        model.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        model.pause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        model.cleanup();
    }

    @Override
    public void onDetach() {
        // The grown-ups voice-over sound is released before the fragment detaches.
        soundPlayer.release(NickAppSoundId.VOICE_OVER_GROWNUPS.sound());
        super.onDetach();
    }

    @Override
    public void onFetchArticlesSuccess(List<SettingsArticle> data) {
        view.hideProgressBar();
        adapter.updateArticles(data);
    }

    @Override
    public void onFetchArticlesFailed(Throwable throwable) {
        // On failure only the progress bar goes. The adapter keeps whatever list it had, which is
        // empty at first.
        view.hideProgressBar();
    }

    @Override
    public void onArticleSelected(SettingsArticle article) {
        final LegalArticleType type = LegalArticleType.getTypeBySuffix(article.urlKey());
        // IMPRINT and OTHER record no click, but the dialog below opens for every type.
        switch(type) {
            case POLICY:
                clickTracker.trackClick(clickableFactory.getPrivacySelectedClickable());
                break;
            case EULA:
                clickTracker.trackClick(clickableFactory.getEULAClickable());
                break;
            case CHANGES:
                clickTracker.trackClick(clickableFactory.getRecentChangesClickable());
                break;
            case ARBITRATION_FAQ:
                clickTracker.trackClick(clickableFactory.getArbitrationFAQSelectedClickable());
                break;
        }

        // The chosen type and article go into the new dialog's arguments through makeArgs.
        NickDialog dialog = NickAppDialogId.getSettingsArticle().dialog();
        dialogManager.show(dialog,
                SettingsArticleDialogFragment.makeArgs(
                        bundleProvider,
                        type,
                        article
                )
        );
    }
}
