/*
 * Wires an AgeGateDialogFragmentViewImpl to its inflated layout. The constructor looks up each
 * required widget in the source view, casts it into the target's fields, and attaches the click
 * and text listeners that call the target's handlers. It also reads the bool and string resources
 * from the source's context. unbind reverses this: it nulls the fields, detaches the listeners it
 * kept references to, and then lets the superclass clear its own bindings. unbind may run only
 * once.
 */
package com.obvitro.blue.ui.agegate.activities.mvp;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class AgeGateDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
  private AgeGateDialogFragmentViewImpl target;

  private View view2131361850;

  private TextWatcher view2131361850TextWatcher;

  private View view2131361855;

  public AgeGateDialogFragmentViewImpl_ViewBinding(final AgeGateDialogFragmentViewImpl target, View source) {
    // The superclass binds its own fields first.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, naming the field and methods in this description, when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.age_gate_edit_text, "field 'birthYearEditText', method 'adjustCaret', and method 'handleBirthYearChanged'");
    target.birthYearEditText = Utils.castView(view, R.id.age_gate_edit_text, "field 'birthYearEditText'", EditText.class);
    // The edit text and its watcher are kept so unbind can remove exactly these listeners.
    view2131361850 = view;
    // The debouncing listener ignores a further click that arrives before the previous click's
    // reset has run, so one quick double tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.adjustCaret();
      }
    });
    // Only onTextChanged forwards to the target; the other two callbacks are required by the
    // interface and do nothing.
    view2131361850TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.handleBirthYearChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131361850TextWatcher);
    view = Utils.findRequiredView(source, R.id.age_gate_submit_button, "field 'submitButton' and method 'onSubmitButtonClicked'");
    target.submitButton = Utils.castView(view, R.id.age_gate_submit_button, "field 'submitButton'", Button.class);
    view2131361855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmitButtonClicked();
      }
    });
    target.errorText = Utils.findRequiredViewAsType(source, R.id.age_gate_error, "field 'errorText'", TextView.class);
    target.ageGateOutline = Utils.findRequiredViewAsType(source, R.id.age_gate_frame_layout, "field 'ageGateOutline'", FrameLayout.class);
    target.ageGateHintText = Utils.findRequiredViewAsType(source, R.id.age_gate_hint_edit_text, "field 'ageGateHintText'", EditText.class);
    target.ageGateText = Utils.findRequiredViewAsType(source, R.id.age_gate_text, "field 'ageGateText'", TextView.class);
    target.ageGateLockoutSubtitle = Utils.findRequiredViewAsType(source, R.id.age_gate_lockout_subtitle, "field 'ageGateLockoutSubtitle'", TextView.class);
    // Resources come from the source view's context, so the right-to-left flag and hint string
    // follow that context's configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.isRightToLeft = res.getBoolean(R.bool.is_right_to_left);
    target.ageGateHintString = res.getString(R.string.age_gate_intl_year_hint);
  }

  @Override
  public void unbind() {
    AgeGateDialogFragmentViewImpl target = this.target;
    // Clearing target first makes a second unbind throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.birthYearEditText = null;
    target.submitButton = null;
    target.errorText = null;
    target.ageGateOutline = null;
    target.ageGateHintText = null;
    target.ageGateText = null;
    target.ageGateLockoutSubtitle = null;

    // Listeners are detached before the view references are dropped, because the references are
    // needed to detach them.
    view2131361850.setOnClickListener(null);
    ((TextView) view2131361850).removeTextChangedListener(view2131361850TextWatcher);
    view2131361850TextWatcher = null;
    view2131361850 = null;
    view2131361855.setOnClickListener(null);
    view2131361855 = null;

    // The superclass clears its bindings last.
    super.unbind();
  }
}
