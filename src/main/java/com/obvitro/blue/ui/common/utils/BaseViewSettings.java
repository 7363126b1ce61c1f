/*
 * Base for view settings that read values from Android Resources held in a protected field, so
 * subclasses add their own settings the same way. Each call reads the resource again rather than
 * caching it.
 */
package com.obvitro.blue.ui.common.utils;

import android.content.res.Resources;

import com.nickappintl.android.nickjr.R;

/**********************************************************************************************************************
 * Define common UI settings.
 **********************************************************************************************************************/
public abstract class BaseViewSettings {

    protected final Resources resources;

    protected BaseViewSettings(Resources resources) {
        this.resources = resources;
    }

    public boolean shouldShowDialogWithLockedContentInPortrait() {
        return resources.getBoolean(R.bool.show_dialog_with_locked_content_in_portrait);
    }
}
