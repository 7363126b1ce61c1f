/*
 * Base class for provider pickers. It holds the controller from the parent TVEAuthFlowFragment,
 * the root view, and one click listener that subclasses attach to their grid or list. Clicking a
 * provider that has Elvis fields takes the special-provider path, where the Elvis state decides
 * between a toast, starting Elvis here, or showing the Elvis login. Any other provider goes to
 * controller.setSelectedProvider. On every resume after the first, an Adobe pass on a non-Fire TV
 * device is asked for forced authorization.
 */
package com.quadafen.android.tveauthcomponent.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.quadafen.android.tveauthcomponent.component.AuthorizationStatus;
import com.quadafen.android.tveauthcomponent.component.ElvisListenerAdapter;
import com.quadafen.android.tveauthcomponent.component.ElvisState;
import com.quadafen.android.tveauthcomponent.component.PassController;
import com.quadafen.android.tveauthcomponent.component.TVEAuthFlowFragment;
import com.quadafen.android.tveauthcomponent.component.TVEPass;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.TVEProvider;
import com.quadafen.android.tveauthcomponent.pass.adobe.TVEAdobePass;
import com.quadafen.android.tveauthcomponent.ui.adapters.TveListItem;
import com.quadafen.android.tveauthcomponent.utils.UiInteractionsUtils;

import java.util.ArrayList;
import java.util.List;

public class PickerFragment extends Fragment {
    private static final String LOG_TAG = "PickerFragment";

    /**
     * Set in onCreate from the parent; subclasses read it from onViewCreated onward.
     */
    PassController controller;
    /**
     * Set in onViewCreated; subclasses also assign and clear it.
     */
    View fragmentView;

    AdapterView.OnItemClickListener mvpdClickListener;
    /**
     * Lets the first onResume skip the forced authorization request.
     */
    private boolean isFirstEntrance = true;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller = ((TVEAuthFlowFragment) getParentFragment()).getController();
        mvpdClickListener = new AdapterView.OnItemClickListener() {
            public void onItemClick(final AdapterView<?> parent, View view, final int position, final long id) {
                // Adapter items must be TveListItem objects, as produced by convertList.
                final MvpdExt mvpd = ((TveListItem) parent.getItemAtPosition(position)).getMvpdExt();
                if (isSpecialProvider(mvpd)) {
                    // Reported on every special-provider click, before any state checks.
                    controller.getReporter().providerSelected("SFPS");
                    // When the special providers list is empty, the click does nothing beyond the
                    // report.
                    if (controller.environment().getSpecialProvidersList().size() > 0) {

                        // These are two separate checks: WORKING shows only the toast, READY
                        // starts a login, and any other state does nothing.
                        if (controller.getElvisState() == ElvisState.WORKING) {
                            Toast.makeText(getActivity(), "You're already signed in with this provider", Toast.LENGTH_SHORT).show();
                        }

                        if (controller.getElvisState() == ElvisState.READY) {
                            // With identity inactive, Elvis is started here; otherwise the parent
                            // shows the Elvis login screen.
                            if (!controller.getConfig().isIdentityActive()) {
                                startElvisForNick(mvpd);
                            } else {
                                ((TVEAuthFlowFragment) getParentFragment()).showElvisLogin(mvpd);
                            }
                        }
                    }
                } else {
                    controller.setSelectedProvider(mvpd);
                }
            }
        };
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onViewCreated()");
        fragmentView = view;
    }

    @Override
    public void onResume() {
        // Dialogs are dismissed on every resume; super.onResume runs last, after the flag update.
        controller.getDialogsHelper().dismissAll();
        if (!isFirstEntrance) {
            final TVEPass adobePass = controller.getPass();
            if (adobePass instanceof TVEAdobePass && !controller.getDeviceType().isFireTv()) {
                ((TVEAdobePass) adobePass).getForceAuthorization();
            }
        }
        isFirstEntrance = false;
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard on every pause, using the window token of the fragment's view.
        UiInteractionsUtils.hideVirtualKeyboard(getActivity(), getView().getWindowToken());
    }


    /**
     * Returns a new list in input order, one item per MvpdExt; an empty input gives an empty list.
     */
    List<TveListItem> convertList(final List<MvpdExt> mvpds) {
        final List<TveListItem> mData = new ArrayList<>();
        for (MvpdExt extd : mvpds) {
            mData.add(new TveListItem(extd));
        }
        return mData;
    }

    void startElvisForNick(final TVEProvider providerId) {
        // For example, a display name of "Name" gives "Name:sfps", which is used only for the
        // tracking call.
        final String id = (String) TextUtils.concat(providerId.getDisplayName(), ":sfps");
        controller.getTracker().trackElvisStarted(null, id);
        // Free preview is stopped before Elvis is started.
        controller.stopFreePreview(null);
        // On completion, login success is reported and the Elvis success screen is shown; the
        // status argument is not inspected.
        controller.startElvis(providerId.getId(), null, new ElvisListenerAdapter() {
            @Override
            public void onActionCompleted(final AuthorizationStatus status) {
                controller.getPass().getPassLoginListener().onLoginSuccess();
                ((TVEAuthFlowFragment) getParentFragment()).showElvisSuccess();
            }
        });
    }


    boolean isSpecialProvider(final MvpdExt mvpd) {
        // Having Elvis fields is the only test used for a special provider.
        return mvpd.getElvisFields() != null;
    }

}
