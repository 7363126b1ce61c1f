/*
 * Maps aspect-ratio strings to NickImageAspectRatio values, either leniently from arbitrary text
 * or strictly from app string resources.
 */
package com.obvitro.olmec.rest.utils;

import android.content.res.Resources;

import com.obvitro.olmec.rest.models.NickImageAspectRatio;

public class NickImageAspectRatioResolver {

    public NickImageAspectRatio find(String aspectRatio) {
        // Colons become x before a case-insensitive match, so "16:9" is compared as "16x9";
        // unmatched input yields UNKNOWN rather than null.
        String formattedAspectRatio = aspectRatio.replace(":", "x");
        for (NickImageAspectRatio nickImageAspectRatio : NickImageAspectRatio.values()) {
            if (nickImageAspectRatio.valueString().equalsIgnoreCase(formattedAspectRatio)) {
                return nickImageAspectRatio;
            }
        }
        return NickImageAspectRatio.UNKNOWN;
    }

    public NickImageAspectRatio find(Resources r, int id) {
        return getNickImageAspectRatioFromStringRes(r.getString(id));
    }

    private NickImageAspectRatio getNickImageAspectRatioFromStringRes(String ratioString) {
        // Delegates to the enum's static find rather than this class's find(String); an UNKNOWN
        // result means the resource string is invalid and is raised as a RuntimeException.
        NickImageAspectRatio aspectRatio = NickImageAspectRatio.find(ratioString);

        if (aspectRatio.equals(NickImageAspectRatio.UNKNOWN)) {
            throw new RuntimeException("App resources contain unknown aspect ratio: " + ratioString);
        }

        return aspectRatio;
    }
}
