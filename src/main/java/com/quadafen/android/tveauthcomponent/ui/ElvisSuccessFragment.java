/*
 * Success screen after a provider login. Its watch-now button notifies the host through the
 * callback helper. While resumed, a local receiver listens for "EXECUTE_TRANSITION_TO_PICKER". It
 * forwards "OPEN_PICKER_FROM_ELVIS_SUCCESS" when this fragment has a child fragment, and otherwise
 * starts controller.login(). The receiver is created once, registered on each resume and
 * unregistered on each pause, so it only reacts while the screen is in the foreground.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.quadafen.android.tveauthcomponent.component.ApiController;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.core.R;

import java.util.List;

public class ElvisSuccessFragment extends Fragment {
    private static final String LOG_TAG = ElvisSuccessFragment.class.getSimpleName();

    private ApiController controller;
    private View.OnClickListener watchNowOnClickListener;
    LocalBroadcastManager localBroadcastManager;
    BroadcastReceiver transitionReceiver;


    public static Fragment newInstance() {
        return new ElvisSuccessFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent must be a TVEAuthFlowFragment. The controller and broadcast manager set here
        // are used in onResume and onPause.
        controller = ((TVEAuthFlowFragment) getParentFragment()).getController();
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // Built in onCreate so it exists before onViewCreated attaches it.
        watchNowOnClickListener = view -> controller.getCallbackHelper().sndWatchNowButtonClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "ElvisSuccessFragment onCreateView()");
        return inflater.inflate(R.layout.tve_elvis_success, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button watchTVBtn = (Button) view.findViewById(R.id.tve_elvis_success_btn);
        // The null check lets a layout without this button still work.
        if (watchTVBtn != null) {
            watchTVBtn.setOnClickListener(watchNowOnClickListener);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Hides any progress dialog still showing when this screen comes to the foreground.
        controller.getDialogsHelper().hideProgressDialog();
        // Reused across resumes, so the instance unregistered in onPause is the one registered
        // again.
        if (transitionReceiver == null) {

            transitionReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    boolean hasChildFragment = false;
                    try {
                        // Only a non-null entry counts; for example, a list holding just null
                        // counts as no child. Iterating a null list throws NullPointerException,
                        // which the catch also treats as no child.
                        List<Fragment> fragments = getChildFragmentManager().getFragments();

                        for (Fragment fragment: fragments) {
                            if (fragment != null) {
                                hasChildFragment = true;
                                break;
                            }
                        }
                    } catch (NullPointerException ex) {
                        // No child fragment list available; treated as having no children
                    }

                    // With a child present, the picker is requested by broadcast; otherwise a
                    // fresh login starts.
                    if (hasChildFragment) {
                        Intent intent1 = new Intent("OPEN_PICKER_FROM_ELVIS_SUCCESS");
                        localBroadcastManager.sendBroadcast(intent1);
                    } else {
                        controller.login();
                    }
                }
            };

        }

        localBroadcastManager.registerReceiver(transitionReceiver,
                new IntentFilter("EXECUTE_TRANSITION_TO_PICKER"));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paired with the registration in onResume, which always sets transitionReceiver first, so
        // it is non-null here.
        localBroadcastManager.unregisterReceiver(transitionReceiver);
    }
}
