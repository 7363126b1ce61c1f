/*
 * Looks up the progress bar and the WebView in the source view by id, fails if either is missing
 * or of the wrong type, and stores them in the target's fields.
 */
package com.obvitro.blue.ui.common.views.legal;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.login.R;

public class NickLegalView_ViewBinding implements Unbinder {
  private NickLegalView target;

  public NickLegalView_ViewBinding(NickLegalView target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, com.nickappintl.android.nickjr.R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    NickLegalView target = this.target;
    // A second unbind throws, since the target reference is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
