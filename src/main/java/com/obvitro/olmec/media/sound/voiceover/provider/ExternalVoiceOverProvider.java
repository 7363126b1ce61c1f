/*
 * Serves voice-overs for one device language from VoiceOverCache and fills that cache from the
 * network. provideVoiceOvers checks the config values and substitutes the language into the URL
 * template. It then downloads and caches the package only when the cache lacks a folder for this
 * language and version. getVoiceOver only reads the cache, so it returns absent until a package
 * has been provided.
 */
package com.obvitro.olmec.media.sound.voiceover.provider;

import com.google.common.base.Optional;
import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.media.sound.voiceover.VoiceOver;
import com.obvitro.olmec.media.sound.voiceover.cache.VoiceOverCache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.InputStream;

public class ExternalVoiceOverProvider implements VoiceOverProvider {

    private final String deviceLanguage;
    private final OkHttpClient httpClient;
    private final VoiceOverCache voiceOverCache;

    public ExternalVoiceOverProvider(String deviceLanguage,
                                     VoiceOverCache voiceOverCache,
                                     OkHttpClient httpClient) {
        this.deviceLanguage = deviceLanguage;
        this.voiceOverCache = voiceOverCache;
        this.httpClient = httpClient;
    }

    public boolean provideVoiceOvers(String urlFormat,
                                     String version) throws Exception {
        // A blank URL or version clears the cached package for the language before throwing, so
        // voice-overs stop being served once the config drops them.
        validateVoiceOverConfigData(urlFormat, version);

        String url = formatVoiceOverUrl(urlFormat);

        // Returns true without any network call when the matching package is already cached.
        if (!voiceOverCache.isVoiceOverPackageCached(deviceLanguage, version)) {
            InputStream voiceOverPackageStream = downloadVoiceOverPackage(url);

            // The result is false when the archive held no accepted entries; download failures
            // surface as exceptions instead.
            return voiceOverCache.cacheVoiceOverPackage(deviceLanguage, version, voiceOverPackageStream);
        }

        return true;
    }

    @Override
    public Optional<VoiceOver> getVoiceOver(String voiceOverId) {
        return voiceOverCache.getVoiceOver(deviceLanguage, voiceOverId);
    }

    private void validateVoiceOverConfigData(String urlFormat, String version) throws ExternalVoiceOverProviderException {
        if (TextUtils.isEmpty(urlFormat) || TextUtils.isEmpty(version)) {
            voiceOverCache.removeVoiceOverPackage(deviceLanguage);

            throw new ExternalVoiceOverProviderException("VoiceOver package not set in the config. "
                    + "Removed previous package for language: " + deviceLanguage);
        }
    }

    private String formatVoiceOverUrl(String urlFormat) {
        // Example: "vo/{LANG}.zip" with language "de" becomes "vo/de.zip"; every occurrence of the
        // token is replaced.
        return urlFormat.replace("{LANG}", deviceLanguage);
    }

    private InputStream downloadVoiceOverPackage(String url) throws Exception {
        Response response = httpClient.newCall(getVoiceOverRequest(url)).execute();

        // On an unsuccessful response the body is closed before throwing.
        if (!response.isSuccessful()) {
            response.body().close();
            throw new ExternalVoiceOverProviderException("Failed to download VoiceOver package "
                    + "for language: " + deviceLanguage + " with reason: " + response);
        }

        // The body stream is returned unread; the cache consumes it during unzip.
        return response.body().byteStream();
    }

    Request getVoiceOverRequest(String url) {
        return new Request.Builder()
                .url(url)
                .build();
    }

    public static final class ExternalVoiceOverProviderException extends Exception {
        public ExternalVoiceOverProviderException(String detailMessage) {
            super(detailMessage);
        }
    }
}
