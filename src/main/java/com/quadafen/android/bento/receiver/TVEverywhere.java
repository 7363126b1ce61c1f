/*
 * Listens for local broadcasts from a TV authentication component, keeps track of the signed-in
 * provider, and passes each broadcast on as an app-level notification through the Facade.
 * onAppLaunched registers a TVEBroadcastReceiver with the local broadcast manager, and onRemove or
 * onDisableReporting unregisters it. onTVEBroadcastEvent sends each bundle to one handler, chosen
 * by its intent name. currentProvider is static, so all instances share it; provider lookups,
 * logins, auth checks and sign-out all update it. Pause and resume timestamps decide whether a
 * returning user triggers a fresh auth-check notification.
 */
package com.quadafen.android.bento.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.quadafen.android.bento.broadcastReceiver.TVEBroadcastReceiver;
import com.quadafen.android.bento.constants.TVEVars;
import com.quadafen.android.bento.event.Event;
import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.android.bento.vo.AppConfig;
import com.quadafen.android.bento.vo.TVEverywhereVO;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class TVEverywhere extends EventReceiver {
   /**
    * Set by onAppLaunched. While it is still false, onAppConfigLoaded starts the away timer, so
    * the first resume measures from the moment the config loaded.
    */
   private boolean hasAppLaunchCallMade = false;
	private final String TAG = Utils.generateTagFor(this);
	/**
	 * Static and shared by every instance. PROVIDER_NONE means no one is signed in, and
	 * onActivityResumed then sends the check without a provider.
	 */
	private static String currentProvider = TVEVars.PROVIDER_NONE;
	AppConfig appConfig;
	/**
	 * Held weakly. If the receiver has been collected, registerBroadCastReceiver treats it as
	 * absent and registers a new one.
	 */
	private WeakReference<BroadcastReceiver> mTveReceiver;
	/**
	 * Cleared when a sign-in page loads and set when a login completes with status 0. Error
	 * notifications report it.
	 */
	private Boolean isAuthNOnly = false;
	
	/**
	 * Start of the away period in milliseconds, reset to 0 after each resume.
	 */
	private long startTime = 0L;

	@Override
    public void onAppLaunched()
    {
        PLog.d(TAG, "TVE BroadcastReceiver registered");
        registerBroadCastReceiver();
        hasAppLaunchCallMade = true;
    	
    }
	@Override
	public void onAppConfigLoaded()
	 {
		// onActivityResumed does nothing until this config has been cached.
		appConfig = Facade.getInstance().getAppConfig();
		if(!hasAppLaunchCallMade){
			startTime = System.currentTimeMillis();
		}
	}
	
	public void onRemove() {
		 PLog.d(TAG, "TVE BroadcastReceiver unregistered");
		unRegisterBroadCastReceiver();
	}
	
	@Override
	public void onActivityPaused() {
		startTime = System.currentTimeMillis();
	}
	
	@Override
	public void onActivityResumed() {
		if(appConfig == null){
			return;
		}
		long endTime= System.currentTimeMillis();
		// Integer division truncates. For example, a 1,500 ms pause gives 1 second, which meets a
		// lifecycleTimeout of 1. If startTime is still 0, the result is the full epoch time in
		// seconds.
		long timeDiffinSecs = (endTime-startTime)/1000;
		TVEverywhereVO vo = new TVEverywhereVO();
		// With no provider, vo keeps its default authNStatus and provider.
		if(currentProvider != null && !currentProvider.equals(TVEVars.PROVIDER_NONE)){
			vo.authNStatus = 1;
			vo.provider = currentProvider;
		}
		// Uses >=, so an absence exactly equal to the timeout also sends the check.
		if(timeDiffinSecs >= appConfig.lifecycleTimeout){
			Facade.getInstance().sendNotification(Event.TVE_AUTH_CHECK, vo);
		}
		// Cleared so the next pause starts a new interval.
		startTime = 0L;
	}
	
	@Override
	protected void onDisableReporting() {
		onRemove();
	}

	public void registerBroadCastReceiver() {
		Context context = Facade.getInstance().getContext();
		// Registers only when no live receiver is held, so repeated launch calls do not add
		// duplicate registrations.
		if (mTveReceiver == null || mTveReceiver.get() == null) {
			BroadcastReceiver receiver = new TVEBroadcastReceiver();
			mTveReceiver = new WeakReference<BroadcastReceiver>(receiver);
			// LocalBroadcastManager delivers only broadcasts sent inside this app process, and
			// only those matching this action string.
			LocalBroadcastManager.getInstance(context).registerReceiver(
					receiver, new IntentFilter("com.quadafen.tveauthcomponent.TVE_EVENT"));
		}
	}

	public void unRegisterBroadCastReceiver() {
		Context context = Facade.getInstance().getContext();
		if (mTveReceiver != null && mTveReceiver.get() != null) {
			LocalBroadcastManager.getInstance(context).unregisterReceiver(
					mTveReceiver.get());
		}
		// Cleared even if the referent was already collected, so the next register call creates a
		// fresh receiver.
		mTveReceiver = null;
	}

	@Override
	public void onTVEBroadcastEvent(Bundle data) {
		// The bundle must carry TVE_INTENT_NAME. If it is missing, broadcastEvent is null and the
		// first equals call throws. Names that match no branch are ignored.
		String broadcastEvent = data.getString("TVE_INTENT_NAME");
		if (broadcastEvent.equals("COMPONENT_LOADED")) {
			onComponentLoaded();
		} else if (broadcastEvent.equals("TVE_GET_CURRENT_PROVIDER_MESSAGE")) {
			onGetCurrentProvider(data);
		} else if (broadcastEvent.equals("TVE_LOGOUT_COMPLETED_MESSAGE")) {
			onSignOut();
		} else if (broadcastEvent.equals("TVE_HANDLE_GET_SIGN_IN_PAGE_MESSAGE")
				|| broadcastEvent.equals("TVE_HANDLE_SSO_SIGN_IN_PAGE_MESSAGE")) {
			onSignInPageLoaded();
		} else if (broadcastEvent.equals("TVE_HANDLE_PROVIDER_SELECTED_MESSAGE")) {
			onProviderSelected(data);
		} else if (broadcastEvent.equals("TVE_HANDLE_PROVIDER_NOT_SELECTED_MESSAGE")) {
			onProviderNotListed();
		} else if (broadcastEvent.equals("TVE_HANDLE_LOGIN_COMPLETED_MESSAGE")
				|| broadcastEvent.equals("TVE_HANDLE_SSO_LOGIN_COMPLETED_MESSAGE")) {
			onLoginComplete(data);
		} else if (broadcastEvent.equals("TVE_HANDLE_INITIAL_USER_STATUS")) {
			onAuthenticationCheck(data);
		} else if (broadcastEvent.equals("TVE_HANDLE_ERROR_HAPPENED_MESSAGE")) {
			onErrorHappened(data);
		} else if (broadcastEvent.equals("TVE_HANDLE_ELVIS_PICKED_METHOD_MESSAGE")) {
			onElvisPicked(data);
		} else if (broadcastEvent.equals("TVE_HANDLE_ELVIS_SUCCEED_METHOD_MESSAGE")) {
			onElvisSucceed(data);
		} else if (broadcastEvent.equals("TVE_HANDLE_ELVIS_EXPIRED_MESSAGE")) {
			onElvisExpired(data);
		} else if (broadcastEvent.equals("TVE_HANDLE_ELVIS_LOCKED_MESSAGE")) {
			onElvisLocked(data);
		}else if (broadcastEvent.equals("TVE_HANDLE_FREEPREVIEW_PICKED_METHOD_MESSAGE")) {
			onFreePreviewPicked(data);
		} else if (broadcastEvent.equals("TVE_HANDLE_FREEPREVIEW_SUCCEED_METHOD_MESSAGE")) {
			onFreePreviewSucceed(data);
		} else if (broadcastEvent.equals("TVE_HANDLE_FREEPREVIEW_HAS_JUST_EXPIRED")) {
			onFreePreviewExpired(data);
		} else if (broadcastEvent.equals("TVE_HANDLE_D2C_SUBSCRIBE_PAGE_COMPLETED_MESSAGE")) {
			onTVED2CSubscribePageNotification();
		} else if (broadcastEvent.equals("TVE_HANDLE_D2C_SUBSCRIBE_CLICKED_MESSAGE")) {
			onTVED2CSubscribeClickedNotification();
		} else if (broadcastEvent.equals("TVE_HANDLE_D2C_SUBSCRIBE_SUCCEED_MESSAGE")) {
			onTVED2CSubscribeSucceededNotification();
		}
	}

	public void onComponentLoaded() {
		PLog.d(TAG, "TVE component loaded");
		Facade.getInstance().sendNotification(Event.TVE_COMP_LOADED);
	}

	public void onGetCurrentProvider(Bundle data) {
		// Only updates the shared provider. No notification is sent.
		currentProvider = getCurrentProvider(data);
		PLog.d(TAG ,"getCurrentProviderCompleted provider id:" + currentProvider);


	}

	public void onSignOut() {
		PLog.d(TAG, "TVE sign out completed");
		// Resets both the static field and the Facade's provider, so the two stay in agreement.
		currentProvider = TVEVars.PROVIDER_NONE;
		Facade.getInstance().setTVEProvider(TVEVars.PROVIDER_NONE);
	}

	public void onSignInPageLoaded() {
		PLog.d(TAG ,"TVE get sign in page");
		// Loading a sign-in page starts a new flow, so any earlier authentication-only result is
		// forgotten.
		isAuthNOnly = false;
		Facade.getInstance().sendNotification(Event.TVE_GET_SIGN_IN_PAGE);
	}

	public void onProviderSelected(Bundle data) {
		String provider = getCurrentProvider(data);
		PLog.d(TAG ,"onProviderSelected with provider: "+ provider);
		Facade.getInstance().sendNotification(Event.TVE_PROVIDER_LOADED, provider);
	}

	public void onProviderNotListed() {
		PLog.d(TAG ,"TVE provider not listed");
		Facade.getInstance().sendNotification(Event.TVE_PROVIDER_NOT_LISTED);
	}

	public void onLoginComplete(Bundle data) {
		PLog.d(TAG ,"TVE login completed");
		// A result that still equals FREE_PREVIEW_PROVIDER (ignoring case) leaves currentProvider
		// unchanged. That happens when no reportingName was supplied.
		if(!getCurrentProvider(data).toLowerCase().equals(TVEVars.FREE_PREVIEW_PROVIDER)){
			currentProvider = getCurrentProvider(data);
		}
		// getInt returns 0 for a missing key, so the containsKey and null checks keep an absent
		// status from being read as 0. Status 0 marks an authentication-only login: the flag is
		// set and no sign-on notification is sent.
		if(data.containsKey("status") && data.get("status") != null && data.getInt("status") == 0){
			isAuthNOnly = true;
			return;
		}
		HashMap<String, String> vars = new HashMap<String,String>();
		vars.put("provider", currentProvider);
		Facade.getInstance().sendNotification(Event.TVE_SIGNON_COMPLETE, vars);
	}

	public void onAuthenticationCheck(Bundle data) {
		PLog.d(TAG ,"onAuthCheck");
		// Missing statuses read as 0 here, because getInt defaults to 0.
		int authNStatus = data.getInt("authNStatus");
		int authZStatus = data.getInt("authZStatus");
		currentProvider = getCurrentProvider(data);
		TVEverywhereVO vo = new TVEverywhereVO(currentProvider, authNStatus, authZStatus);
		Facade.getInstance().sendNotification(Event.TVE_AUTH_CHECK, vo);
		// The switch only logs. Status values other than 0 and 1 are forwarded without a log line.
		switch(authZStatus) {
			case 1:
			PLog.d(TAG ,"authenticationCompleted " + currentProvider);
			break;
			case 0:
			PLog.d(TAG ,"authenticationCompleted not authorized");
			break;
		}
	}

	public void onErrorHappened(Bundle data) {
		String errorCode = data.getString("errorCode");
		if(errorCode != null){
			PLog.d(TAG ,"errorHappened: " + errorCode);
		}
		// Object values are needed because the Boolean flag sits beside Strings. errorCode may be
		// null in the map.
		HashMap<String, Object> vars = new HashMap<String,Object>();
		vars.put("provider", getCurrentProvider(data));
		vars.put("isAuthNOnly", isAuthNOnly);
		vars.put("errorCode", errorCode);
		Facade.getInstance().sendNotification(Event.TVE_ERROR, vars);
	}

	public void onElvisPicked(Bundle data) {
		PLog.d(TAG ,"onElvisPicked");
		HashMap<String, String> vars = getElvisData(data);
		Facade.getInstance().sendNotification(Event.TVE_ELVIS_PICKED, vars);
	}

	public void onElvisSucceed(Bundle data) {
		PLog.d(TAG ,"onElvisSucceed");
		currentProvider = getCurrentProvider(data);
		HashMap<String, String> vars = getElvisData(data);
		//check if hba status
		if(getHBAStatus(data)){
			//send TVE_HBA_ELVIS_SUCCEED notification
			Facade.getInstance().sendNotification(Event.TVE_HBA_ELVIS_SUCCEED, vars);
		} else {
			// Reached when the bundle's HBA flag is false or absent.
			Facade.getInstance().sendNotification(Event.TVE_ELVIS_SUCCEED, vars);
		}
	}

	public void onElvisExpired(Bundle data) {
		PLog.d(TAG ,"onElvisExpired");
		HashMap<String, String> vars = getElvisData(data);
		Facade.getInstance().sendNotification(Event.TVE_ELVIS_EXPIRED, vars);
	}

	public void onElvisLocked(Bundle data) {
		PLog.d(TAG ,"onElvisLocked");
		HashMap<String, String> vars = getElvisData(data);
		Facade.getInstance().sendNotification(Event.TVE_ELVIS_LOCKED, vars);
	}

	public void onFreePreviewPicked(Bundle data) {
		PLog.d(TAG ,"onFreePreviewPicked");
		HashMap<String, String> vars = getElvisData(data);
		Facade.getInstance().sendNotification(Event.TVE_FREE_PREVIEW_PICKED, vars);
	}

	public void onFreePreviewSucceed(Bundle data) {
		PLog.d(TAG ,"onFreePreviewSucceed");
		currentProvider = getCurrentProvider(data);
		HashMap<String, String> vars = getElvisData(data);
		Facade.getInstance().sendNotification(Event.TVE_FREE_PREVIEW_SUCCEED, vars);
	}

	public void onFreePreviewExpired(Bundle data) {
		PLog.d(TAG ,"onFreePreviewExpired");
		// Overwrites "provider" in the caller's bundle with the shared provider, so the expired
		// notification names the provider this class last recorded rather than the one the
		// broadcast carried.
		if(currentProvider!=null)
			data.putString("provider", currentProvider);
		HashMap<String, String> vars = getElvisData(data);
		Facade.getInstance().sendNotification(Event.TVE_FREE_PREVIEW_EXPIRED, vars);
	}
	
	public void onTVED2CSubscribePageNotification(){
		Facade.getInstance().sendNotification(Event.TVE_D2C_SUBSCRIBE_PAGE);
	}
	
	public void onTVED2CSubscribeClickedNotification(){
		Facade.getInstance().sendNotification(Event.TVE_D2C_CLICKED);
	}
	
	public void onTVED2CSubscribeSucceededNotification(){
		Facade.getInstance().sendNotification(Event.TVE_D2C_SUBSCRIBE_SUCCEEDED);
	}

	/**
	 * Never returns null. A missing bundle or missing "provider" gives PROVIDER_NONE. When the
	 * provider matches FREE_PREVIEW_PROVIDER ignoring case and reportingName is defined, the
	 * reporting name is used with ":fps" appended. For example, reportingName "Net" becomes
	 * "Net:fps", and "Net:fps" is left as it is.
	 */
	public static String getCurrentProvider(Bundle data) {
		if (data == null) {
			return TVEVars.PROVIDER_NONE;
		}
		String provider = data.getString("provider");
		// free preview providers are reported by their reporting name with an ":fps" suffix
		if(provider!=null && provider.toLowerCase().equals(TVEVars.FREE_PREVIEW_PROVIDER) 
				&& data.containsKey("reportingName")
				&& StringUtil.isDefined(data.getString("reportingName"))){
			provider = data.getString("reportingName");
			// The contains check keeps the suffix from being appended twice.
			if(!provider.contains(":fps")){
				provider += ":fps";
			}
		}
		if (provider == null) {
			return TVEVars.PROVIDER_NONE;
		}
		return provider;
	}

	public static HashMap<String, String> getElvisData(Bundle data) {
		// Unlike getCurrentProvider, this needs a non-null bundle, because getString is called on
		// it before any check.
		String socialService = data.getString("method");
		String provider = getCurrentProvider(data);
		if (socialService != null) {
			socialService = socialService.toLowerCase();
		} else {
			// A missing method becomes an empty string, and other methods are lowercased, so both
			// map values are always non-null.
			socialService = "";
		}
		HashMap<String, String> vars = new HashMap<String,String>();
		vars.put("provider",provider);
		vars.put("socialService",socialService);
		return vars;
	}
	
	private static boolean getHBAStatus(Bundle data){
		if (data == null) {
			return false;
		}else{
			// getBoolean returns false when the key is absent, so a missing HBA flag counts as not
			// HBA.
			return data.getBoolean(TVEVars.HBA_STATUS_KEY);
		}
	}
}
