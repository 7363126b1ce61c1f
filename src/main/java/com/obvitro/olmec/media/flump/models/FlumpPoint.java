/*
 * Immutable, serializable float point whose no-argument form is (0, 0). toPointF returns a new
 * Android PointF on each call.
 */
package com.obvitro.olmec.media.flump.models;

import android.graphics.PointF;

import java.io.Serializable;

public class FlumpPoint implements Serializable {

	private final float x;
	private final float y;

	public FlumpPoint() {
		this(0, 0);
	}

	public FlumpPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public PointF toPointF() {
		return new PointF(x, y);
	}
}
