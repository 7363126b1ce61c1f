/*
 * Turns a clip's MGID into clip data in three steps a caller runs in order: getMediagenUrl expands
 * a URL template and appends device, provider and, for uplynk templates, session and advertising
 * parameters; fetchMediagenXml downloads the XML, optionally sending an auth cookie;
 * populateClipBuilder hands the XML to a freshly supplied parser that fills the clip builder. Each
 * step reports failure by throwing an exception built with PlayerException.make around one of the
 * ErrorCode constants declared here. Those constants can also be enumerated reflectively through
 * getStaticMediagenCodes.
 */
package com.quadafen.android.player.content;

import com.quadafen.android.R;
import com.quadafen.android.auth.AuthBridge;
import com.quadafen.android.auth.AuthInfo;
import com.quadafen.android.auth.AuthProvider;
import com.quadafen.android.auth.AuthToken;
import com.quadafen.android.auth.VIPToken;
import com.quadafen.android.player.PlayerResources;
import com.quadafen.android.player.instrumentation.InstrumentationSession;
import com.quadafen.android.player.model.MGID;
import com.quadafen.android.player.model.VMNClipImpl;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.util.SystemServices;
import com.quadafen.functional.Consumer2;
import com.quadafen.functional.Supplier;
import com.quadafen.log.PLog;
import com.quadafen.net.HttpService;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PropertyProvider;
import com.quadafen.util.Strings;
import com.quadafen.util.URIPattern;
import com.quadafen.util.Utils;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

import static com.quadafen.android.auth.AuthToken.NO_TOKEN;
import static com.quadafen.functional.Optional.ofNullable;
import static com.quadafen.util.PlayerException.ErrorUriKey;
import static com.quadafen.util.PlayerException.make;
import static com.quadafen.util.URIPattern.forString;
import static com.quadafen.util.Utils.buildMap;
import static com.quadafen.util.Utils.join;
import static com.quadafen.util.Utils.requireArgument;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

public class MediagenService {
  public static final ErrorCode MEDIAGEN_FETCH_ERROR =
      new ErrorCode(
          "MEDIAGEN_FETCH_ERROR",
          "Error processing clip metadata",
          R.string.mediagen_fetch_error);

  public static final ErrorCode MEDIAGEN_PARSE_ERROR =
      new ErrorCode(
          "MEDIAGEN_PARSE_ERROR",
          "Rendition is not playable",
          R.string.mediagen_parse_error);

  public static final ErrorCode MEDIAGEN_LOCATION_ERROR =
      new ErrorCode(
          "MEDIAGEN_LOCATION_ERROR",
          "Mediagen service returned a location-related error",
          R.string.mediagen_location_error);

  public static final ErrorCode MEDIAGEN_CONTEXT_ERROR =
      new ErrorCode(
          "MEDIAGEN_CONTEXT_ERROR",
          "Mediagen service returned a context-related error",
          R.string.mediagen_context_error);

  public static final ErrorCode MEDIAGEN_UNAVAIL_ERROR =
      new ErrorCode(
          "MEDIAGEN_UNAVAIL_ERROR",
          "Mediagen service is unavailable",
          R.string.mediagen_unavail_error);

  public static final ErrorCode MEDIAGEN_RENDITION_ERROR =
      new ErrorCode(
          "MEDIAGEN_RENDITION_ERROR",
          "Mediagen service encountered an invalid rendition",
          R.string.mediagen_unavail_error);

  public static final ErrorCode STREAM_LIMIT_REACHED =
      new ErrorCode(
          "STREAM_LIMIT_REACHED",
          "Mediagen service returned too many concurrent streams error",
          R.string.stream_limit_reached);

  public static final ErrorCode MEDIAGEN_AUTH_ERROR =
      new ErrorCode(
          "MEDIAGEN_AUTH_ERROR",
          "Mediagen service returned authorization failure",
          R.string.mediagen_auth_error);


  /**
   * Filled lazily on the first getStaticMediagenCodes call and only read or written while holding
   * the class lock.
   */
  private static Set<ErrorCode> staticErrorCodeCache;

  /**
   * Scans this class's declared fields and keeps those that are static and typed exactly
   * ErrorCode, reading each with field.get(null). The set is built once under the class lock, and
   * every later call returns that same instance. Fields that cannot be read are silently skipped.
   */
  public static Set<ErrorCode> getStaticMediagenCodes() {
    synchronized (MediagenService.class) {
      if (staticErrorCodeCache == null) {
        Set<ErrorCode> result = new HashSet<>();
        for (Field field : MediagenService.class.getDeclaredFields()) {
          if (!Modifier.isStatic(field.getModifiers())) continue;
          // An exact class comparison, so a field declared as an ErrorCode subclass or supertype
          // is not collected.
          if (field.getType() != ErrorCode.class) continue;
          try {
            result.add((ErrorCode) field.get(null));
          } catch (IllegalAccessException e) {
          }
        }
        staticErrorCodeCache = result;
      }
      return staticErrorCodeCache;
    }
  }

