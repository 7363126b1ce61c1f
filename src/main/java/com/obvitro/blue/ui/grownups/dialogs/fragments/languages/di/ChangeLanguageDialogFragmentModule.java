/*
 * Supplies the language dialog's model, view, list adapter and their helpers. The fragment must be
 * attached through withChangeLanguageDialogFragment before the model, adapter or view providers
 * run, because each of them reaches the fragment for resources or as the selection listener. The
 * model and the adapter each ask POEditorLanguageProvider separately for the language codes in the
 * fragment's resources. The view wraps the adapter provided here.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di;

import com.obvitro.blue.application.NickUserDataManager;
import com.obvitro.blue.common.language.LanguageConverter;
import com.obvitro.blue.common.locale.AppLanguageProvider;
import com.obvitro.blue.config.NickAppConfig;
import com.obvitro.blue.metrics.reporting.ChangeLanguageReporter;
import com.obvitro.blue.metrics.reporting.ReportingFactory;
import com.obvitro.blue.ui.common.dialogs.fragments.di.NickBaseDialogFragmentModule;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.ChangeLanguageDialogFragment;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.adapter.LanguageMenuAdapter;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentModel;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentModelImpl;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentView;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.ChangeLanguageDialogFragmentViewImpl;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp.POEditorLanguageProvider;
import com.obvitro.olmec.metrics.reporting.ReportDelegate;
import com.obvitro.olmec.metrics.reporting.ReportingDataMapper;

import dagger.Module;
import dagger.Provides;

import java.util.Arrays;
import java.util.List;

@Module
public class ChangeLanguageDialogFragmentModule extends NickBaseDialogFragmentModule {
    /**
     * Held so the provider methods can use it. It stays null until
     * withChangeLanguageDialogFragment is called, and any provider that reads it before then
     * throws a NullPointerException.
     */
    private ChangeLanguageDialogFragment fragment;

    public ChangeLanguageDialogFragmentModule withChangeLanguageDialogFragment(ChangeLanguageDialogFragment fragment) {
        this.fragment = fragment;
        // Returns the same module so the call can be chained inline while the subcomponent is
        // built.
        return this;
    }

    @Provides
    public ChangeLanguageDialogFragmentModel provideChangeLanguageDialogFragmentModel(NickUserDataManager nickUserDataManager, POEditorLanguageProvider poEditorLanguageProvider, AppLanguageProvider appLanguageProvider) {
        return new ChangeLanguageDialogFragmentModelImpl(nickUserDataManager, poEditorLanguageProvider.getLanguages(fragment.getResources()), appLanguageProvider);
    }

    @Provides
    public LanguageMenuAdapter provideLanguageMenuAdapter(POEditorLanguageProvider poEditorLanguageProvider, LanguageConverter languageConverter, NickUserDataManager nickUserDataManager, AppLanguageProvider appLanguageProvider) {
        // Arrays.asList wraps the array as a fixed-size list: the adapter can read and index it,
        // but languages cannot be added or removed.
        List<String> languages = Arrays.asList(poEditorLanguageProvider.getLanguages(fragment.getResources()));
        // The fragment doubles as the selection listener. The language used for the row
        // descriptions comes from AppLanguageProvider, given the available codes and the user's
        // preferred language.
        return new LanguageMenuAdapter(languages, fragment, languageConverter, appLanguageProvider.getAppLanguage(languages, nickUserDataManager.getPreferredLanguage()));
    }

    @Provides
    public ChangeLanguageDialogFragmentView provideChangeLanguageDialogFragmentView(LanguageMenuAdapter adapter) {
        return new ChangeLanguageDialogFragmentViewImpl(fragment, adapter);
    }

    @Provides
    public LanguageConverter provideLanguageConverter() {
        // Unscoped, so each injection point that needs a converter gets a new instance.
        return new LanguageConverter();
    }

    @Provides
    public POEditorLanguageProvider providePoEditorLanguageProvider() {
        return new POEditorLanguageProvider();
    }

    @Provides
    public AppLanguageProvider provideSelectedLanguageProvider(NickAppConfig nickAppConfig, LanguageConverter languageConverter) {
        return new AppLanguageProvider(nickAppConfig, languageConverter);
    }

    @Provides
    public ChangeLanguageReporter provideChangeLanguageReporter(ReportingDataMapper mapper, ReportDelegate reportDelegate) {
        return ReportingFactory.createChangeLanguageReporter(mapper, reportDelegate);
    }
}
