package com.quadafen.android.tveauthcomponent.utils;

import java.util.regex.Pattern;

public enum Protocol {

    HTTP("http://"),
    HTTPS("https://");

    private static final Pattern PROTOCOL_PATTERN = Pattern.compile("^https?://");

    private final String value;

    Protocol(String value) {
        this.value = value;
    }

    public String applyToUrl(String url) {
        return PROTOCOL_PATTERN.matcher(url).replaceFirst(value);
    }

}
