/*
 * Shows the subscription start screen and forwards subscribe taps and activity results to the
 * controller. The body text gets the subscription price as a format argument, falling back to a
 * string resource when the price is null or empty. d2cPageShowed is reported on every resume, not
 * only the first.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quadafen.android.tveauthcomponent.component.ApiController;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.ui.widget.TVETextView;

public class SubscriptionFragment extends Fragment {

    /**
     * Taken from the parent in onCreate; the parent must be a TVEAuthFlowFragment.
     */
    private ApiController controller;

    Button subscribe;

    public static SubscriptionFragment newInstance() {
        return new SubscriptionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = ((TVEAuthFlowFragment) getParentFragment()).getController();
    }

    @Override
    public void onResume() {
        super.onResume();
        controller.getReporter().d2cPageShowed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tve_subscription_start, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final TVETextView body = (TVETextView) view.findViewById(R.id.tve_subscription_body);
        // The null checks let layouts leave out the body or the button.
        if (body != null) {
            final String subscriptionPrice = controller.getD2CFeature().getSubscriptionPrice();
            // TextUtils.isEmpty is true for both null and "", so either case uses the default
            // price string.
            body.setFormatArguments(TextUtils.isEmpty(subscriptionPrice)
                    ? getString(R.string.tve_subscription_default_price) : subscriptionPrice);
        }

        subscribe = (Button) view.findViewById(R.id.tve_subscription_btn);
        if (subscribe != null) {
            // getActivity() is read at click time, not when the listener is set.
            subscribe.setOnClickListener(v -> controller.getD2CFeature().subscribe(getActivity()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after super, whatever the request code.
        controller.getActivityResultHandler().onActivityResult(requestCode, resultCode, data);
    }
}
