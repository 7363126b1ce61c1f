/*
 * Builds a device description once, at construction. Eight device and display properties come from
 * an IDeviceInfoProvider and go into a JSON object. That JSON is Base64-encoded and then
 * URL-encoded, and getEncodedDeviceInfo only returns the cached string. The static factory wires
 * in the Context-backed provider, while the package-private constructor accepts any provider.
 */
package com.quadafen.android.tveauthcomponent.pass.clientless.deviceinfo;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientlessDeviceInfoCreatorImpl implements IClientlessDeviceInfoCreator {

    private static final String TAG = ClientlessDeviceInfoCreatorImpl.class.getSimpleName();

    private final String encodedDeviceInfo;

    public static ClientlessDeviceInfoCreatorImpl newClientlessDeviceInfoCreator(Context context) {
        return new ClientlessDeviceInfoCreatorImpl(new DeviceInfoProviderImpl(context));
    }

    ClientlessDeviceInfoCreatorImpl(IDeviceInfoProvider deviceInfoProvider) {
        JSONObject clientlessDeviceInfoJson = new JSONObject();
        try {
            clientlessDeviceInfoJson.put("model", deviceInfoProvider.getDeviceModel());
            clientlessDeviceInfoJson.put("vendor", deviceInfoProvider.getDeviceVendor());
            clientlessDeviceInfoJson.put("manufacturer", deviceInfoProvider.getDeviceManufacturer());
            clientlessDeviceInfoJson.put("version", deviceInfoProvider.getDeviceVersion());
            clientlessDeviceInfoJson.put("displayWidth", deviceInfoProvider.getDisplayWidth());
            clientlessDeviceInfoJson.put("displayHeight", deviceInfoProvider.getDisplayHeight());
            clientlessDeviceInfoJson.put("osName", deviceInfoProvider.getOsName());
            clientlessDeviceInfoJson.put("osVersion", deviceInfoProvider.getOsVersion());
        } catch (JSONException e) {
            Log.e(TAG, "Couldn't create device info parameter.", e);
        }
        // NO_WRAP keeps the Base64 text on one line with no newline characters, and getBytes uses
        // the platform default charset.
        String encodedParam = Base64.encodeToString(clientlessDeviceInfoJson.toString().getBytes(), Base64.NO_WRAP);
        String url_encoded = null;
        try {
            // Base64 output can contain '+', '/' and '=', which URLEncoder turns into %2B, %2F and
            // %3D so the value stays intact inside a URL.
            url_encoded = URLEncoder.encode(encodedParam, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "Couldn't URL encode device info string.", e);
        }
        // Stays null if URL encoding throws, and getEncodedDeviceInfo then returns null.
        encodedDeviceInfo = url_encoded;
    }

    @Override
    public String getEncodedDeviceInfo() {
        return encodedDeviceInfo;
    }
}
