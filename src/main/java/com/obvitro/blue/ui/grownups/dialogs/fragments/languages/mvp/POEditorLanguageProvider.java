/*
 * Returns the language list from the po_languages string array resource of the Resources object it
 * is given.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.mvp;

import android.content.res.Resources;

import com.nickappintl.android.nickjr.R;

public class POEditorLanguageProvider {

    public String[] getLanguages(Resources resources) {
        return resources.getStringArray(R.array.po_languages);
    }

}
