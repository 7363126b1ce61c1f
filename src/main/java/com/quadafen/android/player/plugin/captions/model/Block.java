package com.quadafen.android.player.plugin.captions.model;

/**
 * A styled element shown over a span of time: from its begin time to its end time, both in ms and
 * both included.
 */
public class Block extends StyledElement {
    private int beginTime;
    private int endTime;

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
