/*
 * Texture entry holding a symbol name, a file name, a rectangle, an origin point and a scale
 * factor. getRect turns the stored FlumpRect into an Android Rect through its toRect.
 */
package com.obvitro.olmec.media.flump.models;

import android.graphics.Rect;

import java.io.Serializable;

public class FlumpTexture implements Serializable {

	private final float scaleFactor;
	private final String symbol;
	private final String file;
	private final FlumpRect rect;
	private final FlumpPoint origin;

	public FlumpTexture(String symbol, String file, FlumpRect rect,
						FlumpPoint origin, float scaleFactor) {
		this.symbol = symbol;
		this.file = file;
		this.rect = rect;
		this.origin = origin;
		this.scaleFactor = scaleFactor;
	}

	public String getSymbol() {
		return symbol;
	}
	public String getFile() {
		return file;
	}
	public Rect getRect() {
		return rect.toRect();
	}
	public float getScaleFactor() {
		return scaleFactor;
	}

	/**
	 * Prints only the file name, on its own indented line.
	 */
	@Override
	public String toString() {
		return String.format("FlumpTexture{\n %s = %s\n}", "file", file);
	}
}
