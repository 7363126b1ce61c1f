package com.quadafen.android.tveauthcomponent.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.pass.clientless.TVEClientlessPass;
import com.quadafen.android.tveauthcomponent.ui.widget.TVETextView;
import com.quadafen.android.tveauthcomponent.utils.ConfigManager;
import com.quadafen.android.tveauthcomponent.utils.IObservable;
import com.quadafen.android.tveauthcomponent.utils.ProgressDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment is used to deliver UI to user for clientless flow.
 */
public class TVEClientlessFlowFragment extends Fragment
	implements IObservable.IObserver<ProgressDialogUtils.ProgressDialogs> {

	private static final String LOG_TAG = TVEClientlessFlowFragment.class.getSimpleName();
	private static boolean isFragmentAlive;
	/**
	 * Wall-clock millis of the last poll, set in checkAuthentication; 0 until the first poll.
	 */
	long lastAuthZCheck;
	PassController controller;
	Handler handler;
	Runnable periodicCheck;
	View clientlessView;
	boolean isSuccessScreenShown;
	Button watchNow;
	LocalBroadcastManager broadcastManager;
	//   /////////////////////////// UI Callbacks
	private ConfigManager config;
	View.OnClickListener checkNowClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			controller.getTracker().trackTVCheckNowButtonClick();
			// If the check authz is performed within 3sec of the auto check then
			// just reset the timer and proceed
			long diff = System.currentTimeMillis() - lastAuthZCheck;
			// Last poll 1000 ms ago gives a wait of 3000 ms; last poll 8000 ms ago gives 3000 -
			// 8000 = -5000, so the check runs at once. Before any poll, diff is huge and the check
			// also runs at once.
			if(diff < 3000) {
				startCheckingAuthZPeriodically(3000);
			} else {
				startCheckingAuthZPeriodically(3000 - diff);
			}
		}
	};
	View.OnClickListener watchNowClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			controller.getCallbackHelper().sndWatchNowButtonClicked();
		}
	};
	BroadcastReceiver successPageLoadReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			showSuccessScreen();
		}
	};

	//   /////////////////////////// Lifecycle callbacks

	public static boolean isAlive() {
		return isFragmentAlive;
	}

	public static TVEClientlessFlowFragment newInstance(Bundle arguments) {
		Log.d(LOG_TAG, arguments.toString());
		TVEClientlessFlowFragment fragment = new TVEClientlessFlowFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isFragmentAlive = true;
		controller = TVEComponent.getInstance().getController();
		config = controller.getConfig();
		handler = new Handler();
		// Keep polling for tve authz
		periodicCheck = new Runnable() {
			@Override
			public void run() {
				checkAuthentication();
				// Execute the runnable after 10 secs.
				handler.postDelayed(this, 10000);
			}
		};
		broadcastManager = LocalBroadcastManager.getInstance(getContext());
		// Registered for the whole fragment lifetime and unregistered in onDestroy.
		broadcastManager.registerReceiver(successPageLoadReceiver,
			new IntentFilter("TVESuccessScreenLoad"));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.d(LOG_TAG, "TVEClientlessFlowFragment onCreateView");
		clientlessView = inflater.inflate(R.layout.tve_clientless_activation, container, false);
		String registrationCode = getArguments().getString("ClientlessRegistrationCode");
		String activationUrl = controller.getBackend().getUrlBuilder().getClientlessActivationSiteUrl();
		// Set registration code
		TextView activationCodeTextView =
			(TextView)clientlessView.findViewById(R.id.tve_clientless_activation_code);
		TextView activationStepsTextView =
			(TextView)clientlessView.findViewById(R.id.tve_clientless_activation_steps);
		TVETextView successTextView = (TVETextView)clientlessView.findViewById(R.id.tve_clientless_success_text);
		// The layout text is a format string whose placeholder receives the colored URL.
		final String steps = activationStepsTextView.getText().toString();
		if(!TextUtils.isEmpty(steps)) {
			activationStepsTextView.setText(Html.fromHtml(createActivationStepsHTML(getContext(),
				steps, activationUrl)));
		}
		activationCodeTextView.setText(registrationCode);
		successTextView.setFormatArguments(config.getBrand());
		Button checkNow =
			(Button)clientlessView.findViewById(R.id.tve_clientless_activation_check_now);
		watchNow = (Button)clientlessView.findViewById(R.id.tve_clientless_success_watch_now);
		checkNow.setOnClickListener(checkNowClickListener);
		watchNow.setOnClickListener(watchNowClickListener);
		return clientlessView;
	}

	private String createActivationStepsHTML(Context context, String steps, String activationUrl) {
		StringBuilder activationUrlTag = new StringBuilder();
		activationUrlTag.append("<font color=\"")
			.append(ContextCompat.getColor(context, R.color.tve_clientless_text_url))
			.append("\">").append(activationUrl).append("</font>");
		// Newlines become <br> before formatting. Example: "Go to\n%s" gives "Go to<br><font
		// color=...>url</font>". Any other % in the steps text must be written as %%, or
		// String.format throws. The color is appended as the int from getColor.
		return String.format(steps.replace("\n", "<br>"), activationUrlTag);
	}

	@Override
	public void onResume() {
		super.onResume();
		controller.getDialogsHelper().registerObserver(this);
		controller.getDialogsHelper().notifyDataSetChanged();
		// A non-null current MVPD shows the success screen once; otherwise the first poll runs
		// 10000 ms after resume, unless the success screen is already shown.
		if((controller.environment().getCurrentMvpd() != null) && !isSuccessScreenShown) {
			showSuccessScreen();
		} else if(!isSuccessScreenShown) {
			// If the authz is not present then keep checking for it every 10secs
			startCheckingAuthZPeriodically(10000);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		controller.getDialogsHelper().unregisterObserver(this);
		// No polling while paused, so no login calls run in the background.
		stopCheckingAuthZPeriodically();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// If the clientless flow is not complete and it is not a config change then
		// cleanup the clientless pass
		if(!isSuccessScreenShown && !getActivity().isChangingConfigurations()) {
			controller.loginFlowCancelled();
		}
		if(!getActivity().isChangingConfigurations()) {
			isFragmentAlive = false;
			// Always records "tv_login", and adds "tv_success" only when the success screen was
			// reached; sent once per non-configuration destroy.
			List<String> funnel = new ArrayList<>();
			funnel.add("tv_login");
			if(isSuccessScreenShown) {
				funnel.add("tv_success");
			}
			controller.getTracker().trackUserFunnel(funnel);
		}
		broadcastManager.unregisterReceiver(successPageLoadReceiver);
	}

	@Override
	public void onDataSetChanged(ProgressDialogUtils.ProgressDialogs data) {
		ProgressDialogUtils.updateDialogView(getView(), data);
	}

	/**
	 * Show success screen if in clientless flow
	 */
	public void showSuccessScreen() {
		// Set first so onDestroy skips cancelling the login flow and onResume does not show the
		// screen again.
		isSuccessScreenShown = true;
		// Stop checking auth in success page
		stopCheckingAuthZPeriodically();
		// Show the success page
		View activationLayout = clientlessView.findViewById(R.id.tve_clientless_activation);
		View successLayout = clientlessView.findViewById(R.id.tve_clientless_success);
		ImageView successMVPDIcon = (ImageView)successLayout.findViewById(R.id.tve_clientless_success_provider_logo);
		MvpdExt mvpd = controller.environment().getCurrentMvpd();
		// Show the success page
		successLayout.setVisibility(View.VISIBLE);
		// INVISIBLE rather than GONE keeps the activation layout's space in the layout.
		activationLayout.setVisibility(View.INVISIBLE);
		// If there is a logo then set it in the success screen
		if(mvpd != null) {
			String logoUrl = mvpd.getLogoutLogoUrl();

			if(!TextUtils.isEmpty(logoUrl)) {
				//Logo url for clientless should differ from the one we received from desktop as
				//we need a white one
				if(logoUrl.contains("_color")) {
					// Replaces every "_color" occurrence in the URL, not just the first.
					logoUrl = logoUrl.replace("_color", "_white");
				}
				ImageLoader.getInstance().displayImage(logoUrl, successMVPDIcon);
			} else {
				successMVPDIcon.setVisibility(View.GONE);
			}
			// Set even when the logo is hidden.
			successMVPDIcon.setContentDescription(mvpd.getDisplayName());
		}
		//Give focus to the watch now button
		watchNow.requestFocus();
	}

	/**
	 * Start a periodic timer that checks for TVE authentications after the intervalMillis passed as the parameter.
	 */
	private void startCheckingAuthZPeriodically(long intervalMillis) {
		// Clearing first leaves at most one pending check, so each call replaces the previous
		// schedule.
		stopCheckingAuthZPeriodically();
		handler.postDelayed(periodicCheck, intervalMillis);
	}

	private void stopCheckingAuthZPeriodically() {
		handler.removeCallbacks(periodicCheck);
	}

	//   /////////////////////////// WS calls

	private void checkAuthentication() {
		// Stamped before the login call, so the check-now button measures from when the poll
		// started.
		lastAuthZCheck = System.currentTimeMillis();
		// Assumes the controller holds a TVEClientlessPass; any other pass throws
		// ClassCastException.
		TVEClientlessPass pass = (TVEClientlessPass)controller.getPass();
		pass.initiateLogin();
	}

}
