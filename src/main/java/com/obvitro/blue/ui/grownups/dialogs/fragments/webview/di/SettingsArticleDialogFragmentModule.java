/*
 * Binds the article dialog's view, model, optional article, reporting helper and text zoom helper,
 * along with legal and tracking objects, for its subcomponent. Five of its eight providers read
 * the fragment stored in the module or that fragment's argument bundle, so
 * withLegalWebViewDialogFragment has to run before any of them is requested. The model, reporting
 * helper and text zoom helper all receive the same two string arguments, the legal and grownups
 * article types, and leave the choice of implementation to their factories. None of the providers
 * is scoped, so each request builds a fresh object.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di;

import com.google.common.base.Optional;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.metrics.reporting.GrownupsReporter;
import com.obvitro.blue.metrics.reporting.PrivacyReporter;
import com.obvitro.blue.ui.common.views.legal.NickLegalManager;
import com.obvitro.blue.ui.common.views.tracking.DisplayTrackingButtonObserver;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutStorage;
import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutSwitcher;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragmentReportingHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleDialogFragmentReportingHelperFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleTextZoomHelper;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.SettingsArticleTextZoomHelperFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentModelFactory;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp.SettingsArticleDialogFragmentViewImpl;
import com.obvitro.olmec.rest.http.settings.model.SettingsArticle;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingsArticleDialogFragmentModule {
    /**
     * Null until withLegalWebViewDialogFragment is called, and the fragment-based providers
     * dereference both it and its arguments.
     */
    private SettingsArticleDialogFragment settingsArticleDialogFragment;

    /**
     * Stores the fragment and returns this module, so the setter can be chained where the module
     * is built.
     */
    public SettingsArticleDialogFragmentModule withLegalWebViewDialogFragment(
            SettingsArticleDialogFragment legalWebViewDialogFragment
    ) {
        this.settingsArticleDialogFragment = legalWebViewDialogFragment;
        return this;
    }

    @Provides
    SettingsArticleDialogFragmentView provideView() {
        return new SettingsArticleDialogFragmentViewImpl(settingsArticleDialogFragment);
    }

    /**
     * getArguments must be non-null here. A missing type key makes getString return null, and that
     * null is handed to the factory unchanged. In this graph the switcher argument is satisfied by
     * provideOptOutSwitcher.
     */
    @Provides
    SettingsArticleDialogFragmentModel provideModel(
            LegalArticleDataRepo legalArticleDataRepo,
            GrownupsArticleDataRepo grownupsArticleDataRepo,
            TrackingOptOutSwitcher trackingOptOutSwitcher) {
        return new SettingsArticleDialogFragmentModelFactory()
                .createModel(
                        settingsArticleDialogFragment,
                        settingsArticleDialogFragment.getArguments()
                                .getString("settingsArticleDialogFragment.legalArticleType"),
                        settingsArticleDialogFragment.getArguments()
                                .getString("settingsArticleDialogFragment.grownupsArticleType"),
                        legalArticleDataRepo,
                        grownupsArticleDataRepo,
                        trackingOptOutSwitcher
                );
    }

    @Provides
    NickLegalManager provideNickLegalManager() {
        return new NickLegalManager();
    }

    /**
     * fromNullable turns an absent or null article argument into Optional.absent(). This binding
     * therefore never returns null and never trips the non-null check on provides results.
     */
    @Provides
    Optional<SettingsArticle> provideSettingsArticle() {
        return Optional.fromNullable(settingsArticleDialogFragment
                .getArguments()
                .getParcelable("settingsArticleDialogFragment.settingsArticle")
        );
    }

    /**
     * Reads the same two type keys as provideModel and passes both reporters, whatever the types
     * are.
     */
    @Provides
    SettingsArticleDialogFragmentReportingHelper provideReportingHelper(
            GrownupsReporter grownupsReporter,
            PrivacyReporter privacyReporter) {
        return new SettingsArticleDialogFragmentReportingHelperFactory()
                .createReportingHelper(
                        settingsArticleDialogFragment.getArguments()
                                .getString("settingsArticleDialogFragment.legalArticleType"),
                        settingsArticleDialogFragment.getArguments()
                                .getString("settingsArticleDialogFragment.grownupsArticleType"),
                        grownupsReporter,
                        privacyReporter
                );
    }

    /**
     * Depends only on the two article-type arguments, which are read the same way as for the
     * model.
     */
    @Provides
    SettingsArticleTextZoomHelper provideTextZoomHelper() {
        return new SettingsArticleTextZoomHelperFactory()
                .createTextZoomHelper(
                        settingsArticleDialogFragment.getArguments()
                                .getString("settingsArticleDialogFragment.legalArticleType"),
                        settingsArticleDialogFragment.getArguments()
                                .getString("settingsArticleDialogFragment.grownupsArticleType")
                );
    }

    /**
     * Wraps storage supplied elsewhere in the graph. Each request makes a new switcher, so the
     * model gets its own.
     */
    @Provides
    public TrackingOptOutSwitcher provideOptOutSwitcher(TrackingOptOutStorage storage) {
        return new TrackingOptOutSwitcher(storage);
    }

    /**
     * Needs only the app config from the graph, and a new observer is built for each request.
     */
    @Provides
    public DisplayTrackingButtonObserver provideDisplayTrackingButtonObserver(NickAppApiConfig config) {
        return new DisplayTrackingButtonObserver(config);
    }
}
