/*
 * Binds the first-launch dialog view to its layout in the Butter Knife style. The constructor
 * finds the required get-started button in the source view and attaches a debouncing click
 * listener that calls target.onGetStartedClicked. unbind detaches that listener and drops the
 * references, then lets the base binding clear its own.
 */
package com.obvitro.blue.ui.onboarding.tve.dialogs.fragments.mvp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.dialogs.fragments.mvp.NickDialogFragmentViewImpl_ViewBinding;

public class TVEFirstLaunchDialogFragmentViewImpl_ViewBinding extends NickDialogFragmentViewImpl_ViewBinding {
    private TVEFirstLaunchDialogFragmentViewImpl target;

    private View tveFirstLaunchButton;

    public TVEFirstLaunchDialogFragmentViewImpl_ViewBinding(final TVEFirstLaunchDialogFragmentViewImpl target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is not found in source; the string names the bound
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.tve_first_launch_button, "method 'onGetStartedClicked'");
        tveFirstLaunchButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGetStartedClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        tveFirstLaunchButton.setOnClickListener(null);
        tveFirstLaunchButton = null;

        super.unbind();
    }
}
