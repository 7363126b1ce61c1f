/*
 * Base for the caption styling classes. It holds style attributes in which null means not set,
 * together with enums for their values and string parsers for units and display alignment.
 * adoptValuesFromStyleExceptId merges another element's set values into this one, and
 * Caption.setRegion uses it to update its region in place.
 */
package com.quadafen.android.player.plugin.captions.model;

import java.util.Locale;

public class StyledElement extends Element {

	/**
	 * UNDEFINED is a distinct value from a null field: a merge copies UNDEFINED over an existing
	 * value but skips null.
	 */
	public enum TextAlign {
		UNDEFINED, START, LEFT, CENTER, RIGHT, END
	}

	public enum FontWeight {
		UNDEFINED, NORMAL, BOLD
	}

	public enum FontStyle {
		UNDEFINED, NORMAL, ITALIC
	}

	public enum TextDecoration {
		NONE, UNDERLINE, LINETHROUGH, OVERLINE
	}

	public enum Unit {
		UNDEFINED, EMS, PERCENT, PX;

		/**
		 * Null gives UNDEFINED, "%" gives PERCENT and "em" in any case gives EMS. Anything else
		 * must match a constant name ignoring case, so "PX" and "px" both work; unknown names
		 * throw IllegalArgumentException.
		 */
		public static Unit fromString(String unit) {
			if (unit == null) {
				return UNDEFINED;
			}
			if ("%".equals(unit)) {
				return PERCENT;
			}
			if ("em".equalsIgnoreCase(unit)) {
				return EMS;
			}
			return Unit.valueOf(unit.toUpperCase(Locale.ROOT));
		}

	}

	public enum DisplayAlign {
		BEFORE, CENTER, AFTER;

		/**
		 * Upper-cases with the default locale and looks up the constant, so "after" gives AFTER.
		 * Null throws NullPointerException, and unknown names throw IllegalArgumentException.
		 */
		public static DisplayAlign fromString(String displayAlign) {
			return DisplayAlign.valueOf(displayAlign.toUpperCase());
		}
	}

	/**
	 * Each field below is null until set, and null is what adoptValuesFromStyleExceptId treats as
	 * no value.
	 */
	private String styleName;
	private Integer color;
	private Integer backgroundColor;
	private Length fontSize;
	private FontStyle fontStyle;
	private FontWeight fontWeight;
	private TextDecoration textDecoration;
	private TextAlign textAlign;
	private DisplayAlign displayAlign;
	/**
	 * Origin and extent are the element's placement and size as Length values; Caption overrides
	 * their getters to fall back to its region.
	 */
	private Length originX;
	private Length originY;
	private Length extentX;
	private Length extentY;

	public String getStyleName() {
		return styleName;
	}

	public void setStyleName(String styleName) {
		this.styleName = styleName;
	}

	public Integer getColor() {
		return color;
	}

	public void setColor(Integer color) {
		this.color = color;
	}

	public Integer getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(Integer backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public Length getFontSize() {
		return fontSize;
	}

	public void setFontSize(Length fontSize) {
		this.fontSize = fontSize;
	}

	public FontStyle getFontStyle() {
		return fontStyle;
	}

	public void setFontStyle(FontStyle fontStyle) {
		this.fontStyle = fontStyle;
	}

	public TextAlign getTextAlign() {
		return textAlign;
	}

	public void setTextAlign(TextAlign textAlign) {
		this.textAlign = textAlign;
	}

	public FontWeight getFontWeight() {
		return fontWeight;
	}

	public void setFontWeight(FontWeight fontWeight) {
		this.fontWeight = fontWeight;
	}

	public TextDecoration getTextDecoration() {
		return textDecoration;
	}

	public void setTextDecoration(TextDecoration textDecoration) {
		this.textDecoration = textDecoration;
	}

	public DisplayAlign getDisplayAlign() {
		return displayAlign;
	}

	public void setDisplayAlign(DisplayAlign displayAlign) {
		this.displayAlign = displayAlign;
	}

	public Length getOriginX() {
		return originX;
	}

	public void setOriginX(Length originX) {
		this.originX = originX;
	}

	public Length getOriginY() {
		return originY;
	}

	public void setOriginY(Length originY) {
		this.originY = originY;
	}

	public Length getExtentX() {
		return extentX;
	}

	public void setExtentX(Length extentX) {
		this.extentX = extentX;
	}

	public Length getExtentY() {
		return extentY;
	}

	public void setExtentY(Length extentY) {
		this.extentY = extentY;
	}

	/**
	 * Copies each non-null value of copyFrom over this element's value and leaves a field alone
	 * when the source value is null, so a merge never clears anything. The style name is copied
	 * too whenever it is set. Values are read through copyFrom's getters, so subclass overrides
	 * apply: a Caption source supplies its region's alignment and geometry wherever its own are
	 * null. A null copyFrom throws NullPointerException at the first getter call.
	 */
	public void adoptValuesFromStyleExceptId(StyledElement copyFrom) {
		String styleId = copyFrom.getStyleName();
		if (styleId != null) {
			this.setStyleName(styleId);
		}
		Integer color = copyFrom.getColor();
		if (color != null) {
			this.setColor(color);
		}
		Integer backgroundColor = copyFrom.getBackgroundColor();
		if (backgroundColor != null) {
			this.setBackgroundColor(backgroundColor);
		}
		FontStyle fontStyle = copyFrom.getFontStyle();
		if (fontStyle != null) {
			this.setFontStyle(fontStyle);
		}
		TextAlign textAlign = copyFrom.getTextAlign();
		if (textAlign != null) {
			this.setTextAlign(textAlign);
		}
		FontWeight fontWeight = copyFrom.getFontWeight();
		if (fontWeight != null) {
			this.setFontWeight(fontWeight);
		}
		Length fontSize = copyFrom.getFontSize();
		if (fontSize != null) {
			this.setFontSize(fontSize);
		}
		DisplayAlign displayAlign = copyFrom.getDisplayAlign();
		if (displayAlign != null) {
			this.setDisplayAlign(displayAlign);
		}
		Length originX = copyFrom.getOriginX();
		if (originX != null) {
			this.setOriginX(originX);
		}
		Length originY = copyFrom.getOriginY();
		if (originY != null) {
			this.setOriginY(originY);
		}
		Length extentX = copyFrom.getExtentX();
		if (extentX != null) {
			this.setExtentX(extentX);
		}
		Length extentY = copyFrom.getExtentY();
		if (extentY != null) {
			this.setExtentY(extentY);
		}
		TextDecoration textDecoration = copyFrom.getTextDecoration();
		if (textDecoration != null) {
			this.setTextDecoration(textDecoration);
		}
	}

}
