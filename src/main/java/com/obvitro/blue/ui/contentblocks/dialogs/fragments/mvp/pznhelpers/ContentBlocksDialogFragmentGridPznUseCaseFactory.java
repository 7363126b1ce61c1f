/*
 * Maps the content-blocks dialog type read from a Bundle to a GridPznUseCase type, then asks the
 * injected GridPznUseCaseFactory to build the use case for that type. The dialog type comes from
 * ContentBlocksDialogFragmentModelHelperFactory.getType, so the Bundle must carry whatever that
 * helper reads.
 */
package com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.pznhelpers;

import android.os.Bundle;

import com.obvitro.blue.metrics.personalization.GridPznUseCase;
import com.obvitro.blue.metrics.personalization.GridPznUseCaseFactory;
import com.obvitro.blue.ui.contentblocks.dialogs.fragments.mvp.ContentBlocksDialogFragmentModelHelperFactory;

public class ContentBlocksDialogFragmentGridPznUseCaseFactory {
    private final GridPznUseCaseFactory factory;

    public ContentBlocksDialogFragmentGridPznUseCaseFactory(GridPznUseCaseFactory factory) {
        this.factory = factory;
    }

    public GridPznUseCase fromBundle(Bundle bundle) {
        GridPznUseCase.Type type;
        // Values 1 and 2 both map to PROPERTY_SPACE, 3 maps to GAMES and 4 to EPISODES; any other
        // value, such as 0 or 7, falls through to MAIN_LOBBY.
        switch (ContentBlocksDialogFragmentModelHelperFactory.getType(bundle)) {
            case 1:
                type = GridPznUseCase.Type.PROPERTY_SPACE;
                break;
            case 2:
                type = GridPznUseCase.Type.PROPERTY_SPACE;
                break;
            case 3:
                type = GridPznUseCase.Type.GAMES;
                break;
            case 4:
                type = GridPznUseCase.Type.EPISODES;
                break;
            default:
                type = GridPznUseCase.Type.MAIN_LOBBY;
                break;
        }
        return factory.createUseCase(type);
    }
}
