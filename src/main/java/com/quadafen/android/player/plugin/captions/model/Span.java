/*
 * A run of caption text with its own styling.
 */
package com.quadafen.android.player.plugin.captions.model;

public class Span extends StyledElement {

	private String text;

	public Span() {
	}

	public Span(String text) {
		this.text = text;
	}

	/**
	 * Copies only the style name, both colors, font size and font style; text and all other
	 * attributes stay null.
	 */
	public Span(StyledElement e) {
		if (e == null) {
			throw new IllegalArgumentException("must provide a StyledElement");
		}
		setStyleName(e.getStyleName());
		setColor(e.getColor());
		setBackgroundColor(e.getBackgroundColor());
		setFontSize(e.getFontSize());
		setFontStyle(e.getFontStyle());
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
