/*
 * Declares the callbacks a player sends to its listeners about content items, clips, playhead
 * movement, errors and ads. Content, clip, ad-break and ad-instance events come in two forms: a
 * current one that passes the item's PreparedContentItem.Data and a deprecated one that passes
 * only the VMNContentItem. No method has a default body, so an implementation must supply every
 * callback, the deprecated ones included. The TRIVIAL constant is built by Utils.simpleProxy over
 * Utils.emptyInvocationHandler.
 */
package com.quadafen.android.player.api;

import com.quadafen.android.player.model.PlayheadInterval;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNClip;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Utils;

/**
 * Receives playback, content, clip and ad events from a VMNVideoPlayer.
 */
public interface VMNPlayerDelegate {

  // Content callbacks(!)
  void didStartContentItem(final PreparedContentItem.Data data);

  void didEndContentItem(final PreparedContentItem.Data data, final boolean isFullPlayback);

  void didLoadContentItem(final PreparedContentItem.Data data);

  void didUnloadContentItem(final PreparedContentItem.Data data);

  /**
   * Errors arrive as a PlayerException, the same type that VMNVideoPlayer.exceptionWithContext
   * builds from an ErrorCode and an optional cause.
   */
  void didEncounterError(final PlayerException playerException);

  /**
   * Clip callbacks pass the clip together with the content item's Data, in the same start, end,
   * load and unload pattern as the content-item callbacks above.
   */
  void didStartClip(final PreparedContentItem.Data data, final VMNClip clip);

  void didEndClip(final PreparedContentItem.Data data, final VMNClip clip, final boolean isFullPlayback);

  void didLoadClip(final PreparedContentItem.Data data, final VMNClip clip);

  void didUnloadClip(final PreparedContentItem.Data data, final VMNClip clip);

  // Moving playhead callbacks:
  void didProgress(final PlayheadInterval interval);

  /**
   * Seek and progress callbacks report a PlayheadInterval, while the play, stop and stall
   * callbacks below report a single PlayheadPosition.
   */
  void didSeek(final PlayheadInterval interval);

  void willSeek(final PlayheadInterval interval);

  void didPlay(final PlayheadPosition position);

  void didStop(final PlayheadPosition position);

  void didStall(final PlayheadPosition position);

  void didEndStall(final PlayheadPosition position);

  /**
   * The tag comes as a scheme identifier string plus a raw byte array, and the interface puts no
   * format on either.
   */
  void didSeeTemporalTag(final PlayheadPosition time, final String schemeID_URI, final byte[] messageData);

  // Ad callbacks(!)
  void didBeginAds(final PreparedContentItem.Data data, final String id);

  void didEndAds(final PreparedContentItem.Data data, final String id, final boolean wasPlayed);

  /**
   * These ad playback callbacks identify the ad by a long id and carry no Data, unlike the
   * ad-break and ad-instance callbacks, which use String ids.
   */
  void didPlayAd(final long id);

  void didStopAd(final long id);

  /**
   * Both values are plain longs, and the interface fixes no time unit for them.
   */
  void didProgressAd(final long elapsed, final long remaining);

  void didBeginAdInstance(final PreparedContentItem.Data data, final String adId, final String instanceId);

  /**
   * This end callback's flag is named complete, while its deprecated twin names the same boolean
   * position wasPlayed.
   */
  void didEndAdInstance(final PreparedContentItem.Data data, final String adId, final String instanceId, final boolean complete);

  /**
   * The deprecated overloads from here on share names with the current callbacks. A call whose
   * argument is typed as Data or as VMNContentItem selects its overload at compile time.
   */
  @Deprecated
  void didLoadContentItem(final VMNContentItem contentItem);

  @Deprecated
  void didUnloadContentItem(final VMNContentItem contentItem);

  /**
   * @param contentItem content item that has started playback
   */
  @Deprecated
  void didStartContentItem(final VMNContentItem contentItem);

  /**
   * @param contentItem content item that has ended playback
   */
  @Deprecated
  void didEndContentItem(final VMNContentItem contentItem, boolean isFullPlayback);

  @Deprecated
  void didStartClip(final VMNContentItem contentItem, final VMNClip clip);

  @Deprecated
  void didEndClip(final VMNContentItem contentItem, final VMNClip clip, boolean isFullPlayback);

  @Deprecated
  void didLoadClip(final VMNContentItem contentItem, final VMNClip clip);

  @Deprecated
  void didUnloadClip(final VMNContentItem contentItem, final VMNClip clip);

  // Ad callbacks(!)
  @Deprecated
  void didBeginAds(final VMNContentItem contentItem, final String id);

  @Deprecated
  void didEndAds(final VMNContentItem contentItem, final String id, final boolean wasPlayed);

  @Deprecated
  void didBeginAdInstance(final VMNContentItem contentItem, final String adId, final String instanceId);

  @Deprecated
  void didEndAdInstance(final VMNContentItem contentItem, final String adId, final String instanceId, final boolean wasPlayed);

  // Delegate whose methods do nothing
  static final VMNPlayerDelegate TRIVIAL = Utils.simpleProxy(
      VMNPlayerDelegate.class, Utils.emptyInvocationHandler());
}