  public static final InstrumentationSession.MilestoneType RequestedMilestone =
      new InstrumentationSession.MilestoneType("MediagenRequested");

  public static final InstrumentationSession.MilestoneType ReceivedMilestone =
      new InstrumentationSession.MilestoneType("MediagenReceived");

  public static final PropertyProvider.Key<URIPattern> MediagenUrlKey =
      new PropertyProvider.Key<>(
          MediagenService.class,
          "MediagenUrlKey");

  /**
   * Newline, carriage return and tab characters, replaced with spaces so a logged response stays
   * on one log line.
   */
  private static final Pattern WHITESPACE = Pattern.compile("[\\n\\r\\t]");

  private final Supplier<MediagenXmlParser> mediagenParserSupplier;
  private final HttpService httpService;
  private final SystemServices systemServices;
  private final PlayerResources playerResources;

  private final String TAG = Utils.generateTagFor(this);

  public MediagenService(
      Supplier<MediagenXmlParser> mediagenParserSupplier,
      HttpService httpService,
      SystemServices systemServices,
      PlayerResources playerResources) {
    this.mediagenParserSupplier = mediagenParserSupplier;
    this.httpService = httpService;
    this.systemServices = systemServices;
    this.playerResources = playerResources;
  }

  /**
   * Matching ignores case, so "MS", "Minutes" and "h" all parse. Null or any other value falls
   * through to the exception, since equalsIgnoreCase(null) returns false.
   */
  public static TimeUnit parseTimeUnit(String timeUnit) {
    if ("ms".equalsIgnoreCase(timeUnit) || "milliseconds".equalsIgnoreCase(timeUnit))
      return MILLISECONDS;
    if ("m".equalsIgnoreCase(timeUnit) || "minutes".equalsIgnoreCase(timeUnit)) return MINUTES;
    if ("h".equalsIgnoreCase(timeUnit) || "hours".equalsIgnoreCase(timeUnit)) return HOURS;
    if ("s".equalsIgnoreCase(timeUnit) || "seconds".equalsIgnoreCase(timeUnit)) return SECONDS;

    throw new IllegalArgumentException(
        String.format("Could not parse unexpected time unit %s", timeUnit));
  }

  public URI getMediagenUrl(
      String mediagenUrlFormat,
      MGID mgid,
      AuthProvider mvpdProvider,
      String ssid,
      String language,
      boolean guappaEnabled) {
    Utils.requireArgument("urlTemplate", mediagenUrlFormat);
    Utils.requireArgument("mgid", mgid);
    Utils.requireArgument("mvpdProvider", mvpdProvider);
    Utils.requireArgument("ssid", ssid);

    // A null language becomes empty, which skips the BCP-47 check and fills the lang token with
    // nothing.
    String lang = Utils.withDefault(language, "");

    if (!lang.isEmpty() && !Strings.isValidBcp47LanguageCode(lang)) {
      throw make(MEDIAGEN_FETCH_ERROR)
          .addMessage("Language value does not follow BCP-47 format");
    }

    String device = requireArgument("playerResources.deviceCoreName", playerResources.deviceCoreName());
    StringBuilder uriBuilder =
        new StringBuilder(
            forString(mediagenUrlFormat)
                .replaceTokens(
                    buildMap(new HashMap<String, String>())
                        .put("uri", mgid.asString())
                        .put("device", device)
                        .put("ref", "ref")
                        .put("lang", lang)
                        .build()));

    if (uriBuilder.indexOf("?") == -1) uriBuilder.append("?com_quadafen_android_empty=");

    uriBuilder.append("&deviceOsVersion=");
    // Kindle devices always report the fixed version string instead of the core version.
    uriBuilder.append(systemServices.isKindle() ? "4.0.3" : playerResources.coreVersion());

    // This is a substring test on the whole URL, so any occurrence of the device name, whether
    // from the template's device token or elsewhere, stops the explicit parameter.
    if (uriBuilder.indexOf(device) == -1) {
      uriBuilder.append("&device=");
      uriBuilder.append(device);
    }
    // The provider id is appended lowercased, and only when it is neither null nor empty.
    ofNullable(mvpdProvider.getId())
        .filter(x -> !x.isEmpty())
        .with(
            x -> {
              uriBuilder.append("&tveprovider=");
              uriBuilder.append(x.toLowerCase());
            });

    // The uplynk marker is looked for case-insensitively in the template, not in the expanded URL.
    // An empty ssid is left out, but the three euid parameters are always added.
    if (mediagenUrlFormat.toLowerCase().contains("ovp=uplynk")) {
      if (!ssid.isEmpty()) {
        uriBuilder.append("&ssid=");
        uriBuilder.append(ssid);
      }
      uriBuilder.append("&euid=");
      uriBuilder.append(playerResources.advertisingId());
      uriBuilder.append("&euid.ads=");
      uriBuilder.append(guappaEnabled ? "true" : "false");
      uriBuilder.append("&euid.ssus=");
      uriBuilder.append("true");
    }

    // URI.create throws IllegalArgumentException on malformed syntax, for example an unencoded
    // space from a substituted value. That case is rethrown as a fetch error naming the mgid.
    try {
      return URI.create(uriBuilder.toString());
    } catch (RuntimeException e) {
      throw make(MEDIAGEN_FETCH_ERROR, e)
          .addMessage(String.format("Failed to build a mediagen document URL for mgid (%s).", mgid));
    }
  }

