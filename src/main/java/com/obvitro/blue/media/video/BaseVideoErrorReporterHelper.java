/*
 * Classifies player errors by their error code and reports one error type for each. Subclasses
 * supply the three code sets, which are built once per instance during field initialization.
 * onPlayerException checks the geoblocked, cannot-load and playback-timeout sets in that order and
 * falls back to the generic player issue type.
 */
package com.obvitro.blue.media.video;

import com.obvitro.blue.metrics.reporting.ErrorReporter;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;

import java.util.HashSet;
import java.util.Set;

/**
 * Helper class for reporting video error.
 * Subclasses fill in the Sets with the error codes for each error type.
 */
public abstract class BaseVideoErrorReporterHelper {
  /**
   * These initializers run before any subclass field or constructor runs, so the create methods
   * must not rely on subclass state, which is still unset.
   */
  private final Set<ErrorCode> errorCodesForGeoblocked = createErrorCodesForGeoblocked();
  private final Set<ErrorCode> errorCodesForCantLoadVideo = createErrorCodesForCantLoadVideo();
  private final Set<ErrorCode> errorCodesForPlaybackTimeout = createErrorCodesForPlaybackTimeout();

  private final ErrorReporter errorReporter;

  public BaseVideoErrorReporterHelper(ErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  @SuppressWarnings("checkstyle:LineLength")
  public void onPlayerException(PlayerException e) {
    ErrorCode errorCode = e.getErrorCode();
    // A code found in more than one set is reported under the first matching type; a code in both
    // the geoblocked and timeout sets gives GEOBLOCKED_VIDEO_ERROR.
    if (errorCodesForGeoblocked.contains(errorCode)) {
      errorReporter.onErrorViewed(ErrorReporter.Type.GEOBLOCKED_VIDEO_ERROR);
    } else if (errorCodesForCantLoadVideo.contains(errorCode)) {
      errorReporter.onErrorViewed(ErrorReporter.Type.CANT_LOAD_VIDEO_ERROR);
    } else if (errorCodesForPlaybackTimeout.contains(errorCode)) {
      errorReporter.onErrorViewed(ErrorReporter.Type.PLAYBACK_TIMEOUT_ERROR);
    } else {
      // Any code that is in none of the three sets ends here.
      errorReporter.onErrorViewed(ErrorReporter.Type.GENERIC_PLAYER_ISSUES_ERROR);
    }
  }

  protected abstract HashSet<ErrorCode> createErrorCodesForCantLoadVideo();

  protected abstract HashSet<ErrorCode> createErrorCodesForPlaybackTimeout();

  protected abstract HashSet<ErrorCode> createErrorCodesForGeoblocked();
}
