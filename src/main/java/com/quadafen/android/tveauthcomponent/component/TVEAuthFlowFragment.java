/*
 * Runs the TV Everywhere sign-in flow inside a host activity. onCreate takes the shared
 * controller, builds a Navigator over the child fragment manager, enforces the fragment tag and
 * registers local broadcast receivers; onDestroy unregisters them. Those receivers turn
 * login-page, success, subscription-success, picker and back-button broadcasts into Navigator
 * calls. A Facebook result arrives in two steps: the static setter stores the codes and intent,
 * then a TVE_FACEBOOK_RESULT broadcast replays them through onActivityResult to the child login
 * and subscription screens. While resumed, the fragment observes progress-dialog state and redraws
 * the dialog view.
 */
package com.quadafen.android.tveauthcomponent.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.ui.ElvisLoginFragment;
import com.quadafen.android.tveauthcomponent.ui.FreePreviewLoginFragment;
import com.quadafen.android.tveauthcomponent.ui.SubscriptionFragment;
import com.quadafen.android.tveauthcomponent.utils.IObservable;
import com.quadafen.android.tveauthcomponent.utils.ProgressDialogUtils;
import com.quadafen.android.tveauthcomponent.utils.ProviderUtils;
import com.quadafen.android.tveauthcomponent.utils.UiInteractionsUtils;

import java.util.List;