  /**
   * Auth info is requested even when no cookie is sent, with sendCookie passed along to the
   * bridge. Runtime failures from building or executing the request are rethrown as
   * MEDIAGEN_FETCH_ERROR, carrying the request URI under ErrorUriKey.
   */
  public String fetchMediagenXml(
      URI mediagenDocumentUri, AuthBridge authBridge, boolean sendCookie) {
    AuthInfo authInfo = authBridge.getAuthInfo(sendCookie);
    try {
      PLog.i(TAG, String.format(
          "Dispatching Mediagen request to URL %s", mediagenDocumentUri.toASCIIString()));

      HttpService.Request request = httpService.get(mediagenDocumentUri);

      if (sendCookie) request.header("Cookie", buildCookie(authInfo));

      return request.asString();
    } catch (RuntimeException e) {
      throw make(MEDIAGEN_FETCH_ERROR, e)
          .addProperty(ErrorUriKey, mediagenDocumentUri)
          .addMessage(
              String.format(
                  "Failed to fetch mediagen XML document for uri (%s).", mediagenDocumentUri));
    }
  }

  /**
   * Tokens are compared by identity with their NO_TOKEN sentinels and skipped when they match,
   * while tveudid is always present. With only an auth token "A", the result is
   * "tvemediatoken=A;tveudid=<instance uuid>".
   */
  private String buildCookie(AuthInfo authInfo) {
    AuthToken authToken = authInfo.getAuthToken();
    VIPToken vipToken = authInfo.getVIPToken();
    UUID instanceId = systemServices.getInstanceId();

    List<String> cookieParts = new LinkedList<>();

    if (authToken != NO_TOKEN) cookieParts.add("tvemediatoken=" + authToken.asString());

    if (vipToken != VIPToken.NO_TOKEN) cookieParts.add("tveuidtoken=" + vipToken.asString());

    cookieParts.add("tveudid=" + instanceId.toString());

    return join(cookieParts.toArray(), ';');
  }

  /**
   * The parser writes into clipBuilder, which is returned as the same instance. The
   * unauthenticated callback is passed straight to the parser. Service-reported errors are
   * translated through mapCode, and read or XML syntax failures become MEDIAGEN_PARSE_ERROR.
   */
  public VMNClipImpl.Builder populateClipBuilder(
      String mediagenXmlDocument,
      VMNClipImpl.Builder clipBuilder,
      VMNContentItem.Builder clipFeedItemBuilder,
      Consumer2<String, Exception> unauthenticated) {
    Utils.requireArgument("clipBuilder", clipBuilder);
    Utils.requireArgument("contentItemBuilder", clipFeedItemBuilder);

    try {
      PLog.v(TAG, String.format(
          "Mediagen response: %s", WHITESPACE.matcher(mediagenXmlDocument).replaceAll(" ")));
      // A new parser is obtained from the supplier on every call instead of being held as a field.
      MediagenXmlParser mediagenParser = mediagenParserSupplier.get();
      mediagenParser.parseXml(clipBuilder, mediagenXmlDocument, unauthenticated);
    } catch (MediagenException e) {
      throw make(mapCode(e.getCode()), e)
          .addMessage("Failed to populate clip builder from mediagen XML document.");
    } catch (IOException | XmlPullParserException e) {
      throw make(MEDIAGEN_PARSE_ERROR, e)
          .addMessage("Failed to populate clip builder from mediagen XML document.");
    }
    return clipBuilder;
  }

  /**
   * Only three service codes get a dedicated ErrorCode. For example, NO_URI becomes
   * MEDIAGEN_RENDITION_ERROR, while NOT_FOUND, INVALID_MGID or DEFAULT all become
   * MEDIAGEN_PARSE_ERROR.
   */
  private ErrorCode mapCode(MediagenException.Code mediagenCode) {
    switch (mediagenCode) {
      case NO_URI:
        return MEDIAGEN_RENDITION_ERROR;
      case AUTH_ERROR:
        return MEDIAGEN_AUTH_ERROR;
      case CONCURRENCY_ERROR:
        return STREAM_LIMIT_REACHED;
      default:
        return MEDIAGEN_PARSE_ERROR;
    }
  }
}
