/*
 * Drives the nested fragment flow of the TV login UI. Each navigateTo method appends a step number
 * to flowQueue, records that step's tracking name in userPath and commits the matching fragment
 * into tve_container of the nested fragment manager. back() does the reverse: it notifies the
 * PassController according to the current step, drops the last step and pops the fragment back
 * stack. The host must forward lifecycle calls. onCreate restores the step queue written by
 * onSaveInstanceState, onResume performs a pop that had to be deferred, and onDestroy cancels an
 * unfinished flow and reports the collected path.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.model.TVEConfiguration;
import com.quadafen.android.tveauthcomponent.pass.international.TVEInternationalPass;
import com.quadafen.android.tveauthcomponent.pass.tve.WebViewHolder;
import com.quadafen.android.tveauthcomponent.ui.AdobeLoginFragment;
import com.quadafen.android.tveauthcomponent.ui.ElvisExpiredFragment;
import com.quadafen.android.tveauthcomponent.ui.ElvisLoginFragment;
import com.quadafen.android.tveauthcomponent.ui.ElvisSuccessFragment;
import com.quadafen.android.tveauthcomponent.ui.ElvisTerminatedFragment;
import com.quadafen.android.tveauthcomponent.ui.FreePreviewLoginFragment;
import com.quadafen.android.tveauthcomponent.ui.FreePreviewSuccessFragment;
import com.quadafen.android.tveauthcomponent.ui.FullPickerFragment;
import com.quadafen.android.tveauthcomponent.ui.InternationalLoginFragment;
import com.quadafen.android.tveauthcomponent.ui.LogoPickerFragment;
import com.quadafen.android.tveauthcomponent.ui.SubscriptionFragment;
import com.quadafen.android.tveauthcomponent.ui.SubscriptionSuccessFragment;
import com.quadafen.android.tveauthcomponent.ui.SuccessFragment;
import com.quadafen.android.tveauthcomponent.utils.TrackingUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

class Navigator {
    private static final String LOG_TAG = "Navigator";

    // Flow steps; each value is also the index into STEP_TO_TRACKING_NAME_MAP.
    private static final int PROVIDER_PICKER_SCREEN = 0;
    private static final int PROVIDER_LOGIN_FORM = 1;
    private static final int TVE_LOGIN_SUCCESS_SCREEN = 2;
    private static final int PROVIDER_FULL_PICKER = 3;
    private static final int FREE_PREVIEW_START_PAGE = 4;
    private static final int FREE_PREVIEW_SUCCESS_SCREEN = 5;
    private static final int E_AND_S_FP_LOGIN_PAGE = 6;
    private static final int ELVIS_SUCCESS_SCREEN = 7;
    private static final int SUBSCRIPTION_TERMINATED = 8;
    private static final int SUBSCRIPTION_TERMINATED_FORCED = 9;
    private static final int D2C_PURCHASE_SCREEN = 10;
    private static final int SUBSCRIPTION_SUCCESS_SCREEN = 11;

    /**
     * One tracking name per step constant, in step order; setScreen and back index it directly, so
     * any step value outside 0..11 throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] STEP_TO_TRACKING_NAME_MAP;

    static {
        STEP_TO_TRACKING_NAME_MAP =
                new String[]{
                        /*PROVIDER_PICKER_SCREEN*/ "top_providers",
                        /*PROVIDER_LOGIN_FORM*/ "provider_login",
                        /*TVE_LOGIN_SUCCESS_SCREEN*/ "provider_success",
                        /*PROVIDER_FULL_PICKER*/ "all_providers",
                        /*FREE_PREVIEW_START_PAGE*/ "fps_login",
                        /*FREE_PREVIEW_SUCCESS_SCREEN*/ "fps_success",
                        /*E_AND_S_FP_LOGIN_PAGE*/ "sfps_login",
                        /*ELVIS_SUCCESS_SCREEN*/ "sfps_success",
                        /*SUBSCRIPTION_TERMINATED*/ "sfps_ended",
                        /*SUBSCRIPTION_TERMINATED_FORCED*/ "sfps_terminated",
                        /*D2C_PURCHASE_SCREEN*/ "d2c_purchase",
                        /*SUBSCRIPTION_SUCCESS_SCREEN*/ "d2c_success"
                };
    }

    /**
     * Applied to every transaction by attachAnimations: the enter and exit pair for forward
     * navigation and the pop pair used when the back stack is reversed.
     */
    private static final int defaultInAnim = R.anim.tve_frag_in;
    private static final int defaultOutAnim = R.anim.tve_frag_out;
    private static final int defaultPopInAnim = R.anim.tve_frag_pop_in;
    private static final int defaultPopOutAnim = R.anim.tve_frag_pop_out;

    private PassController controller;
    private TrackingUtils trackingUtils;
    private Activity mActivity;
    /**
     * Fixed at construction from the pass type; navigateToLogin reads it to choose between the
     * international and the default login fragment.
     */
    private boolean isInternational;
    private FragmentManager nestedFragmentManager;
    private FlowFragment.UiInteractCallback fragmentHelper;
    private WebViewHolder loginWebViewHolder;

    /**
     * Set by back() when popBackStack throws IllegalStateException; onResume performs the pop and
     * clears the flag.
     */
    private boolean isFragmentNeedsToBePopped;
    /**
     * Step history whose last element is the current screen. It is kept across configuration
     * changes as the int array "queue" in the saved Bundle.
     */
    ArrayDeque<Integer> flowQueue = new ArrayDeque<>();
    /**
     * Tracking names in visit order, including steps returned to by back; for example picker,
     * login, back gives top_providers, provider_login, top_providers. It is not saved in the
     * Bundle.
     */
    private List<String> userPath = new ArrayList<>();

    public Navigator(FragmentManager nestedFragmentManager, WebViewHolder loginWebViewHolder, PassController controller,
                     FlowFragment.UiInteractCallback fragmentHelper, Activity activity) {
        this.nestedFragmentManager = nestedFragmentManager;
        this.controller = controller;
        this.loginWebViewHolder = loginWebViewHolder;
        this.trackingUtils = controller.getTracker();
        this.isInternational = controller.getPass() instanceof TVEInternationalPass;
        this.fragmentHelper = fragmentHelper;
        this.mActivity = activity;
    }

    /**
     * A null bundle or a missing array leaves the queue empty, so showFirstFragment will choose
     * the start screen; restored steps are appended head first, which keeps the saved order.
     */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int[] queue = savedInstanceState.getIntArray("queue");
            if (queue != null) {
                for (int state : queue) {
                    flowQueue.addLast(state);
                }
            }
        }
    }


    public void onResume() {
        // A resume on the provider success step closes every dialog the controller is still
        // showing.
        if (getScreen() == TVE_LOGIN_SUCCESS_SCREEN) {
            controller.getDialogsHelper().dismissAll();
        }

        if (isFragmentNeedsToBePopped) {
            isFragmentNeedsToBePopped = false;
            nestedFragmentManager.popBackStack();
        }
    }

    /**
     * Bundle stores int[] rather than a deque of Integer, so the deque is copied head to tail into
     * a primitive array that onCreate can replay with addLast.
     */
    public void onSaveInstanceState(Bundle outState) {
        int[] queue = new int[flowQueue.size()];
        Integer[] to = new Integer[flowQueue.size()];
        flowQueue.toArray(to);
        for (int i = 0; i < to.length; i++) {
            queue[i] = to[i];
        }
        outState.putIntArray("queue", queue);
    }

    public void onDestroy() {
        final int scrNum = getScreen();
        // Only leaving on a non-success step, and not for a configuration change such as rotation,
        // counts as cancelling the login. When FP is running, FREE_PREVIEW_MVPD stays the current
        // provider and the token is kept; otherwise both are cleared.
        if (scrNum != TVE_LOGIN_SUCCESS_SCREEN
                && scrNum != ELVIS_SUCCESS_SCREEN
                && scrNum != FREE_PREVIEW_SUCCESS_SCREEN
                && scrNum != SUBSCRIPTION_SUCCESS_SCREEN
                && !mActivity.isChangingConfigurations()) {
            if (!controller.isFPWorkingNow()) {
                controller.environment().setCurrentMvpd(null);
                controller.environment().setToken(null);
            } else {
                controller.environment().setCurrentMvpd(Controller.FREE_PREVIEW_MVPD);
            }
            controller.resetFlow();
            controller.loginFlowCancelled();
        }

        // The funnel is reported only on a real destroy. Both collections are still cleared below
        // because, after a configuration change, onCreate rebuilds the queue from the Bundle.
        if (!mActivity.isChangingConfigurations()) {
            trackingUtils.trackUserFunnel(userPath);
        }

        userPath.clear();
        flowQueue.clear();
    }

    /**
     * Callers must pass one of the step constants, since the value is also an index into the
     * tracking map.
     */
    private void setScreen(final int screen) {
        flowQueue.addLast(screen);
        userPath.add(STEP_TO_TRACKING_NAME_MAP[screen]);
    }

    /**
     * An empty queue is treated as the picker step, so the checks in onResume, onDestroy and back
     * see an unstarted flow as being on the picker.
     */
    int getScreen() {
        if (flowQueue.size() > 0) {
            return flowQueue.peekLast();
        } else {
            Log.w(LOG_TAG, "TVE flow queue is empty. Step has been reset to 0(PICKER).");
            return PROVIDER_PICKER_SCREEN;
        }
    }

    /**
     * Does nothing when steps are already recorded, so a restored flow gets no second start
     * fragment. Priority: D2C_ONLY mode comes first, then a known provider, then a running Elvis
     * session, then a non-empty secondaryMvpd, and the picker last.
     */
    public void showFirstFragment(final MvpdExt selectedProvider, final String secondaryMvpd) {
        if (flowQueue.size() == 0) {
            if (controller.getConfig().getMode() == TVEConfiguration.MODE.D2C_ONLY) {
                if (controller.isD2CWorkingNow()) {
                    navigateToSubscriptionSuccess();
                } else {
                    navigateToSubscriptionScreen();
                }
            } else if (selectedProvider != null) {
                navigateToSuccess(selectedProvider);
            } else if (controller.isElvisWorkingNow()) {
                navigateToElvisSuccess();
            } else if (!TextUtils.isEmpty(secondaryMvpd)) {
                navigateToLogin(controller.environment().getCurrentMvpd(), secondaryMvpd);
            } else {
                navigateToPicker();
            }
        }
    }

    /**
     * Adds to the container when it is empty and replaces the fragment otherwise. A root fragment
     * pushed without a back-stack entry cannot be popped by back().
     */
    private FragmentTransaction prepareTransaction(FragmentTransaction transaction,
                                                   Fragment targetFragment,
                                                   boolean isAddToBackStack) {
        FragmentTransaction result = attachAnimations(transaction);
        if (nestedFragmentManager.findFragmentById(R.id.tve_container) == null) {
            result.add(R.id.tve_container, targetFragment);
        } else {
            result.replace(R.id.tve_container, targetFragment);
        }
        if (isAddToBackStack) {
            result.addToBackStack(null);
        }
        return result;
    }

    void pushFragment(Fragment fragment, boolean isAddToBackStack) {
        FragmentTransaction transaction = nestedFragmentManager.beginTransaction();
        transaction = prepareTransaction(transaction, fragment, isAddToBackStack);
        // Allows the commit even after the activity saved its state, for example from an
        // asynchronous callback. Such a transaction is not part of the saved state.
        transaction.commitAllowingStateLoss();
    }

    private FragmentTransaction attachAnimations(FragmentTransaction trans) {
        trans.setCustomAnimations(defaultInAnim, defaultOutAnim, defaultPopInAnim, defaultPopOutAnim);
        return trans;
    }

    private void pushFragment(Fragment fragment) {
        pushFragment(fragment, true);
    }

    public void back() {
        // Acts only when there is a back-stack entry, so a root pushed with isAddToBackStack false
        // is never left this way.
        if (nestedFragmentManager.getBackStackEntryCount() > 0) {
            switch (getScreen()) {
                // Success steps hand the back press to the watch-now callback and return, leaving
                // both the queue and the fragments unchanged.
                case TVE_LOGIN_SUCCESS_SCREEN:
                case FREE_PREVIEW_SUCCESS_SCREEN:
                case SUBSCRIPTION_SUCCESS_SCREEN:
                case ELVIS_SUCCESS_SCREEN:
                    controller.getCallbackHelper().sndWatchNowButtonClicked();
                    return;
                case D2C_PURCHASE_SCREEN:
                    controller.loginFlowCancelled();
                    break;
                case PROVIDER_LOGIN_FORM:
                    controller.returnToPicker();
                    break;
                case PROVIDER_PICKER_SCREEN:
                    controller.resetFlow();
                    controller.loginFlowCancelled();
                    break;
                default:
                    //nop
                    break;
            }

            // Keeps at least one step in the queue. For example, [0, 1] becomes [0], and
            // "top_providers" is added to userPath as the step returned to.
            if (flowQueue.size() > 1) {
                flowQueue.pollLast();
                final int screen = getScreen();
                userPath.add(STEP_TO_TRACKING_NAME_MAP[screen]);
            }

            // popBackStack throws IllegalStateException once state is saved; the pop is then
            // deferred to onResume through the flag.
            try {
                nestedFragmentManager.popBackStack();
            } catch (IllegalStateException ise) {
                isFragmentNeedsToBePopped = true;
            }
            fragmentHelper.hideKeyboard();
        }
    }

    public void navigateToPicker() {
        // The picker is pushed only as the root, with no back-stack entry, and only when the back
        // stack is empty.
        if (nestedFragmentManager.getBackStackEntryCount() == 0) {
            setScreen(PROVIDER_PICKER_SCREEN);
            pushFragment(LogoPickerFragment.newInstance(), false);
        }
    }

    public void navigateToFullPicker() {
        setScreen(PROVIDER_FULL_PICKER);
        pushFragment(FullPickerFragment.newInstance());
    }

    public void navigateToLogin(MvpdExt selectedProvider, String secondaryMvpd) {
        Fragment picker = null;
        // With no recorded step, a hidden picker is first added as the root and executed at once.
        // The login form is then pushed above it with a back-stack entry, so back() returns to the
        // picker. The picker is shown again in a separate transaction after the login commit.
        if (flowQueue.isEmpty()) {
            FragmentTransaction transaction = nestedFragmentManager.beginTransaction();
            picker = LogoPickerFragment.newInstance();
            setScreen(PROVIDER_PICKER_SCREEN);
            transaction = prepareTransaction(transaction, picker, false);
            transaction.hide(picker);
            transaction.commitAllowingStateLoss();
            nestedFragmentManager.executePendingTransactions();
        }
        setScreen(PROVIDER_LOGIN_FORM);
        controller.getDialogsHelper().hideWebViewProgressDialog();
        final FragmentTransaction transaction = nestedFragmentManager.beginTransaction();
        final Fragment newFragment;
        // For an international pass, a provider whose standard is anything other than the compared
        // literal gets the international form; all other cases use the default login fragment.
        if (isInternational && !selectedProvider.getStandard().equalsIgnoreCase("AdobeIntl")) {
            newFragment = InternationalLoginFragment.newInstance(secondaryMvpd, selectedProvider);
        } else {
            newFragment = AdobeLoginFragment.newInstance(secondaryMvpd, selectedProvider);
        }
        prepareTransaction(transaction, newFragment, true);
        transaction.commitAllowingStateLoss();
        if (picker != null) {
            FragmentTransaction pickerTrans = nestedFragmentManager.beginTransaction();
            pickerTrans.show(picker);
            pickerTrans.commitAllowingStateLoss();
        }
    }

    /**
     * The step is recorded and the flow marked finished even when the configuration disables the
     * success screen; in that case no fragment is pushed for the step.
     */
    public void navigateToSuccess(MvpdExt selectedProvider) {
        setScreen(TVE_LOGIN_SUCCESS_SCREEN);
        controller.getDialogsHelper().dismissAll();
        controller.loginFlowFinished();
        if (controller.getConfig().isSuccessScreenAvailable()) {
            pushFragment(SuccessFragment.newInstance(selectedProvider));
        }
    }

    public void navigateToFpLogin(MvpdExt selectedProvider) {
        setScreen(FREE_PREVIEW_START_PAGE);
        pushFragment(FreePreviewLoginFragment.newInstance(selectedProvider));
    }

    /**
     * Unlike the provider success step, the free preview success fragment is always pushed and
     * dialogs are not dismissed here.
     */
    public void navigateToFpSuccess(String title, String description, boolean showResubscribeForm) {
        setScreen(FREE_PREVIEW_SUCCESS_SCREEN);
        controller.loginFlowFinished();
        pushFragment(FreePreviewSuccessFragment.newInstance(title, description, showResubscribeForm));
    }

    public void navigateToElvisLogin(MvpdExt selectedProvider) {
        setScreen(E_AND_S_FP_LOGIN_PAGE);
        pushFragment(ElvisLoginFragment.newInstance(selectedProvider));
    }

    public void navigateToElvisSuccess() {
        setScreen(ELVIS_SUCCESS_SCREEN);
        controller.loginFlowFinished();
        pushFragment(ElvisSuccessFragment.newInstance());
    }

    public void navigateToElvisTermination(String title, String message) {
        setScreen(SUBSCRIPTION_TERMINATED);
        pushFragment(ElvisExpiredFragment.newInstance(title, message));
    }

    public void navigateToElvisForcedTermination(String title, String message) {
        setScreen(SUBSCRIPTION_TERMINATED_FORCED);
        pushFragment(ElvisTerminatedFragment.newInstance(title, message));
    }

    /**
     * The purchase screen is pushed as a root without a back-stack entry, like the picker.
     */
    public void navigateToSubscriptionScreen() {
        setScreen(D2C_PURCHASE_SCREEN);
        pushFragment(SubscriptionFragment.newInstance(), false);
    }

    /**
     * Follows the same pattern as navigateToSuccess: dialogs are dismissed, the flow is finished,
     * and the fragment is pushed only if the configuration allows success screens.
     */
    public void navigateToSubscriptionSuccess() {
        setScreen(SUBSCRIPTION_SUCCESS_SCREEN);
        controller.getDialogsHelper().dismissAll();
        controller.loginFlowFinished();
        if (controller.getConfig().isSuccessScreenAvailable()) {
            pushFragment(SubscriptionSuccessFragment.newInstance());
        }
    }
}
