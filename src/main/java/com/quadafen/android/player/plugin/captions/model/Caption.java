/*
 * Represents one timed caption: rows of styled spans and the region they sit in. The alignment and
 * geometry getters return the caption's own value when it is set and otherwise look to the region.
 * getDisplayAlign settles on CENTER when neither has a value. CaptionDocument indexes captions by
 * begin time and hands out EMPTY when none is showing.
 */
package com.quadafen.android.player.plugin.captions.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.Utils;

import java.util.Collections;
import java.util.List;

public class Caption extends Block {

	/**
	 * Shared placeholder with no lines and a blank region, returned for positions that no caption
	 * covers.
	 */
	public static final Caption EMPTY = new Caption(Collections.emptyList(), new Region());

	private List<List<Span>> lines;
	private Region region;

	/**
	 * The outer list is wrapped as a read-only view; the inner span lists are not wrapped.
	 */
	public Caption(List<List<Span>> lines, Region region) {
		this.lines = Collections.unmodifiableList(lines);
		this.region = region;
	}

	public List<List<Span>> getLines() {
		return lines;
	}

	public void setLines(List<List<Span>> lines) {
		this.lines = Collections.unmodifiableList(lines);
	}

	public Region getRegion() {
		return region;
	}

	/**
	 * Merges the given region's non-null values into the held region instead of replacing it, so
	 * values already set there cannot be cleared this way.
	 */
	public void setRegion(Region region) {
		this.region.adoptValuesFromStyleExceptId(region);
	}

	@Override
	public TextAlign getTextAlign() {
		TextAlign textAlign = super.getTextAlign();
		return textAlign == null ? getRegion().getTextAlign() : textAlign;
	}

	@Override
	public DisplayAlign getDisplayAlign() {
		DisplayAlign super_displayAlign = super.getDisplayAlign();
		Region region = getRegion();
		DisplayAlign displayAlign = super_displayAlign != null ? super_displayAlign
				: region != null ? region.getDisplayAlign() : DisplayAlign.CENTER;
		return displayAlign;
	}

	@Override
	public Length getOriginX() {
		// Passes the caption's own value and the region's value as suppliers, the same fallback
		// the other getters spell out inline.
		return Utils.withDefault(() -> super.getOriginX(),
				() -> Optional.of(region).transform(StyledElement::getOriginX).orElse(null));
	}

	@Override
	public Length getOriginY() {
		return Utils.withDefault(() -> super.getOriginY(),
				() -> Optional.of(region).transform(StyledElement::getOriginY).orElse(null));
	}

	@Override
	public Length getExtentX() {
		return Utils.withDefault(() -> super.getExtentX(),
				() -> Optional.of(region).transform(StyledElement::getExtentX).orElse(null));
	}

	@Override
	public Length getExtentY() {
		return Utils.withDefault(() -> super.getExtentY(),
				() -> Optional.of(region).transform(StyledElement::getExtentY).orElse(null));
	}
}
