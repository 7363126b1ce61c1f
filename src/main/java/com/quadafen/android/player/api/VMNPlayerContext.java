package com.quadafen.android.player.api;

import com.quadafen.android.player.PlayableClipController;
import com.quadafen.android.player.model.VMNContentItem;
import com.quadafen.mgmt.Delegator;

/**
 * Player context that notifies its delegates about player initialization and
 * content preparation.
 */
public interface VMNPlayerContext extends Delegator<VMNPlayerContext.Delegate> {
  /**
   * Callbacks for player start-up and for preparing content and each of its clips.
   */
  public interface Delegate {
    void playerInitialized(VMNVideoPlayer player);
    
    // messages for the preparation of a video
    void contentPrepared(PreparedContentItem plan);
    /**
     * Deprecated; receives only the bare VMNContentItem instead of the PreparedContentItem.
     */
    @Deprecated
    void contentPreloaded(VMNContentItem contentItem);
    
    void clipPrepared(PreparedContentItem plan, PlayableClipController orchestrator);
    @Deprecated
    void clipPreloaded(VMNContentItem contentItem, PlayableClipController orchestrator);
  }

  // Delegate with no-op implementations of every callback
  public static class DelegateBase implements Delegate {
    /**
     * Subclasses override only the callbacks they need. Every callback they leave alone,
     * deprecated ones included, does nothing.
     */
    @Override
    public void playerInitialized(VMNVideoPlayer player) { }

    @Override
    public void contentPrepared(PreparedContentItem plan) { }

    @Override
    public void contentPreloaded(VMNContentItem contentItem) { }

    @Override
    public void clipPrepared(PreparedContentItem plan, PlayableClipController orchestrator) { }

    @Override
    public void clipPreloaded(VMNContentItem contentItem, PlayableClipController orchestrator) { }
  }
}
