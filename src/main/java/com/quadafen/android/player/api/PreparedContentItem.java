package com.quadafen.android.player.api;

import com.quadafen.android.player.PlayableClipController;
import com.quadafen.android.player.model.PlayheadPosition;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.android.player.model.VMNContentSession;
import com.quadafen.concurrent.SignallingFuture;
import com.quadafen.mgmt.SafeCloseable;
import com.quadafen.util.ErrorCode;
import com.quadafen.util.PlayerException;
import com.quadafen.util.PropertyProvider;

/**
 * A content item that has been prepared for playback.
 */
public interface PreparedContentItem extends SafeCloseable {
  /**
   * The data of a prepared content item, delivered through {@link #getData()}.
   */
  interface Data extends SafeCloseable {
    /**
     * The content item this data belongs to.
     */
    public VMNContentItem getContentItem();

    /**
     * The PreparedContentItem whose getData() future delivers this Data.
     */
    public PreparedContentItem getPreparedContentItem();

    /**
     * Prepares the clip at the specified playhead position.
     * 
     * @param position
     *          The seek position.
     */
    void prepareAt(PlayheadPosition position);

    /**
     * @param position
     *          The seek position.
     * @return the clip controller for the specified position.
     */
    PlayableClipController getClipFor(PlayheadPosition position);
  }

  /**
   * @return A playback session proxy.
   */
  VMNContentSession getSession();

  /**
   * @return the key value properties associated with this content item.
   */
  PropertyProvider getProperties();

  /**
   * @return the future data.
   */
  SignallingFuture<Data> getData();

  /**
   * Notify player whether buffering is currently active.
   * @param isActive
   */
  void setBufferingActive(boolean isActive);

  /**
   * @return true when the item has been closed.
   */
  boolean isClosed();

  /**
   * Builds a PlayerException for the code and cause and returns it, so throwing or reporting it is
   * left to the caller.
   */
  PlayerException exceptionWithContext(ErrorCode code, Throwable cause);
}
