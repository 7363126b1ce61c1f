package com.quadafen.android.tveauthcomponent.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.quadafen.android.tveauthcomponent.ui.adapters.TveGridAdapter;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class CommonUtils {
    public static final String TAG = "CommonUtils";

    private CommonUtils() {
    }

    public static Context extractAppContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context can't be null");
        }

        Context result = context.getApplicationContext();
        if (result != null) {
            return result;
        }

        return context;
    }

    public static String getLanguage() {
        String language = Locale.getDefault().getLanguage();
        return TextUtils.isEmpty(language) ? "en" : language;
    }

    public static TveGridAdapter.PickerType getPickerType(Context context, DeviceType deviceType) {
        if (deviceType.isTablet()) {
            return TveGridAdapter.PickerType.TABLET;
        } else if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return TveGridAdapter.PickerType.LANDSCAPE;
        } else {
            return TveGridAdapter.PickerType.PHONE;
        }
    }

    public static List<String> splitNameForFilter(String name) {
        List<String> result = new LinkedList<>();

        if (name == null) {
            return result;
        }

        String temp;
        String[] arr = name.split(" ");
        if (arr.length > 1) {
            List<String> list = new LinkedList<>();

            for (int i = 0; i < arr.length; i++) {
                if (i != arr.length - 1) {
                    list.add(arr[i] + ' ');
                }
                else list.add(arr[i]);
            }

            for (int i = 1; i < list.size(); i++) {
                temp = "";
                List<String> subList = list.subList(i, list.size());
                for (String part : subList) {
                    temp = temp + part;
                }
                result.add(temp);
            }
        }

        return result;
    }

    /**
     * Builds a compound user id in the format [provider_name]_[userId].
     * For an international environment the id is prefixed with "intl_".
     *
     * @param userId            the user id to put into the compound format
     * @param idProvider        the name of the id provider
     * @param isInternationalId flag indicating whether the environment is international
     * @return A compound id, or null if the user id is empty
     */
    public static String prepareCompoundUserId(String userId, String idProvider, boolean isInternationalId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        if (isInternationalId) builder.append("intl_");

        builder.append(idProvider);
        builder.append("_");
        builder.append(userId);
        return builder.toString();
    }
}
