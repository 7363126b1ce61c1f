/*
 * Fetches a player configuration JSON document over HTTP for a media id, checks it for error-slate
 * fields and offers a parsed read-only view of such a document. getPlayerConfig copies the
 * caller's properties and runs fetchAndProcessJson on the executor. That method records the URL
 * and app name in the copy, downloads with fetchJson, pulls out the "config" object with
 * extractConfig and passes it through validate, which turns error fields into a PlayerException.
 * The future yields that validated "config" object as a string, and buildConfigurationFromPMT
 * wraps such a string in a Configuration whose getters read from one parsed JSONObject.
 */
package com.quadafen.android.player.content;

import com.quadafen.android.R;
import com.quadafen.android.player.PlayableClip;
import com.quadafen.android.player.PlayerResources;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNClipImpl;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.util.JSONUtil;
import com.quadafen.concurrent.SignallingExecutor;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.net.HttpService;
import com.quadafen.net.URIBuilder;
import com.quadafen.player.content.PlayerConfigService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.Generics;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Strings;
import com.quadafen.util.URIPattern;
import com.quadafen.util.Utils;

import java.net.URI;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerConfigServiceImpl implements PlayerConfigService {

    public static final ErrorCode CONFIG_FETCH_ERROR = new ErrorCode("CONFIG_FETCH_ERROR", "Error collecting player config", R.string.config_fetch_error);
    /**
     * This shares its string resource with CONFIG_FETCH_ERROR, so users see the same text for
     * fetch and parse failures.
     */
    public static final ErrorCode CONFIG_PARSE_ERROR = new ErrorCode("CONFIG_PARSE_ERROR", "Error parsing player config", R.string.config_fetch_error);
    public static final ErrorCode CONFIG_CONTEXT_ERROR = new ErrorCode("CONFIG_CONTEXT_ERROR", "Player config service returned a site-related error",  R.string.config_context_error);
    public static final ErrorCode CONFIG_LOCATION_ERROR = new ErrorCode("CONFIG_LOCATION_ERROR", "Player config service returned a location-related error", R.string.config_location_error);
    public static final ErrorCode CONFIG_UNAVAIL_ERROR = new ErrorCode("CONFIG_UNAVAIL_ERROR", "Player config service is unavailable",  R.string.config_unavail_error);
    /**
     * This and appNameKey are written into the copied Properties on every fetch, before validate
     * passes that Properties to PlayerException.make.
     */
    public static final PropertyProvider.Key<URI> uriKey = new PropertyProvider.Key<>(PlayerConfigServiceImpl.class, "uri");
    public static final PropertyProvider.Key<String> appNameKey = new PropertyProvider.Key<>(PlayerConfigServiceImpl.class, "appName");
    
    @Deprecated
    public static final PropertyProvider.Key<String> errorURLKey = new PropertyProvider.Key<>(PlayerConfigServiceImpl.class, "errorSlateURL");

    
    private final String TAG = Utils.generateTagFor(this);
    private final SignallingExecutor executor;
    private final HttpService httpService;
    private final PlayerResources resources;
    private final Supplier<Boolean> internetEnabled;
    private final String pmtServiceUrl;

    /**
     * Only httpService and resources are checked here; internetEnabled is read only after a
     * download throws.
     */
    public PlayerConfigServiceImpl(HttpService httpService, PlayerResources resources, SignallingExecutor executor, Supplier<Boolean> internetEnabled) {
        this.executor = executor;
        this.httpService = Utils.requireArgument("httpService", httpService);
        this.resources = Utils.requireArgument("resources", resources);
        this.internetEnabled = internetEnabled;

        PLog.i(TAG, "Initialized service");
        // The base URL is read once, so every later request uses the value resources gave at
        // construction.
        this.pmtServiceUrl = resources.playerConfigServiceUrlBase();
    }

    @Override
    public URI getPlayerConfigUrl(MGID mgid) {
        // The media id's string form becomes the "uri" query parameter on the configured base URL.
        return new URIBuilder(pmtServiceUrl).param("uri", mgid.asString()).build();
    }

    @Override
    public SignallingFuture<String> getPlayerConfig(MGID mgid, String appName, Properties pp) throws PlayerException {
        // The background task writes uriKey and appNameKey into this copy rather than into pp.
        Properties tp = pp.duplicate();
        // The URL is built inside the task, so any failure there also happens on the executor
        // thread, not in the caller.
        return executor.submit(() -> fetchAndProcessJson(getPlayerConfigUrl(mgid), appName, tp));
    }

    public static PlayerConfigService.Configuration buildConfigurationFromPMT(String json)  {
        
        // The text is parsed once here; every getter below reads this object, and the raw json is
        // kept for getPlayerConfigDocument.
        final JSONObject config = JSONUtil.fromString(json);
        
        return new Configuration() {
            
            @Override
            public String getMediaRSSLocation() {
                // mediaRSS location is read from the 'feed' attribute
                return JSONUtil.getString(config, "feed");
            }
    
            // org.json's optString returns an empty string for a missing key, so an absent first
            // key falls through to 'mediaGen'.
            @Override
            public String getMediagenLocation() {
                /*
                 * MediaGen location is taken from the first non-empty of:
                 *   - 'brightcove_mediagenRootURL'
                 *   - 'mediaGen'
                 */
                
                return Strings.getFirstNonEmptyString(
                                config.optString("brightcove_mediagenRootURL"),
                                config.optString("mediaGen"));
            }
    
            @Override
            public String getPlayerConfigDocument() {
                return json;
            }
    
            @Override
            public String getSiteSection() {
                // An empty string is returned when the key is absent.
                return config.optString("freewheelSiteSection");
            }
            
            @Override
            public void injectContentMetadata(VMNContentItem.Builder builder) {
                // fullEpisode is set before the overrides check, so it applies even when
                // overrideParams is missing; a missing formFactorID reaches parseFormFactorString
                // as an empty string.
                builder.fullEpisode(FormFactor.parseFormFactorString(config.optString("formFactorID")).getContentType() == FormFactor.ContentType.FULL_EPISODE);
                
                JSONObject overrides = config.optJSONObject("overrideParams");
                
                if (overrides == null) { 
                    return;
                }
                
                // 'playlist_rep_title' wins over 'playlist_title' whenever it is non-empty.
                String title = Strings.getFirstNonEmptyString(
                        overrides.optString("playlist_rep_title"), 
                        overrides.optString("playlist_title"));
                
                Generics.with(title, builder::title);
                
                Generics.with(Strings.getFirstNonEmptyString(overrides.optString("video_link")), builder::link);
            }
    
            @Override    
            public void injectClipMetadata(VMNClipImpl.Builder builder) {
                // Each field is set only when overrideParams exists and the field is a non-empty
                // string; 'media_player' is converted to a URIPattern before reaching the builder.
                JSONUtil.optObject(config, "overrideParams")
                    .with( overrideParams -> {
                        JSONUtil.optNonemptyString(overrideParams, "franchise").with(builder::franchise);
                        JSONUtil.optNonemptyString(overrideParams, "artist").with(builder::artist);
                        JSONUtil.optNonemptyString(overrideParams, "owner_org").with(builder::ownerOrg);
                        JSONUtil.optNonemptyString(overrideParams, "media_player").transform(URIPattern::forString).with(builder::mediaPlayerURL);
                    });
            }
        };
    }

    /**
     * 
     *  Behaviour:
     *  - Extracts the contents of the 'config' key from the downloaded JSON 
     *  - Checks for errors in the 'config' element and throws 
     * 
     * @throws PlayerException
     */
    private String fetchAndProcessJson(URI url, String appName, Properties pp) throws PlayerException {
        PLog.i(TAG, "Fetching player config from " + url + " with app name " + appName);

        // These go in before the download so the same Properties already carry them when validate
        // builds an exception from it.
        pp.put(uriKey, url);
        pp.put(appNameKey, appName);

        String plainJson = fetchJson(url, appName, pp);
        JSONObject configJson = extractConfig(plainJson);
        // Only the "config" object is returned, serialized again, not the whole response.
        return validate(configJson, pp).toString();
    }

    protected JSONObject extractConfig(String plainJson) throws PlayerException {
        try {
            // A malformed body, or a "config" key that is missing or not an object, throws
            // JSONException, and both cases become CONFIG_PARSE_ERROR.
            return new JSONObject(plainJson)
                .getJSONObject("config");
            
        } catch (JSONException e) {
            throw PlayerException.make(CONFIG_PARSE_ERROR, e);
        }
    }

    private String fetchJson(URI url, String appName, Properties pp) {
        try {
            return httpService.get(url)
                .header("Referer", resources.playerConfigRefererString(appName))
                .asString();
            
        } catch (RuntimeException e) {
            ErrorCode ec; 
            String message; 
            
            // Connectivity is checked only after the request fails, to pick the code: if it is
            // reported available, the failure is CONFIG_FETCH_ERROR with the URL in the message;
            // otherwise it is INTERNET_CONNECTION_ERROR.
            if (internetEnabled.get()) {
                ec = CONFIG_FETCH_ERROR;
                message = String.format("Error occurred while fetching player config for uri (%s).", url.toString());
            } else {
                ec = PlayableClip.INTERNET_CONNECTION_ERROR;
                message = "Failure to fetch json because of no internet connectivity.";
            }
            
            // The request URL is attached under ErrorUriKey in both cases.
            throw PlayerException
                .make(ec, e)
                .addProperty(PlayerException.ErrorUriKey, url)
                .addMessage(message);
        }
    }

    protected JSONObject validate(JSONObject configJson, Properties pp) throws PlayerException {

        // Having either key is enough to fail, even if its value is empty.
        if (configJson.has("errorSlateMessage") || configJson.has("errorSlateURL")) {

            String errorSlate = configJson.optString("errorSlateURL");
            ErrorCode ec = CONFIG_UNAVAIL_ERROR;

            // The "loc" test runs first, so a slate URL such as ".../site/loc.html" gives
            // CONFIG_LOCATION_ERROR. A URL with neither word, or a missing URL (an empty string),
            // keeps CONFIG_UNAVAIL_ERROR.
            if (errorSlate.contains("loc")) {
                ec = CONFIG_LOCATION_ERROR; // It's blocked because of location.
            } else if (errorSlate.contains("site")) {
                ec = CONFIG_CONTEXT_ERROR; // Site-related error
            }

            PlayerException exc = PlayerException.make(ec, pp);

            // A blank message adds nothing, and a non-blank slate URL is parsed with URI.create
            // and stored in pp under ErrorUriKey after the exception is made.
            Generics.withNonblank(configJson.optString("errorSlateMessage"), exc::addMessage);
            Generics.withNonblank(errorSlate, s -> pp.put(PlayerException.ErrorUriKey, URI.create(s)));

            throw exc;
        }

        // A config with neither error key is returned as it came in.
        return configJson;
    }
}
