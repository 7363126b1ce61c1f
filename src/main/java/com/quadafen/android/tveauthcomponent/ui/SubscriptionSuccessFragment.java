/*
 * Shows the subscription-success screen as a child of a TVEAuthFlowFragment. It inflates the
 * layout and fills the success text's format arguments with the brand from the parent controller's
 * config. The watch-now button is routed to the controller's callback helper. Both steps cast
 * getParentFragment() to TVEAuthFlowFragment, so the fragment must only be hosted under that
 * parent.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.ui.widget.TVETextView;

public class SubscriptionSuccessFragment extends Fragment {

    View watchNow;

    public static SubscriptionSuccessFragment newInstance() {
        return new SubscriptionSuccessFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tve_subscription_success, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        watchNow = view.findViewById(R.id.tve_subscription_success_btn);

        final TVETextView subscriptionSuccessText = (TVETextView)
                view.findViewById(R.id.tve_subscription_success_text);

        // The brand is applied only when the layout contains the success text view; without it the
        // parent is not consulted here.
        if (subscriptionSuccessText != null) {
            final TVEAuthFlowFragment flowFragment = (TVEAuthFlowFragment) getParentFragment();
            subscriptionSuccessText.setFormatArguments(flowFragment.getController().getConfig().getBrand());
        }

        if (watchNow != null) {
            // The parent is looked up at click time rather than captured, so the click goes to
            // whichever parent is attached when the button is pressed.
            watchNow.setOnClickListener((v) -> ((TVEAuthFlowFragment) SubscriptionSuccessFragment.this
                    .getParentFragment()).getController().getCallbackHelper().sndWatchNowButtonClicked());
        }
    }
}
