/*
 * An immutable, Serializable rectangle of four int edges. Each toRect() call returns a new,
 * mutable android.graphics.Rect with the same edges.
 */
package com.obvitro.olmec.media.flump.models;

import android.graphics.Rect;

import java.io.Serializable;

public class FlumpRect implements Serializable {

	private final int left;
	private final int top;
	private final int right;
	private final int bottom;

	public FlumpRect(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	public Rect toRect() {
		return new Rect(left, top, right, bottom);
	}
}
