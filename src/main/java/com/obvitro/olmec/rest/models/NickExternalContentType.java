/*
 * Ways external content can be opened, each matched by its string value.
 */
package com.obvitro.olmec.rest.models;

public enum NickExternalContentType {
    MOBILEBROWSER("mobile-browser"),
    WEBVIEW("webview"),
    UNKNOWN("unknown");

    private final String value;

    NickExternalContentType(String value) {
        this.value = value;
    }

    /**
     * Case-insensitive: "WebView" gives WEBVIEW and "mobile-browser" gives MOBILEBROWSER; null or
     * unknown text gives UNKNOWN.
     */
    public static NickExternalContentType find(String value) {
        for (NickExternalContentType externalType : NickExternalContentType.values()) {
            if (externalType.value.equalsIgnoreCase(value)) {
                return externalType;
            }
        }
        return UNKNOWN;
    }
}
