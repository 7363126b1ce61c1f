/*
 * Carries a failure reported by the Mediagen service as a Code plus its message text, both
 * required and both folded into the exception message. The String constructor turns the service's
 * error string into a Code through a table built once from every enum constant's wire string.
 */
package com.quadafen.android.player.content;

import com.quadafen.util.Utils;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class MediagenException extends Exception {

  private final Code code;
  private final String text;

  public MediagenException(Code code, String text) {
    super(String.format("Error from Mediagen service (%s): %s", code, text));
    this.code = Utils.requireArgument("code", code);
    this.text = Utils.requireArgument("text", text);
  }

  /**
   * Unmatched strings fall back to DEFAULT, so "no_uri" gives NO_URI but "No_Uri" or "foo" gives
   * DEFAULT; a null string makes the TreeMap lookup throw NullPointerException.
   */
  public MediagenException(String code, String text) {
    this(Code.lookup(code), text);
  }

  public Code getCode() {
    return code;
  }

  public enum Code {
    DEFAULT("default_error"),
    INVALID_MGID("invalid_mgid"),
    MISSING_CDN_CONFIG("missing_cdn_config"),
    NO_MGID("no_mgid"),
    NO_URI("no_uri"),
    NOT_FOUND("not_found"),
    NO_RENDITIONS("no_renditions"),
    NOT_PLAYABLE("not_playable"),
    INVALID_FORMAT("invalid_format"),
    AUTH_ERROR("auth_failed_tve"),
    CONCURRENCY_ERROR("cc_failed_tve");

    public final String code;

    private Code(String code) {
      this.code = code;
    }

    /**
     * Keyed by each constant's wire string under String natural ordering, so matching is exact and
     * case-sensitive.
     */
    private static final Map<String, Code> lookup =
        Collections.unmodifiableMap(
            new TreeMap<String, Code>() {{
              for (Code code : Code.values()) put(code.code, code);
            }});

    public static Code lookup(String code) {
      Code result = lookup.get(code);
      return result == null ? DEFAULT : result;
    }
  }
}
