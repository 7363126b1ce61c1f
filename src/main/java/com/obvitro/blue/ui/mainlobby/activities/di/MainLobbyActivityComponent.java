/*
 * Defines the main lobby activity's component contract purely by composition: it declares no
 * methods of its own. It inherits the ParentComponent interface of each dialog fragment component,
 * together with DivisionMainLobbyActivityComponent. Through that last parent it gains
 * inject(MainLobbyActivity) and the age gate parent contract. As a result, one graph can host the
 * TVE sign-in, content blocks, error, grown-ups, language, legal, loading and first-launch
 * dialogs. Any implementation must satisfy every inherited contract at once.
 */
package com.obvitro.blue.ui.mainlobby.activities.di;

import com.obvitro.blue.common.tve.dialogs.fragments.tvesigninsuccess.di.TVESignInSuccessDialogFragmentComponent;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.di.ContentBlocksDialogFragmentComponent;
import com.obvitro.blue.ui.error.dialogs.fragments.error.di.ErrorDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.cc.di.CCDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.di.GrownupsDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.languages.di.ChangeLanguageDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.di.LegalDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.more_episodes.di.MoreEpisodesDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.restart.di.RestartAppOnLanguageChangeDialogFragmentComponent;
import com.obvitro.blue.ui.grownups.dialogs.fragments.webview.di.SettingsArticleDialogFragmentComponent;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentComponent;
import com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.di.TVEFirstLaunchDialogFragmentComponent;

/**
 * A new lobby dialog joins this graph by adding its ParentComponent here. Methods sharing a
 * signature across these parents need compatible return types, or this interface will not compile.
 */
public interface MainLobbyActivityComponent extends
        TVESignInSuccessDialogFragmentComponent.ParentComponent,
        ContentBlocksDialogFragmentComponent.ParentComponent,
        ErrorDialogFragmentComponent.ParentComponent,
        CCDialogFragmentComponent.ParentComponent,
        GrownupsDialogFragmentComponent.ParentComponent,
        ChangeLanguageDialogFragmentComponent.ParentComponent,
        LegalDialogFragmentComponent.ParentComponent,
        MoreEpisodesDialogFragmentComponent.ParentComponent,
        RestartAppOnLanguageChangeDialogFragmentComponent.ParentComponent,
        SettingsArticleDialogFragmentComponent.ParentComponent,
        LoadingSequenceDialogFragmentComponent.ParentComponent,
        DivisionMainLobbyActivityComponent,
        TVEFirstLaunchDialogFragmentComponent.ParentComponent {
}
