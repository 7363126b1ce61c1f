/*
 * Abstract base for login screens that display a WebView supplied by the controller's login holder
 * rather than creating their own. onCreate reads url and mvpd from the arguments that
 * prepareBundle writes and takes the controller from the parent, which must be a
 * TVEAuthFlowFragment. onViewCreated attaches the shared WebView into a holder, and onDestroyView
 * detaches it so the same WebView can be attached again later.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;

public abstract class LoginFragment extends Fragment {
    private static final String LOG_TAG = "LoginFragment";

    PassController controller;

    TVEAuthFlowFragment controllerFragment;
    WebView loginWebView;
    protected MvpdExt mvpd;
    String url;

    /**
     * The keys "url" and "mvpd" must match the reads in onCreate.
     */
    protected static Bundle prepareBundle(String url, MvpdExt mvpd) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putParcelable("mvpd", mvpd);
        return bundle;
    }

    @Override
    public void onCreate(Bundle createBundle) {
        super.onCreate(createBundle);
        // Throws ClassCastException if the parent is not a TVEAuthFlowFragment.
        controllerFragment = (TVEAuthFlowFragment) getParentFragment();
        controller = controllerFragment.getController();
        // Arguments must have been set, for example through prepareBundle, or getArguments()
        // returns null.
        mvpd = getArguments().getParcelable("mvpd");
        url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView()");
        return inflater.inflate(R.layout.tve_bf_login, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loginWebView = controller.getLoginWebViewHolder().getExistingWebView();
        webViewHolder = (ViewGroup) view.findViewById(R.id.tve_login_webview_holder);
        // A view can have only one parent, so onDestroyView must detach the WebView before it can
        // be added again here.
        webViewHolder.addView(loginWebView);
    }

    private ViewGroup webViewHolder;

    @Override
    public void onDestroyView() {
        Log.d(LOG_TAG, "onDestroyView()");
        // Detaches the shared WebView before the base class tears down the view.
        webViewHolder.removeAllViews();
        super.onDestroyView();
    }
}
