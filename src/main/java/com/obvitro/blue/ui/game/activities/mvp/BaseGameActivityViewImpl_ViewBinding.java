/*
 * Connects the view fields of BaseGameActivityViewImpl to views inside a source layout and routes
 * touches on the back button to its onBackTouched method. It implements ButterKnife's Unbinder, so
 * unbind can later clear every field it set.
 */
package com.obvitro.blue.ui.game.activities.mvp;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;

public class BaseGameActivityViewImpl_ViewBinding implements Unbinder {
  private BaseGameActivityViewImpl target;

  /**
   * Kept so that unbind can detach the touch listener from the back button view.
   */
  private View view2131362147;

  @SuppressLint("ClickableViewAccessibility")
  public BaseGameActivityViewImpl_ViewBinding(final BaseGameActivityViewImpl target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type makes construction fail,
    // with the field named in the message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.game_activity, "field 'rootView'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.game_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.simple_error_container, "field 'errorContainer'", ViewGroup.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.simple_error_title, "field 'errorTitle'", TextView.class);
    target.errorDescription = Utils.findRequiredViewAsType(source, R.id.simple_error_description, "field 'errorDescription'", TextView.class);
    target.tveDisplayMessageView = Utils.findRequiredView(source, R.id.tve_display_message, "field 'tveDisplayMessageView'");
    // Looked up once as a plain View, then cast for the field and also kept uncast for the
    // listener.
    view = Utils.findRequiredView(source, R.id.game_container_back, "field 'gameBackButton' and method 'onBackTouched'");
    target.gameBackButton = Utils.castView(view, R.id.game_container_back, "field 'gameBackButton'", ImageButton.class);
    view2131362147 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onBackTouched(event);
      }
    });
  }

  @Override
  public void unbind() {
    BaseGameActivityViewImpl target = this.target;
    // Clearing target first means a second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to the views, so they are no longer held
    // through it.
    target.rootView = null;
    target.progressBar = null;
    target.errorContainer = null;
    target.errorTitle = null;
    target.errorDescription = null;
    target.tveDisplayMessageView = null;
    target.gameBackButton = null;

    view2131362147.setOnTouchListener(null);
    view2131362147 = null;
  }
}
