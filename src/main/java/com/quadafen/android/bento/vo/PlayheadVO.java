package com.quadafen.android.bento.vo;

/**
 * This class represents a playhead object that stores the playhead position for VMNClip and VMNContentItem
 */
public class PlayheadVO {
    /**
     * These are two independent positions, one in the clip and one in the full episode. Both start
     * at 0.
     */
    private long clipPlayhead;
    private long fullEpPlayhead;

    public void setClipPlayhead(long playhead){
        clipPlayhead = playhead;
    }

    public void setFullEpPlayhead(long playhead){
        fullEpPlayhead = playhead;
    }

    public long getClipPlayhead(){
        return clipPlayhead;
    }

    public long getFullEpPlayhead(){
        return fullEpPlayhead;
    }
}