public class TVEAuthFlowFragment extends Fragment
	implements FlowFragment, IObservable.IObserver<ProgressDialogUtils.ProgressDialogs> {

	private static final String LOG_TAG = TVEAuthFlowFragment.class.getSimpleName();
	/**
	 * These statics hold the last Facebook result for every instance. Replaying it does not clear
	 * them, so a later broadcast replays the same data again.
	 */
	private static Intent fbIntent;
	private static int fbRequestCode;
	private static int fbResultCode;
	/**
	 * Set true in onCreate. It is cleared in onDestroy only when the activity is not changing
	 * configurations, so it stays true across a rotation.
	 */
	private static boolean isFragmentAlive;
	View fragmentView;
	ApiController controller;
	Navigator navigator;
	private boolean areButtonsClickable = true;
	/**
	 * Written to and read from the saved instance state under "provider_id". Nothing else in this
	 * class assigns it.
	 */
	private String selectedProviderId;
	private LocalBroadcastManager broadcastManager;
	/**
	 * Needed to control its registration/unregistration.
	 */
	private BroadcastReceiver facebookResultReceiver;
	private BroadcastReceiver loginPageLoadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The extras must be present or this throws. The provider id is looked up in the
			// environment's whitelist, and that result is passed to the login screen with the page
			// content.
			String loginHTML = intent.getExtras().getString("url");
			String providerId = intent.getExtras().getString("selected_provider");
			MvpdExt mvpd =
				ProviderUtils.findProviderById(providerId,
					controller.environment().getWhitelist());
			showLogin(mvpd, loginHTML);
		}
	};
	private BroadcastReceiver successPageLoadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			MvpdExt mvpdExt = intent.getExtras().getParcelable("mvpd");
			showSuccess(mvpdExt);
		}
	};
	private BroadcastReceiver d2cSuccessPageLoadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showD2CSuccess();
		}
	};
	/**
	 * ELVIS ended while its success screen was showing: the user picks a provider again.
	 */
	private BroadcastReceiver openPickerReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			navigator.navigateToPicker();
		}
	};
	private BroadcastReceiver backButtonPressedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// When the extra is missing it defaults to true. Such a broadcast counts as internal
			// and always navigates back, even while a progress dialog shows.
			boolean isInternal = intent.getBooleanExtra("EXTRA_IS_INTERNAL", true);
			// Note: EXTRA_IS_INTERNAL == false means it is a back button click coming from OS
			// We need to ignore the back button click from OS when progress dialog is visible
			if(isInternal || !controller.getDialogsHelper().isProgressDialogVisible()) {
				navigator.back();
			}
		}
	};

	public static Fragment newInstance(Bundle arguments) {
		// The arguments must be non-null because toString is called on them. onCreateView later
		// reads the "mvpd" and "url" keys from them.
		Log.d(LOG_TAG, arguments.toString());
		TVEAuthFlowFragment fragment = new TVEAuthFlowFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@SuppressWarnings("WeakerAccess") //need to be public
	public static boolean isAlive() {
		return isFragmentAlive;
	}

	/**
	 * Stores a facebook login result for the receiver of the next TVE_FACEBOOK_RESULT broadcast.
	 */
	public static void setFbDataBeforeBroadcast(int requestCode, int resultCode, Intent data) {
		// Must run before the TVE_FACEBOOK_RESULT broadcast is sent. If no intent was stored,
		// FacebookResultReceiver only logs a warning.
		fbRequestCode = requestCode;
		fbResultCode = resultCode;
		fbIntent = data;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFragmentAlive = true;
		// Fetched before initializeNavigator, which takes both the login web-view holder and the
		// controller from it.
		controller = TVEComponent.getInstance().getController();
		broadcastManager = LocalBroadcastManager.getInstance(getContext());
		// The keyboard-hiding callback reads fragmentView, which is only assigned in onCreateView.
		// It therefore must not run before the view is inflated.
		initializeNavigator(getChildFragmentManager(), controller,
			() -> UiInteractionsUtils.hideVirtualKeyboard(getActivity(), fragmentView.getWindowToken()));
		// Throws IllegalStateException unless the fragment was added with the tag
		// "com.quadafen.android.TVE_AUTH_FRAGMENT".
		checkFragmentTag();
		// The tag check runs first, so a wrongly tagged fragment fails before the Navigator
		// restores any saved state.
		navigator.onCreate(savedInstanceState);
		if(savedInstanceState != null) {
			selectedProviderId = savedInstanceState.getString("provider_id");
		}
		// Every receiver registered here has a matching unregisterReceiver call in onDestroy.
		// Adding a receiver means adding it in both places.
		facebookResultReceiver = new FacebookResultReceiver();
		broadcastManager.registerReceiver(facebookResultReceiver, new IntentFilter("TVE_FACEBOOK_RESULT"));
		broadcastManager.registerReceiver(backButtonPressedReceiver,
			new IntentFilter("TVEFragmentBackButtonPressed"));
		broadcastManager.registerReceiver(loginPageLoadReceiver,
			new IntentFilter("TVELoginPageLoad"));
		broadcastManager.registerReceiver(successPageLoadReceiver,
			new IntentFilter("TVESuccessScreenLoad"));
		broadcastManager.registerReceiver(d2cSuccessPageLoadReceiver,
			new IntentFilter("TVED2CSuccessScreenLoad"));
		broadcastManager.registerReceiver(openPickerReceiver,
			new IntentFilter("OPEN_PICKER_FROM_ELVIS_SUCCESS"));
	}

	/**
	 * The parameter is typed as PassController. onCreate passes the ApiController field, and both
	 * the web-view holder and the controller come from it.
	 */
	public void initializeNavigator(FragmentManager manager, PassController controller,
									UiInteractCallback uiInteractionsUtils) {
		navigator = new Navigator(manager, controller.getLoginWebViewHolder(),
			controller, uiInteractionsUtils, getActivity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The child list is null-checked before iterating. The result is forwarded only to ELVIS
		// login, free-preview login and subscription children; any other child does not see it.
		List<Fragment> fragmentList = getChildFragmentManager().getFragments();
		if(fragmentList != null) {
			for(Fragment f : fragmentList) {
				if(f instanceof ElvisLoginFragment || f instanceof FreePreviewLoginFragment || f instanceof SubscriptionFragment) {
					f.onActivityResult(requestCode, resultCode, data);
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d(LOG_TAG, "TVEAuthFlowFragment onCreateView");
		fragmentView = inflater.inflate(R.layout.tve_container, container, false);
		// These two arguments choose the first screen the Navigator shows.
		MvpdExt mvpd = getArguments().getParcelable("mvpd");
		String url = getArguments().getString("url");
		navigator.showFirstFragment(mvpd, url);
		return fragmentView;
	}

	@Override
	public void onResume() {
		super.onResume();
		controller.getDialogsHelper().registerObserver(this);
		// Pushes the current dialog state right after registering, so a dialog that changed while
		// paused is redrawn on resume. onPause unregisters, so no updates arrive while paused.
		controller.getDialogsHelper().notifyDataSetChanged();
		navigator.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		controller.getDialogsHelper().unregisterObserver(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Navigator state and the provider id are written before super saves the rest of the
		// fragment state.
		navigator.onSaveInstanceState(outState);
		outState.putString("provider_id", selectedProviderId);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A rotation keeps isAlive true, while a real teardown clears it. The receivers are
		// unregistered in both cases because onCreate registers them again.
		if(!getActivity().isChangingConfigurations()) {
			isFragmentAlive = false;
		}
		navigator.onDestroy();
		broadcastManager.unregisterReceiver(facebookResultReceiver);
		broadcastManager.unregisterReceiver(backButtonPressedReceiver);
		broadcastManager.unregisterReceiver(loginPageLoadReceiver);
		broadcastManager.unregisterReceiver(successPageLoadReceiver);
		broadcastManager.unregisterReceiver(d2cSuccessPageLoadReceiver);
		broadcastManager.unregisterReceiver(openPickerReceiver);
	}

	@Override
	public void onDataSetChanged(ProgressDialogUtils.ProgressDialogs data) {
		// Redraws the dialog inside this fragment's view from the observed progress-dialog state.
		ProgressDialogUtils.updateDialogView(getView(), data);
	}

	public ApiController getController() {
		// Reads the controller from the singleton on each call instead of returning the field
		// cached in onCreate.
		return TVEComponent.getInstance().getController();
	}

	public void showFullPicker() {
		navigator.navigateToFullPicker();
	}

	public void showLogin(MvpdExt mvpd, String loginHTML) {
		navigator.navigateToLogin(mvpd, loginHTML);
	}

	public void showSuccess(MvpdExt mvpdExt) {
		navigator.navigateToSuccess(mvpdExt);
	}

	public void showFreePreviewLogin(MvpdExt mvpdExt) {
		navigator.navigateToFpLogin(mvpdExt);
	}

	public void showFreePreviewSuccess(String couponTitle, String monthDueAmount, boolean isLoginFlow) {
		navigator.navigateToFpSuccess(couponTitle, monthDueAmount, isLoginFlow);
	}

	public void showElvisLogin(MvpdExt mvpdExt) {
		navigator.navigateToElvisLogin(mvpdExt);
	}

	public void showElvisSuccess() {
		navigator.navigateToElvisSuccess();
	}

	public void showElvisTermination(String message, String details) {
		navigator.navigateToElvisTermination(message, details);
	}

	public void showElvisForcedTermination(String message, String details) {
		navigator.navigateToElvisForcedTermination(message, details);
	}

	public void showD2CSuccess() {
		navigator.navigateToSubscriptionSuccess();
	}

	public void setButtonsClickability(boolean isAreButtonsClickable) {
		// Only stored here. The flag is read back through areButtonsClickable().
		areButtonsClickable = isAreButtonsClickable;
	}

	public boolean areButtonsClickable() {
		return areButtonsClickable;
	}

	private void checkFragmentTag() {
		// Compares against the literal tag string. A null tag also fails, so the fragment must be
		// added with exactly this tag.
		if(!"com.quadafen.android.TVE_AUTH_FRAGMENT".equals(getTag())) {
			throw new IllegalStateException(
				"TVE Fragment tag should be equal TVEAuthConstants.TVE_FRAGMENT.TAG");
		}
	}

	class FacebookResultReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Replays the stored request and result codes together with the intent through this
			// fragment's onActivityResult. That forwards them to the matching child screens.
			if(fbIntent != null) {
				onActivityResult(fbRequestCode, fbResultCode, fbIntent);
			} else {
				Log.w(LOG_TAG, "TVEAuthFlowFragment notified about facebook but intent was null.\n"
					+ "Please, use setFbDataBeforeBroadcast() method before sending broadcast.");
			}
		}
	}

}
