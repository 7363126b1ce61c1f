/*
 * Declares how the deeplink activity gets its fields injected and, as a parent for the
 * loading-sequence dialog fragment component, what that child component can draw on.
 */
package com.obvitro.blue.ui.deeplink.di;

import com.obvitro.blue.ui.common.activities.di.NickBaseActivityComponent;
import com.obvitro.blue.ui.deeplink.activities.DeeplinkActivity;
import com.obvitro.blue.ui.loading_sequence.dialogs.fragments.di.LoadingSequenceDialogFragmentComponent;

public interface DeeplinkActivityComponent extends NickBaseActivityComponent, LoadingSequenceDialogFragmentComponent.ParentComponent {

    // injectors
    void inject(DeeplinkActivity activity);
}
