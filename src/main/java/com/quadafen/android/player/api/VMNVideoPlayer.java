/*
 * Exposes the player's current content, playhead position and play-when-ready flag, and builds
 * PlayerExceptions from ErrorCodes. VMNPlayerDelegates register through Delegator. Each ErrorCode
 * constant pairs an identifier with a message, and every one except PLAYER_ACTION_ERROR also
 * carries a string resource id from R.
 */
package com.quadafen.android.player.api;

import com.quadafen.android.player.PlayableContent;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.functional.Optional;
import com.quadafen.mgmt.Delegator;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;

/**
 * Video player that reports its events to {@link VMNPlayerDelegate}s.
 */
public interface VMNVideoPlayer
extends Delegator<VMNPlayerDelegate> {

  ErrorCode PLAYER_ACTION_ERROR =
      new ErrorCode("PLAYER_ACTION_ERROR", "Failed to process player command");

  ErrorCode MEDIAGEN_STREAM_EXPIRED_ERROR =
      new ErrorCode("MEDIAGEN_STREAM_EXPIRED_ERROR", "Live stream has expired", R.string.mediagen_stream_expired_error);

  /**
   * Every ad code below uses the same ad_error string resource, so only the identifier and message
   * tell them apart.
   */
  ErrorCode AD_REQUEST_TIMEOUT =
      new ErrorCode("AD_REQUEST_TIMEOUT", "Ad request timed out", R.string.ad_error);

  ErrorCode AD_REQUEST_HARD_TIMEOUT =
      new ErrorCode("AD_REQUEST_HARD_TIMEOUT", "Ad request timed out and skipped to content", R.string.ad_error);

  ErrorCode AD_CONFIG_ERROR =
      new ErrorCode("AD_CONFIG_ERROR", "Error encountered while configuring ad request", R.string.ad_error);

  ErrorCode AD_PLAYBACK_ERROR =
      new ErrorCode("AD_PLAYBACK_ERROR", "Error encountered while playing ad", R.string.ad_error);

  ErrorCode GENERAL_AD_ERROR =
      new ErrorCode("GENERAL_AD_ERROR", "Error in Freewheel component", R.string.ad_error);

  /**
   * Returns an Optional, so callers have to handle the case where no item is current.
   */
  Optional<VMNContentItem> getCurrentContentItem();

  PlayableContent getCurrentPlayableContent();

  /**
   * Two overloads build a PlayerException for an ErrorCode, one with a cause and one without.
   */
  PlayerException exceptionWithContext(ErrorCode errorCode);
  PlayerException exceptionWithContext(ErrorCode errorCode, Throwable cause);

  PlayheadPosition getPosition();

  boolean willPlayWhenReady();
  void setPlayWhenReady(final boolean playWhenReady);

  void setPosition(final PlayheadPosition position);
}
