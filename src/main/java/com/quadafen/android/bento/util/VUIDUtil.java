/*
 * Obtains an identifier called the VUID from a remote service and keeps it in the Facade's shared
 * preferences under "vmn_vuid". setVUID builds the request URL from a constant plus the encoded
 * application id and sends the device's Android ID as a JSON body in a POST. It parses the reply
 * asynchronously and hands the parsed object to saveVMNVUID, which stores its "brandProfileId"
 * field. getVUID reads the stored value back.
 */
package com.quadafen.android.bento.util;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.quadafen.android.bento.constants.AriaVars;
import com.quadafen.android.bento.facade.Facade;
import com.quadafen.android.util.JSONUtility;
import com.quadafen.android.util.NetworkUtil;
import com.quadafen.functional.Consumer;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.net.AsyncHttpHandler;
import com.quadafen.net.HttpService;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vuid related stuff
 * Obtain, get, save
 */

public class VUIDUtil {

    /**
     * Calls vuid server, process response
     */
    public static void setVUID() {
        String url = getUrl();
        String vuidData = getProvidedData();
        // A null body means building the JSON failed, in which case no request is sent.
        if (url == null || vuidData == null)
            return;

        HttpService.Request request = NetworkUtil.getHttpService().post(URI.create(url));
        request.header("Content-Type", "application/json");
        // The body is encoded as UTF-8 to match the JSON content type set above.
        request.body(new ByteArrayInputStream(vuidData.getBytes(Charset.forName("UTF-8"))));

        JSONUtility.fromStringAsync(AsyncHttpHandler.getInstance().asString(request, "BentoVUID"))
                .notify(new Consumer<Supplier<JSONObject>>() {
                    @Override
                    public void accept(Supplier<JSONObject> supplier) {
                        // Runs when the asynchronous parse completes; a null object is logged in
                        // saveVMNVUID rather than stored.
                        saveVMNVUID(supplier.get());
                    }
                })
        ;
    }

    /**
     * Gets VUID from prefs
     *
     * @return
     */
    public static String getVUID() {
        return Facade.getInstance().getSharedPref().getString("vmn_vuid");
    }


    /**
     * Constructs vuid url with parameters
     *
     * @return
     */
    private static String getUrl() {
        return AriaVars.VUID_URL + Facade.getInstance().getAppIdEncoded();
    }

    /**
     * Calls getProvidedDataJSON with proper deviceID
     *
     * @return
     */
    @SuppressLint("HardwareIds")
    private static String getProvidedData() {
        // ANDROID_ID is read from Settings.Secure, which is why the HardwareIds lint warning is
        // suppressed.
        String deviceId = Settings.Secure.getString(Facade.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return getProvidedDataJSON(deviceId);
    }

    /**
     * Builds JSON from deviceID
     *
     * @param deviceId
     * @return
     */
    private static String getProvidedDataJSON(final String deviceId) {
        String providedDataJSON;

        try {
            // Produces {"userProvidedData":{"idType":"androidid","idValue":<device id>}}.
            JSONObject providedData =
                    new JSONObject() {{
                        put("userProvidedData",
                                new JSONObject() {{
                                    put("idType", "androidid");
                                    put("idValue", deviceId);
                                }});
                    }};
            providedDataJSON = providedData.toString();
        } catch (JSONException ex) {
            providedDataJSON = null;
            Facade.getInstance().handleException(ex);
        }

        return providedDataJSON;
    }

    /**
     * Read response from VUID server and stores VUID param to prefs
     *
     * @param response
     */
    private static void saveVMNVUID(JSONObject response) {
        if (response != null) {
            try {
                // A reply without "brandProfileId" makes get throw JSONException, which is handled
                // below, so any previously stored VUID stays in place.
                String vuid = (String) response.get("brandProfileId");
                Facade.getInstance().getSharedPref().setValue("vmn_vuid", vuid);
            } catch (JSONException ex) {
                Facade.getInstance().handleException(ex);
            }
        } else {
            PLog.e("" + VUIDUtil.class.getSimpleName(), "Empty response - could not save VUID");
        }

    }
}
