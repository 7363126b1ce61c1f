/*
 * Shows one settings article (legal or grown-ups) in a dialog and acts as its own presenter. The
 * Dagger component comes from the hosting activity's component and fills the protected fields.
 * onViewCreated sets the title from the injected article, prepares the legal manager and tracking
 * switch, shows the loading indicator and starts the fetch. The model answers through the Callback
 * methods: the article body goes to the legal manager with a zoom chosen by article type, and a
 * failure ends loading. resume, pause and cleanup on the model follow the fragment's resume, pause
 * and destroy-view.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview;

import android.os.Bundle;
import android.view.View;

import com.google.common.base.Optional;
import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.common.dialogs.fragments.NickMainBaseDialogFragment;
import com.obvitro.blue.ui.common.views.legal.NickLegalManager;
import com.obvitro.blue.ui.common.views.tracking.DisplayTrackingButtonObserver;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleType;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleType;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentPresenter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentView;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import javax.inject.Provider;

public class SettingsArticleDialogFragment
        extends NickMainBaseDialogFragment<SettingsArticleDialogFragmentModel, SettingsArticleDialogFragmentView, SettingsArticleDialogFragmentComponent>
        implements SettingsArticleDialogFragmentModel.Callback, SettingsArticleDialogFragmentPresenter {

    /**
     * Absent when the arguments carried no article; the title then starts empty.
     */
    protected Optional<SettingsArticle> settingsArticle;
    protected SettingsArticleDialogFragmentReportingHelper reportingHelper;
    protected SettingsArticleTextZoomHelper textZoomHelper;
    protected NickLegalManager legalManager;
    protected TrackingOptOutStorage trackingOptOutStorage;
    protected DisplayTrackingButtonObserver displayTrackingButtonObserver;

    /**
     * Argument keys shared by makeArgs and the reads in this fragment; the type entries hold enum
     * name() strings, which the factories turn back with valueOf.
     */
    private static final String GROWNUPS_ARTICLE_TYPE = "settingsArticleDialogFragment.grownupsArticleType";
    private static final String LEGAL_ARTICLE_TYPE = "settingsArticleDialogFragment.legalArticleType";
    private static final String SETTINGS_ARTICLE_KEY = "settingsArticleDialogFragment.settingsArticle";
    private static final String CONTENT_TYPE_LEGAL_KEY = "settingsArticleDialogFragment.content";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Uses the article's title if one was injected, else an empty title;
        // onFetchPageTitleSuccess can replace it later.
        this.view.setTitleText(settingsArticle
                .transform(SettingsArticle::title)
                .or("")
        );

        // Arguments must be set before the view is created, since they are dereferenced without a
        // check.
        Bundle args = getArguments();
        // Defaults to 0 when no content type was stored, as with bundles from the grown-ups
        // makeArgs, which never writes this key.
        int contentType = args.getInt(
                CONTENT_TYPE_LEGAL_KEY,
                0);
        // Runs before the loading indicator and the fetch, so the manager has its views and
        // content type when the fetch callbacks arrive.
        legalManager.setup(
                this.view.getLegalView(),
                displayTrackingButtonObserver,
                this.view.getTrackingLayout(),
                contentType);
        // Starts the switch from the stored tracking state, so it matches what was last saved.
        this.view.setupTrackingOptOutSwitcher(trackingOptOutStorage.isTrackingTurnedOn());
        legalManager.showLoadingIndicator();
        // The result comes back through onFetchArticleSuccess or onFetchArticleFailed.
        model.fetchArticle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the dialog reports another page view.
        reportingHelper.reportPageView();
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
        // Releases model work once the view is gone, so callbacks can't reach a destroyed view.
        model.cleanup();
    }

    @Override
    protected SettingsArticleDialogFragmentComponent onBuildDaggerComponent(NickBaseActivityComponent activityComponent) {
        // The hosting activity's component must offer the plus method; any other component fails
        // fast with ClassCastException.
        if (activityComponent instanceof SettingsArticleDialogFragmentComponent.ParentComponent) {
            SettingsArticleDialogFragmentComponent.ParentComponent parentActivityComponent =
                    (SettingsArticleDialogFragmentComponent.ParentComponent) activityComponent;
            // The module is given this fragment before the subcomponent is built, so its bindings
            // can use the fragment.
            return parentActivityComponent.plus(parentActivityComponent.settingsArticleDialogFragmentModule()
                    .withLegalWebViewDialogFragment(this));
        } else {
            throw new ClassCastException("activityComponent must implement SettingsArticleDialogFragmentComponent.ParentComponent");
        }
    }

    @Override
    protected void injectDaggerComponent(SettingsArticleDialogFragmentComponent component) {
        // Fills the injected fields; it must run before onViewCreated and onResume, which use
        // them.
        component.inject(this);
    }

    @Override
    public void onFetchPageTitleSuccess(String title) {
        view.setTitleText(title);
    }

    @Override
    public void onFetchPageTitleFailed(Throwable e) {
        // no-op
    }

    @Override
    public void onFetchArticleSuccess(String htmlBody) {
        // The zoom resource comes from the helper picked by article type, such as the EULA zoom
        // for an EULA article.
        legalManager.showPage(htmlBody, textZoomHelper.getTextZoomResourceId());
    }

    /**
     * Hides the loading indicator, as a failed page load does.
     */
    @Override
    public void onFetchArticleFailed(final Throwable e) {
        legalManager.onPageLoadError();
    }

    @Override
    public void onTrackingOptOutChanged(boolean newTrackingOptOutValue) {
        // Only save while the tracking layout is shown
        if (view.getTrackingLayout().getVisibility() == View.VISIBLE) {
            model.saveTrackingOptOut(newTrackingOptOutValue);
        }
    }

    /**
     * Stores only the grown-ups type name, with no article and no content type.
     */
    public static Bundle makeArgs(Provider<Bundle> bundleProvider, GrownupsArticleType grownupsArticleType) {
        Bundle bundle = bundleProvider.get();
        bundle.putString(GROWNUPS_ARTICLE_TYPE, grownupsArticleType.name());

        return bundle;
    }

    /**
     * Stores the legal type name, the article and the type's settings content type, which
     * onViewCreated passes to the legal manager.
     */
    public static Bundle makeArgs(Provider<Bundle> bundleProvider, LegalArticleType legalArticleType, SettingsArticle article) {
        Bundle bundle = bundleProvider.get();
        bundle.putString(LEGAL_ARTICLE_TYPE, legalArticleType.name());
        bundle.putParcelable(SETTINGS_ARTICLE_KEY, article);
        bundle.putInt(CONTENT_TYPE_LEGAL_KEY, legalArticleType.getSettingsContentType());

        return bundle;
    }
}
