/*
 * Immutable record of one keyframe in a layer: frame index and duration, symbol reference,
 * placement points, visibility, alpha and tweening values. Points are stored as serializable
 * FlumpPoint objects and turned into Android PointF objects on each read.
 */
package com.obvitro.olmec.media.flump.models;

import android.graphics.PointF;

import java.io.Serializable;

public class FlumpKeyframe implements Serializable {

	private final int index;
	private final int duration;
	private final String ref;
	private final boolean locDefined;
	private final FlumpPoint loc;
	private final FlumpPoint scale;
	private final FlumpPoint skew;
	private final FlumpPoint pivot;
	private final boolean visible;
	private final float alpha;
	private final boolean tweened;
	private final float ease;

	public FlumpKeyframe(int index, int duration, String ref,
			boolean locDefined, FlumpPoint loc, FlumpPoint scale,
			FlumpPoint skew, FlumpPoint pivot, boolean visible, float alpha,
			boolean tweened, float ease) {
		this.index = index;
		this.duration = duration;
		this.ref = ref;
		this.locDefined = locDefined;
		this.loc = loc;
		this.scale = scale;
		this.skew = skew;
		this.pivot = pivot;
		this.visible = visible;
		this.alpha = alpha;
		this.tweened = tweened;
		this.ease = ease;
	}

	public int getIndex() {
		return index;
	}
	public int getDuration() {
		return duration;
	}
	public String getRef() {
		return ref;
	}
	public boolean isLocDefined() {
		return locDefined;
	}
	/**
	 * Each point getter builds a fresh PointF, so callers can change the result without affecting
	 * the keyframe. A point passed to the constructor as null fails here with a
	 * NullPointerException.
	 */
	public PointF getLoc() {
		return loc.toPointF();
	}
	public PointF getScale() {
		return scale.toPointF();
	}
	public PointF getSkew() {
		return skew.toPointF();
	}
	public PointF getPivot() {
		return pivot.toPointF();
	}
	public boolean isVisible() {
		return visible;
	}
	public float getAlpha() {
		return alpha;
	}
	public boolean isTweened() {
		return tweened;
	}
	public float getEase() {
		return ease;
	}
}
