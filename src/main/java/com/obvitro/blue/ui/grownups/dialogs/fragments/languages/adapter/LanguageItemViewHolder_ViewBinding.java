/*
 * Looks up the row's check box and two text views by id, stores them in the holder's fields, and
 * clears them again on unbind. A missing or wrongly typed view fails at binding time through
 * findRequiredViewAsType. Calling unbind twice throws, because the first call clears the target
 * reference.
 */
package com.obvitro.blue.ui.grownups.dialogs.fragments.languages.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class LanguageItemViewHolder_ViewBinding implements Unbinder {
  private LanguageItemViewHolder target;

  public LanguageItemViewHolder_ViewBinding(LanguageItemViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.language_check_box, "field 'checkBox'", CheckBox.class);
    target.languageTitle = Utils.findRequiredViewAsType(source, R.id.language_translated_text_view, "field 'languageTitle'", TextView.class);
    target.languageDescription = Utils.findRequiredViewAsType(source, R.id.language_english_text_view, "field 'languageDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    LanguageItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.languageTitle = null;
    target.languageDescription = null;
  }
}
