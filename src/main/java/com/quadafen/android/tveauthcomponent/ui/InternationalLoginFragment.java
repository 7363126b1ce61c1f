package com.quadafen.android.tveauthcomponent.ui;

import android.support.v4.app.Fragment;

import com.quadafen.android.tveauthcomponent.model.MvpdExt;

/**
 * Concrete login screen; all behaviour comes from LoginFragment.
 */
public class InternationalLoginFragment extends LoginFragment {

    /**
     * @param url   full url to load
     * @param mvpd  mvpd passed to the login view
     * @return fragment for LoginView
     */
    public static Fragment newInstance(String url, MvpdExt mvpd) {
        InternationalLoginFragment f = new InternationalLoginFragment();
        // Arguments are read back in LoginFragment.onCreate.
        f.setArguments(prepareBundle(url, mvpd));
        return f;
    }
}
