/*
 * Installs the deeplink layout on an activity, then binds this view through ButterKnife. Binding
 * must follow setContentView so that the inflated views can be found.
 */
package com.obvitro.blue.ui.deeplink.mvp;

import android.app.Activity;

import butterknife.ButterKnife;

import com.nickappintl.android.nickjr.R;

public class DeeplinkActivityViewImpl implements DeeplinkActivityView {

    private final DeeplinkActivityPresenter presenter;

    public DeeplinkActivityViewImpl(DeeplinkActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setContentView(Activity activity) {
        activity.setContentView(R.layout.deeplink_activity);
        ButterKnife.bind(this, activity);
    }
}
