/*
 * Turns app lifecycle events and TVE sign-in, free preview, Elvis and D2C events, received as an
 * EventReceiver, into Adobe Analytics action or state calls, and mirrors each one as a
 * MEGABACON_DATA_READY notification. Every TVE handler builds a map, copies pageVars into it and
 * passes it to onADMSTrackAction, which strips routing keys, adds a vuid and, when time spent
 * tracking is enabled, the seconds counted by the nested TimeSpendTimer. The first
 * onActivityCreated after launch sets up prefs, sends the launch beacon and starts the timer.
 * Pause, the delayed background check and activity start then stop and restart that timer.
 */
package com.quadafen.android.bento.receiver;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;
import android.view.WindowManager;

import com.adobe.mobile.Analytics;
import com.adobe.mobile.Config;
import com.quadafen.android.bento.constants.TVEVars;
import com.quadafen.android.bento.event.Event;
import com.quadafen.android.bento.event.EventReceiver;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.bento.util.ClassLoaderUtil;
import com.quadafen.android.bento.util.JSONUtil;
import com.quadafen.android.bento.util.SharedPrefEditor;
import com.quadafen.android.bento.util.StringUtil;
import com.quadafen.android.bento.util.VUIDUtil;
import com.quadafen.android.bento.vo.AppConfig;
import com.quadafen.android.bento.vo.TVEverywhereVO;
import com.quadafen.android.util.JSONUtility;
import com.quadafen.log.PLog;
import com.quadafen.util.Utils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class AdobeAnalytics extends EventReceiver {

    private final String TAG = Utils.generateTagFor(this);
    /**
     * Replaced as a whole by onPageVarsLoaded and copied into every TVE beacon after the handler's
     * own keys, so a page var with the same key overrides the handler's value.
     */
    private HashMap<String, String> pageVars = new HashMap<>();
    /**
     * One-shot guard: only the first activity created after the app has launched sets up prefs,
     * sends the launch beacon and starts the timer.
     */
    private boolean hasSetContext;
    /**
     * Assigned in onActivityCreated before trackMBAppLifecycleData runs, which reads and writes
     * it.
     */
    private SharedPrefEditor prefs;

    /**
     * Starts true; set true on pause and false on start; read later by the runnable that
     * onActivityPaused posts.
     */
    private AtomicBoolean isBackgrounded = new AtomicBoolean(true);

    /** True while the time spent timer is held stopped after the close beacon. */
    private boolean timeSpentPausedInBackground;

    /**
     * Cached config set by onAppConfigLoaded and cleared by onDisableReporting; the methods here
     * read the config through Facade.
     */
    AppConfig appConfig;

    // ==================================
    // Public (EventReceiver override)
    // ==================================

    @Override
    protected void onAppLaunched() {
        trackComponentVersionCheck();  // this is used to track all the library versions, once per app load
    }

    @Override
    protected void onActivityCreated() {
        // If the app has not launched yet, the flag stays false and the setup is tried again on
        // the next activity creation.
        if (!hasSetContext && Facade.getInstance().hasAppLaunched() ) {
            hasSetContext = true;
            prefs = Facade.getInstance().getSharedPref();
            trackMBAppLifecycleData();
            // start time spent tracking here
            if(Facade.getInstance().getAppConfig().omnitureTimeSpentTrackingEnabled) {
                // Sets the timer's start to now, so time spent is first counted from this activity
                // creation.
                TimeSpendTimer.getInstance().start();
            }
        }
    }



    @Override
    protected void onActivityStarted() {
        PLog.i(TAG, "onActivityStarted");
        // Clearing the flag makes a runnable posted by a recent pause see false and skip the
        // background notification, as when one activity pauses and the next starts within the
        // delay.
        isBackgrounded.set(false);
        // Restarts the timer only if the background handler stopped it; moving between activities
        // leaves a running timer alone.
        if (timeSpentPausedInBackground) {
            timeSpentPausedInBackground = false;
            TimeSpendTimer.getInstance().start();
        }
    }





    @Override
    protected void onActivityResumed() {
        PLog.i(TAG, "onActivityResumed invoking collectLifecycleData");
        // Lifecycle context data is stored as JSON and converted to a map on every resume.
        Config.collectLifecycleData(Facade.getInstance().getActivity(), JSONUtility.objectToHashMap(Facade.getInstance().getLifeCycleContextData()));
    }

    @Override
    protected void onActivityPaused() {
        // Set before the runnable is posted, so the runnable reads either this value or a later
        // false from onActivityStarted.
        isBackgrounded.set(true);
        PLog.i(TAG, "onActivityPaused invoking pauseCollectingLifecycleData");
        // notify the background state only if no activity was started in the meantime
        Runnable r = new Runnable() {
            @Override
            public void run() {
                if (isBackgrounded.get()) {
                    Facade.getInstance().sendNotification(Event.ACTIVITY_IN_BACKGROUND);
                }
            }
        };

        // The background notification fires only if no activity start cleared the flag within 200
        // ms on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(r, 200);

        // Adobe lifecycle collection pauses at once, whether or not the delayed check later
        // reports background.
        Config.pauseCollectingLifecycleData();
    }

    @Override
    protected void onActivityInBackground() {
        PLog.i(TAG, "onActivityInBackground");
        PLog.i(TAG,
                "omnitureTimeSpentTrackingEnabled = " + Facade.getInstance().getAppConfig().omnitureTimeSpentTrackingEnabled);
        // With time spent tracking disabled, going to background sends nothing and leaves the
        // timer alone.
        if (Facade.getInstance().getAppConfig().omnitureTimeSpentTrackingEnabled) {

            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("trackAction", "timeSpentAppClose");
            data.put("v.activity", "timeSpentAppClose");
            // Goes through onADMSTrackAction, which calls stopAndReset. The close beacon therefore
            // carries the seconds since the last beacon, and the timer restarts, which the stop
            // call that follows undoes.
            onADMSTrackAction(data);
            // Hold the timer stopped while in background; the next activity start restarts it.
            TimeSpendTimer.getInstance().stop(Facade.getInstance().getContext(), true);
            // After that stop, startTime is 0, so background time is never counted;
            // onActivityStarted checks this flag to start the timer again.
            timeSpentPausedInBackground = true;
        }
    }



    @Override
    protected void onADMSTrackAction(HashMap<String, Object> data) {

        // Common sink for every action beacon here; it changes the caller's map in place.
        if(data==null){
            return;
        }

        // A map without trackAction is dropped silently: no Adobe call and no notification.
        if(!data.containsKey("trackAction")){
            return;
        }

        // Adds stored seconds plus seconds since the last start, then restarts the timer; e.g.
        // started at 10:00:00, action at 10:00:45 with 0 stored gives v.timespent 45.
        if( Facade.getInstance().getAppConfig().omnitureTimeSpentTrackingEnabled) {
            data.put("v.timespent",
                    TimeSpendTimer.getInstance().stopAndReset(Facade.getInstance().getContext()));
        }
        // pageName is removed from every action payload, including one copied in from pageVars.
        data.remove("pageName");
        // Removed so that it is used only as the action name and not also sent as context data.
        String trackActionString = (String) data.remove("trackAction");

        // Adds exactly one identifier key, v.vuid or v.coppa_vuid, which goes to Adobe and into
        // the mirrored JSON.
        data.putAll(addVuid());
        Analytics.trackAction(trackActionString, data);

        //Megabacon implementation
        JSONObject outputData = JSONUtil.removeNamespace(new JSONObject(data));
        try {
            outputData.put("timeStamp",Facade.getInstance().getCurrentTimeUTC());
            outputData.put("appId", Facade.getInstance().getApplicationId());
            // If the map has no v.activity, data.get returns null, and org.json's put with a null
            // value removes beaconType instead of storing it.
            outputData.put("beaconType", data.get("v.activity"));


        } catch (JSONException e) {
            // On a JSONException the notification is still sent with whatever fields were set
            // before the failure.
            Facade.getInstance().handleException(e);
        }
        Facade.getInstance().sendNotification(Event.MEGABACON_DATA_READY, JSONUtil.objectToHashMap(outputData));
    }

    @Override
    protected void onADMSTrackState(HashMap<String, Object> data) {
        // Same path as onADMSTrackAction, keyed on trackState and sent through
        // Analytics.trackState.
        if(data==null){
            return;
        }
        if(!data.containsKey("trackState")){
            return;
        }

        // omniture time spend tracking, can prevent having to put it in at every page by accecpting an event
        if( Facade.getInstance().getAppConfig().omnitureTimeSpentTrackingEnabled) {

            data.put("v.timespent", TimeSpendTimer.getInstance().stopAndReset(Facade.getInstance().getContext()));

        }
        data.remove("pageName");
        // Removed so that it is used only as the state name argument.
        String trackStateString = (String) data.remove("trackState");
        data.putAll(addVuid());
        Analytics.trackState(trackStateString, data);

        //Megabacon implementation
        JSONObject outputData = JSONUtil.removeNamespace(new JSONObject(data));
        try {
            outputData.put("timeStamp",Facade.getInstance().getCurrentTimeUTC());
            outputData.put("appId", Facade.getInstance().getApplicationId());
            outputData.put("beaconType", data.get("v.activity"));
        } catch (JSONException e) {
            Facade.getInstance().handleException(e);
        }
        Facade.getInstance().sendNotification(Event.MEGABACON_DATA_READY, JSONUtil.objectToHashMap(outputData));
    }

    @Override
    public void onPageVarsLoaded(HashMap<String, String> _pageVars){
        // Keeps the caller's map itself, so later changes on either side, including the clear in
        // onDisableReporting, are shared.
        pageVars = _pageVars;
    }



    @Override
    public void onAppConfigLoaded() {
        this.appConfig = Facade.getInstance().getAppConfig();
    }

    /**
     * Each call builds a new one-entry map. Without COPPA mode it holds v.vuid; with it,
     * v.coppa_vuid holds the brand user id, or "undefined" when none is defined.
     */
    public HashMap<String, Object> addVuid() {
        return new HashMap<String, Object>() {{
            if (!Facade.getInstance().getAppConfig().isCoppaCompliant) {
                put("v.vuid", VUIDUtil.getVUID());
            } else {
                if (StringUtil.isDefined(Facade.getInstance().getBrandUserId()))
                    put("v.coppa_vuid", Facade.getInstance().getBrandUserId());
                else
                    put("v.coppa_vuid", "undefined");
            }
        }};
    }

    // ================================
    // Public (EventReceiver override)
    // ================================

    @Override
    public void onTVESignInPageLoaded() {

        // Each TVE handler builds the same shape: matching trackAction and v.activity, channel,
        // MVPD, step, timestamp, then pageVars, then onADMSTrackAction.
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.SIGN_IN_PAGE_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        data.put(TVEVars.TVE_MVPD, TVEVars.PROVIDER_NONE);
        // Step is the prefix, the current TVE origin and the action constant joined with no
        // separator added here.
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.SIGN_IN_PAGE_ACTION);
        data.put("v.activity", TVEVars.SIGN_IN_PAGE_ACTIVITY);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        // Copied last, so any page var sharing a key with the fields above replaces them.
        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEProviderLoaded(String provider) {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.PROVIDER_SELECTED_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);

        // Compared after lowercasing; a match is reported as ELVIS_PROVIDER, and any other
        // provider is sent unchanged.
        if(provider.toLowerCase().equals(TVEVars.ELVIS_PROVIDER_PASSED)){
            data.put(TVEVars.TVE_MVPD, TVEVars.ELVIS_PROVIDER);
        }else{
            data.put(TVEVars.TVE_MVPD, provider);
        }

        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.MVPD_ACTION);
        data.put("v.activity", TVEVars.PROVIDER_SELECTED_ACTIVITY);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEProviderNotListed() {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.PROVIDER_NOT_LISTED_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        data.put(TVEVars.TVE_MVPD, TVEVars.PROVIDER_NONE_AVAILABLE);
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.NOMVPD_ACTION);
        data.put("v.activity", TVEVars.PROVIDER_NOT_LISTED_ACTIVITY);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVELoginComplete(HashMap<String, Object> eventData) {

        if(eventData==null){
            return;
        }
        String provider = (String) eventData.get("provider");
        // Stored on Facade before the check, so even the ELVIS_PROVIDER_PASSED case updates it
        // while sending no beacon.
        Facade.getInstance().setTVEProvider(provider);

        if(provider.toLowerCase().equals(TVEVars.ELVIS_PROVIDER_PASSED)){
            return;
        }


        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.SIGN_ON_COMPLETE_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        data.put(TVEVars.TVE_MVPD, provider);
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.SUCCESSFUL_AUTH_ACTION);
        data.put("v.activity", TVEVars.SIGN_ON_COMPLETE_ACTIVITY);
        data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_AUTH);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEAuthenticationCheck(TVEverywhereVO tveAuthCheck) {
        if (tveAuthCheck==null){
            return;
        }

        // A null provider is reported and stored as PROVIDER_NONE.
        String provider = tveAuthCheck.provider != null ? tveAuthCheck.provider : TVEVars.PROVIDER_NONE;
        Facade.getInstance().setTVEProvider(provider);

        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.AUTH_CHECK_ACTIVITY);
        // Only status 1 counts as signed in. Then "fps" maps to the preview status and
        // EVAR_24HR_PREVIEW, either Elvis name to the combined Elvis MVPD, the D2C provider (any
        // case) to D2C status, and the rest to USER_AUTH. Any other status is guest.
        if (tveAuthCheck.authNStatus == 1) {
            if(provider.toLowerCase().equals("fps")){
                data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_SUCCEED_FP);
                data.put(TVEVars.TVE_MVPD, TVEVars.EVAR_24HR_PREVIEW);
            }else if(provider.toLowerCase().equals(TVEVars.ELVIS_PROVIDER_PASSED) || provider.toLowerCase().equals(TVEVars.ELVIS_PROVIDER)){
                data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_FP_AUTH);
                data.put(TVEVars.TVE_MVPD, TVEVars.ELVIS_PROVIDER+":"+TVEVars.ELVIS_PROVIDER_PASSED);
            }else if(provider.toLowerCase().equals(TVEVars.D2C_PROVIDER.toLowerCase())){
                data.put(TVEVars.TVE_USR_STAT, TVEVars.D2C_AUTH_STAT);
                data.put(TVEVars.TVE_MVPD, provider);
            }else{
                data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_AUTH);
                data.put(TVEVars.TVE_MVPD, provider);
            }
        } else {
            data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_GUEST);
            data.put(TVEVars.TVE_MVPD, provider);
        }
        // Unlike the other handlers, this beacon sets neither v.channel nor a step before pageVars
        // are merged.
        data.put("v.activity", TVEVars.AUTH_CHECK_ACTIVITY);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEErrorHappened(HashMap<String, Object> eventData) {
        if(eventData==null){
            return;
        }
        HashMap<String, Object> data = new HashMap<String, Object>();
        String provider = (String) eventData.get("provider");
        // Read as a Boolean; when it is true, the beacon also carries the unauthenticated user
        // status.
        Boolean isAuthNOnly = ((Boolean) eventData.get("isAuthNOnly"));
        data.put("trackAction", TVEVars.ERROR_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        data.put(TVEVars.TVE_MVPD, provider);
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.ERROR_ACTION);
        data.put("v.activity", TVEVars.ERROR_ACTIVITY);
        // Error code goes into the payload as given, with no lookup or default.
        String errorCode = (String) eventData.get("errorCode");
        data.put(TVEVars.ERROR_CODE, errorCode);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        if (isAuthNOnly){
            data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_UNAUTH);
        }

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEElvisPicked(HashMap<String, String> eventData) {
        if(eventData==null){
            return;
        }

        // The social service is appended to the step after a colon and also sent on its own as
        // SOC_METHOD.
        String socialService = eventData.get("socialService");

        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.ELVIS_PICKED_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        data.put(TVEVars.TVE_MVPD, TVEVars.ELVIS_PROVIDER+":"+TVEVars.ELVIS_PROVIDER_PASSED);
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.MVPD_ACTION_ELVIS_PICKED+":"+socialService);
        data.put("v.activity", TVEVars.ELVIS_PICKED_ACTIVITY);
        data.put(TVEVars.SOC_METHOD, socialService);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEElvisSucceed(HashMap<String, String> eventData) {
        if(eventData==null){
            return;
        }

        String socialService = eventData.get("socialService");

        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.ELVIS_SUCCEED_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        data.put(TVEVars.TVE_MVPD, TVEVars.ELVIS_PROVIDER+":"+TVEVars.ELVIS_PROVIDER_PASSED);
        // Step extends the Elvis-picked step with the social service and the successful login
        // name, each after a colon.
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.MVPD_ACTION_ELVIS_PICKED+":"+socialService+":"+TVEVars.SUCCESSFUL_LOGIN_NAME);
        data.put("v.activity", TVEVars.ELVIS_SUCCEED_ACTIVITY);
        data.put(TVEVars.SOC_METHOD, socialService);
        data.put(TVEVars.TVE_USR_STAT, TVEVars.SFPS_USER_SUCCEED);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }


    @Override
    public void onTVEHBAElvisSucceed(HashMap<String, String> eventData) {
        if(eventData==null){
            return;
        }

        String socialService = eventData.get("socialService");

        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.HBA_ELVIS_SUCCEED_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        data.put(TVEVars.TVE_MVPD, TVEVars.ELVIS_PROVIDER+":"+TVEVars.HBA_MVPD);
        // This step puts a colon between the origin and the action and carries no social service,
        // unlike the other Elvis handlers.
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin()+":"+TVEVars.MVPD_ACTION_HBA_ELVIS_PICKED+":"+TVEVars.SUCCESSFUL_LOGIN_NAME);
        data.put("v.activity", TVEVars.HBA_ELVIS_SUCCEED_ACTIVITY);
        data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_AUTH);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEElvisExpired(HashMap<String, String> eventData) {
        if(eventData==null){
            return;
        }

        String provider = eventData.get("provider");

        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.ELVIS_EXPIRED_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);

        // A provider other than the Elvis one gets ELVIS_PROVIDER_PASSED and EXPIRED appended; the
        // Elvis provider itself only gets EXPIRED.
        if(!provider.toLowerCase().equals(TVEVars.ELVIS_PROVIDER_PASSED)){
            data.put(TVEVars.TVE_MVPD, provider+":"+TVEVars.ELVIS_PROVIDER_PASSED+":"+TVEVars.EXPIRED);
        }else{
            data.put(TVEVars.TVE_MVPD, provider+":"+TVEVars.EXPIRED);
        }

        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.MVPD_ACTION_ELVIS_EXP);
        data.put("v.activity", TVEVars.ELVIS_EXPIRED_ACTIVITY);
        data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_EXP);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEElvisLocked(HashMap<String, String> eventData) {
        if(eventData==null){
            return;
        }

        String provider = eventData.get("provider");

        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.ELVIS_LOCKED_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        // The Elvis provider is reported under ELVIS_PROVIDER; any other keeps its own name. Both
        // then get ELVIS_PROVIDER_PASSED and LOCKED.
        if(provider.toLowerCase().equals(TVEVars.ELVIS_PROVIDER_PASSED)) {
            data.put(TVEVars.TVE_MVPD, TVEVars.ELVIS_PROVIDER+":"+TVEVars.ELVIS_PROVIDER_PASSED+":"+TVEVars.LOCKED);
        }else{
            data.put(TVEVars.TVE_MVPD, provider+":"+TVEVars.ELVIS_PROVIDER_PASSED+":"+TVEVars.LOCKED);
        }

        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.MVPD_ACTION_ELVIS_LOCKED);
        data.put("v.activity", TVEVars.ELVIS_LOCKED_ACTIVITY);
        data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_LOCKED);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEFreePreviewPicked(HashMap<String, String> eventData) {
        if(eventData==null){
            return;
        }

        String provider = eventData.get("provider");

        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.FP_PICKED_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        // Provider is sent as received, with no lowercasing or substitution.
        data.put(TVEVars.TVE_MVPD, provider);
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.MVPD_ACTION);
        data.put("v.activity", TVEVars.FP_PICKED_ACTIVITY);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEFreePreviewSucceed(HashMap<String, String> eventData) {
        if(eventData==null){
            return;
        }

        String provider = eventData.get("provider");

        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.FP_SUCCEED_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        data.put(TVEVars.TVE_MVPD, provider);
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.AUTH_ACTION_FP);
        data.put("v.activity", TVEVars.FP_SUCCEED_ACTIVITY);
        data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_SUCCEED_FP);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVEFreePreviewExpired(HashMap<String, String> eventData) {
        if(eventData==null){
            return;
        }

        String provider = eventData.get("provider");

        HashMap<String, Object> data = new HashMap<String, Object>();
        // The action name is EXP_LINK_NAME, while v.activity is FP_EXP_ACTIVITY, so the two values
        // differ here.
        data.put("trackAction", TVEVars.EXP_LINK_NAME);
        data.put("v.channel", TVEVars.CHANNEL);
        // MVPD is the provider followed by a colon and EXPIRED.
        data.put(TVEVars.TVE_MVPD, provider+":"+TVEVars.EXPIRED);
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.MVPD_ACTION_ELVIS_EXP);
        data.put("v.activity", TVEVars.FP_EXP_ACTIVITY);
        data.put(TVEVars.TVE_USR_STAT, TVEVars.USER_EXP_FP);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);

    }

    @Override
    public void onTVED2CSubscribePage() {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.D2C_FLOW_START_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        // All three D2C beacons report the fixed D2C provider as MVPD; only the step and activity
        // constants differ.
        data.put(TVEVars.TVE_MVPD, TVEVars.D2C_PROVIDER);
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.D2C_FLOW_START);
        data.put("v.activity", TVEVars.D2C_FLOW_START_ACTIVITY);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVED2CClicked() {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.D2C_SUB_START_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        data.put(TVEVars.TVE_MVPD, TVEVars.D2C_PROVIDER);
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.D2C_SUB_START);
        data.put("v.activity", TVEVars.D2C_SUB_START_ACTIVITY);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }

    @Override
    public void onTVED2CSubscribeSucceeded() {
        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("trackAction", TVEVars.D2C_SUB_SUCCEEDED_ACTIVITY);
        data.put("v.channel", TVEVars.CHANNEL);
        data.put(TVEVars.TVE_MVPD, TVEVars.D2C_PROVIDER);
        data.put(TVEVars.TVE_STEP, TVEVars.TVE_PREFFIX + Facade.getInstance().getTveOrigin() + TVEVars.D2C_SUB_SUCCEEDED);
        data.put("v.activity", TVEVars.D2C_SUB_SUCCEEDED_ACTIVITY);
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());
        // Only the subscribe success beacon sets a user status.
        data.put(TVEVars.TVE_USR_STAT, TVEVars.D2C_AUTH_STAT);

        data.putAll(pageVars);
        onADMSTrackAction(data);
    }


    @Override
    protected void onDisableReporting() {
        // Drops the cached state. Clearing pageVars before nulling it also empties the map passed
        // to onPageVarsLoaded, since that map is shared.
        appConfig=null;
        pageVars.clear();
        pageVars=null;
        prefs=null;

    }

    /**
     * Sends the app launch beacon, including install and crash flags, to Megabacon.
     */

    private void trackMBAppLifecycleData() {

        // The launch beacon goes straight to the MEGABACON_DATA_READY notification and is not sent
        // to Adobe.
        TelephonyManager tm = (TelephonyManager) Facade.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);

        HashMap<String, Object> data = new HashMap<String, Object>();
        data.put("beaconType", "appLaunch");
        // An operator name that StringUtil.isDefined rejects is reported as "N/A".
        data.put("carrierName", (StringUtil.isDefined(tm.getNetworkOperatorName())) ? tm.getNetworkOperatorName() : "N/A");
        // Read from Settings.Secure.ANDROID_ID and sent as deviceIDFV.
        String deviceIDFV = Settings.Secure.getString(Facade.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        data.put("deviceIDFV", deviceIDFV);
        data.put("launchEvent", "YES");
        data.put("appName", Facade.getInstance().getAppIdWithCountryCode());
        data.put("screenResolution", getScreenResolution());
        data.put("activity", "appLaunch");
        data.put("timeStamp", Facade.getInstance().getCurrentTimeUTC());
        // Joins the target OS from Facade with the platform release string, separated by a comma
        // and space.
        data.put("osVersion", Facade.getInstance().getTargetOS() + ", " + Build.VERSION.RELEASE);

        // A missing installEvent pref marks the first launch. It sends install YES with an
        // "undefined" vuid, then stores installEvent and clears crashEvent so later launches take
        // the other branch.
        if (prefs.getString("installEvent") == null) {
            if (Facade.getInstance().getAppConfig().isCoppaCompliant){
                data.put("coppa_vuid", "undefined");
            } else {
                data.put("vuid", "undefined");
            }
            data.put("installEvent", "YES");
            prefs.setValue("installEvent", "YES");
            prefs.setValue("crashEvent", false);

        }else{

            // On later launches the identifier follows the same COPPA rule as addVuid, without the
            // "v." prefix.
            if (Facade.getInstance().getAppConfig().isCoppaCompliant) {
                // populate COPPA values
                if (StringUtil.isDefined(Facade.getInstance().getBrandUserId())) {
                    data.put("coppa_vuid", Facade.getInstance().getBrandUserId());
                } else {
                    data.put("coppa_vuid", "undefined");
                }
            } else {
                // populate Non-COPPA values
                data.put("vuid", VUIDUtil.getVUID());
            }

            // A stored true crashEvent is reported once as YES; both branches write false so it is
            // not reported again.
            if(prefs.getBoolean("crashEvent")){
                data.put("crashEvent", "YES");
                prefs.setValue("crashEvent", false);
            } else {
                prefs.setValue("crashEvent", false);
            }
        }
        Facade.getInstance().sendNotification(Event.MEGABACON_DATA_READY, data);
    }

    private String getScreenResolution() {

        // Reads the default display size into a Point and formats it as width x height, e.g. 1080
        // and 1920 give "1080x1920".
        Display display = ((WindowManager) Facade.getInstance().getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point deviceResolution = new Point();
        display.getSize(deviceResolution);
        return deviceResolution.x + "x" + deviceResolution.y;
    }

    /**
     * Reports versions once per app launch; a library whose version lookup returns null is sent as
     * NO_BENTO, NO_TVE or NO_PLAYER.
     */
    private void trackComponentVersionCheck() {

        HashMap<String, Object> data = new HashMap<>();

        String bentoVersion = Facade.getInstance().getVersion();
        String tveVersion =  ClassLoaderUtil.getLibraryVersion("com.quadafen.android.tveauthcomponent.BuildConfig");
        String playerVersion =  ClassLoaderUtil.getLibraryVersion("com.quadafen.android.player.api.BuildConfig");


        data.put("trackAction","componentCheck");
        data.put("v.channel","App Launch");
        data.put("v.activity","componentCheck");
        data.put("v.TimeStamp", Facade.getInstance().getCurrentTimeUTC());
        data.put( "v.bentoVersion", ( bentoVersion == null ? "NO_BENTO" : bentoVersion )  );
        data.put( "v.tveVersion", ( tveVersion == null ? "NO_TVE" : tveVersion ) );
        data.put("v.playerVersion", ( playerVersion == null ? "NO_PLAYER" : playerVersion )  );

        onADMSTrackAction( data ); // adds a timespent value when time spent tracking is enabled

    }


    /**
     * One shared instance. A startTime of 0 means stopped, and leftover seconds are kept in the
     * shared pref v.timespent between stops.
     */
    private static class TimeSpendTimer {
        private static TimeSpendTimer timerInstance ;

        private long startTime = 0;

        protected TimeSpendTimer() {}

        public static TimeSpendTimer getInstance(){
            if (timerInstance==null){
                timerInstance = new TimeSpendTimer();
            }

            return timerInstance;
        }

        /**
         * Overwrites any earlier start, so time since an earlier start that was never stopped is
         * not counted.
         */
        public void start() {
            startTime = System.currentTimeMillis();
        }

        /**
         * Returns the stored seconds plus whole seconds since start, with at least 1 counted. For
         * example, 400 ms gives 1 and 2.9 s gives 2. With the timer stopped, it returns only the
         * stored value. A reset writes 0, so the returned total is reported once.
         */
        public synchronized long stop(Context context , boolean isReset ) {
            SharedPrefEditor prefs = Facade.getInstance().getSharedPref();

            Long time = prefs.getLong("v.timespent");

            if ( startTime != 0) {
                // elapsed seconds, counted as at least one
                long elapsed = (System.currentTimeMillis() - startTime) / 1000;
                if(elapsed<1) elapsed = 1L;

                time =  time + elapsed;

                // Marks the timer stopped, so a second stop adds nothing until start is called
                // again.
                startTime = 0;

            }

            try {
                if ( isReset) {
                    prefs.setValue("v.timespent", 0L);
                } else {
                    prefs.setValue("v.timespent", time);
                }

            }catch (Exception e){
                Facade.getInstance().handleException(e);
            }

            return time;

        }

        /**
         * Hands back the total and starts a fresh interval, so each beacon carries the seconds
         * since the previous beacon.
         */
        public long stopAndReset(Context context){
            long timeSpentSeconds = stop(context, true);
            start();
            return timeSpentSeconds;
        }
    }
}
