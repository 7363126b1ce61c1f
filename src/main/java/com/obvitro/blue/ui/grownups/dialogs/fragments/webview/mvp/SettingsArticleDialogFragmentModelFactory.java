/*
 * Picks the article model for a settings dialog from whichever of two type names is supplied,
 * turning that name into its enum constant and passing on only the dependencies that model needs.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.webview.mvp;

import com.obvitro.blue.ui.common.views.tracking.TrackingOptOutSwitcher;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.grownups.GrownupsArticleType;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleDataRepo;
import com.obvitro.blue.ui.grownups.dialogs.fragments.legal.LegalArticleType;

public class SettingsArticleDialogFragmentModelFactory {

    public SettingsArticleDialogFragmentModelFactory() {
    }

    public SettingsArticleDialogFragmentModel createModel(SettingsArticleDialogFragmentModel.Callback callback,
                                                          String legalArticleTypeName, String grownupsArticleTypeName,
                                                          LegalArticleDataRepo legalArticleDataRepo,
                                                          GrownupsArticleDataRepo grownupsArticleDataRepo,
                                                          TrackingOptOutSwitcher trackingOptOutSwitcher) {
        // Equal null-ness means both names are null or both are set; for example, legal "A" with
        // grownups null passes, while null with null, or "A" with "B", throws.
        if ((legalArticleTypeName == null) == (grownupsArticleTypeName == null)) {
            throw new IllegalArgumentException("Require exactly one non-null type");
        }

        // Reaching here with a null legal name means only the grownups name is set; the legal
        // repository and the tracking switcher are not passed on in this case.
        if (legalArticleTypeName == null) {
            // valueOf throws IllegalArgumentException when the name matches no constant, so the
            // name must be an exact constant name, case included.
            GrownupsArticleType grownupsArticleType = GrownupsArticleType.valueOf(grownupsArticleTypeName);
            return new GrownupsSettingsArticleDialogFragmentModelImpl(
                    callback, grownupsArticleType, grownupsArticleDataRepo);
        }

        // The legal branch takes the tracking switcher but not the grownups repository.
        LegalArticleType legalArticleType = LegalArticleType.valueOf(legalArticleTypeName);
        return new LegalSettingsArticleDialogFragmentModelImpl(callback, legalArticleType, legalArticleDataRepo,
                trackingOptOutSwitcher);
    }

}
