/*
 * Groups string constants for the TVE authentication flow: keys in the "v." form, activity names,
 * action labels, provider names and user-status texts. Every field is a public static String that
 * is not final, and the class has no methods or logic.
 */
package com.quadafen.android.bento.constants;

public class TVEVars {
    public static String TVE_ORIGIN_DEFAULT = "ORIGIN_UNSET";
    /**
     * The prefix value ends in a colon, the same separator that starts most of the action labels
     * below.
     */
    public static String TVE_PREFFIX = "TVE:";
    /**
     * These keys use the "v." form, as do SOC_METHOD and ERROR_CODE further down.
     */
    public static String TVE_STEP = "v.tveStep";
    public static String TVE_USR_STAT = "v.tveUsrStat";
    public static String TVE_MVPD = "v.tveMVPD";

    /**
     * The value of ELVIS_PROVIDER_PASSED, "sfps", also appears inside the USER_EXP, USER_LOCKED
     * and SFPS_USER_SUCCEED texts.
     */
    public static String ELVIS_PROVIDER = "xfinity";
    public static String ELVIS_PROVIDER_PASSED = "sfps";

    /**
     * Every activity name in this block is a camel-case identifier starting with "tve".
     */
    public static String HBA_ELVIS_SUCCEED_ACTIVITY = "tveElvisHBASignComplete";
    public static String ELVIS_PICKED_ACTIVITY = "tveElvisSocialPick";
    public static String ELVIS_SUCCEED_ACTIVITY = "tveElvisSignComplete";
    public static String D2C_SUB_START_ACTIVITY = "tveD2CSubStart";
    public static String D2C_SUB_SUCCEEDED_ACTIVITY = "tveD2CSignComplete";
    public static String D2C_FLOW_START_ACTIVITY = "tveD2CFlowStart";
    public static String SIGN_IN_PAGE_ACTIVITY = "tveAuthStart";
    public static String PROVIDER_SELECTED_ACTIVITY = "tveMVPDPick";
    public static String SIGN_ON_COMPLETE_ACTIVITY = "tveSignComplete";
    public static String FP_EXP_ACTIVITY = "tveFPSExp";
    public static String FP_SUCCEED_ACTIVITY = "tveFPSSignComplete";
    public static String ERROR_ACTIVITY = "tveError";
    public static String FP_PICKED_ACTIVITY = "tveFPSAuthstart";
    public static String ELVIS_EXPIRED_ACTIVITY = "tveElvisExp";
    public static String ELVIS_LOCKED_ACTIVITY = "tveElvisLock";
    public static String PROVIDER_NOT_LISTED_ACTIVITY  = "tveMVPDnotListed";

    /**
     * Every action label in this block begins with a colon except MVPD_ACTION_HBA_ELVIS_PICKED,
     * whose value has none.
     */
    public static String ERROR_ACTION = ":Error";
    public static String D2C_SUB_START = ":D2C Sub Start";
    public static String D2C_FLOW_START = ":D2C Overlay Flow:Start";
    public static String MVPD_ACTION_HBA_ELVIS_PICKED = "Elvis HBA";
    public static String MVPD_ACTION_ELVIS_LOCKED = ":auth provider:locked";
    public static String MVPD_ACTION_ELVIS_PICKED = ":auth provider pick";
    public static String D2C_SUB_SUCCEEDED = ":d2c johnny cash:successful login";
    public static String SUCCESSFUL_AUTH_ACTION = ":Successful login";
    public static String AUTH_ACTION_FP = ":fps:Successful Sign-in";
    public static String NOMVPD_ACTION = ":Not available";
    public static String SIGN_IN_PAGE_ACTION = ":MVPD Selector";
    public static String MVPD_ACTION = ":MVPD Auth-Request";
    public static String MVPD_ACTION_ELVIS_EXP = ":auth provider access expiration";

    /**
     * This is the same text as the "fps" segment inside AUTH_ACTION_FP.
     */
    public static String FREE_PREVIEW_PROVIDER = "fps";

    public static String AUTH_CHECK_ACTIVITY = "userAuthCheck";
    /**
     * This value differs from NOMVPD_ACTION in letter case and the leading colon, so the two
     * strings are not equal.
     */
    public static String PROVIDER_NONE_AVAILABLE = "not available";
    public static String HBA_STATUS_KEY = "hbaStatus";


    /**
     * User-status texts, state words, the channel and provider names follow. USER_FP_AUTH and
     * SFPS_USER_SUCCEED hold identical text, and USER_EXP and USER_LOCKED extend it with " pass
     * expired" and " pass locked".
     */
    public static String USER_SUCCEED_FP = "TVE 24h preview user";
    public static String SOC_METHOD = "v.socMethod";
    public static String USER_EXP = "TVE sfps authenticated user pass expired";
    public static String ERROR_CODE = "v.tveErrCode";
    public static String USER_GUEST = "guest user";
    public static String USER_UNAUTH = "TVE unauthorized user";
    public static String USER_LOCKED = "TVE sfps authenticated user pass locked";
    public static String EVAR_24HR_PREVIEW = "a 24-hour preview";
    public static String USER_AUTH = "TVE authenticated user";
    public static String EXP_LINK_NAME = "TVE Expiration";
    public static String EXPIRED = "exp";
    public static String SFPS_USER_SUCCEED = "TVE sfps authenticated user";
    public static String SUCCESSFUL_LOGIN_NAME = "Successful login";
    public static String D2C_AUTH_STAT = "TVE D2C Authenticated User";
    public static String HBA_MVPD = "HBA";
    public static String CHANNEL = "TVE";
    public static String D2C_PROVIDER = "Direct To Consumer";
    public static String PROVIDER_NONE = "no provider";
    public static String USER_EXP_FP = "TVE 24H preview user pass expired";
    public static String USER_FP_AUTH = "TVE sfps authenticated user";
    public static String LOCKED = "locked";


}
