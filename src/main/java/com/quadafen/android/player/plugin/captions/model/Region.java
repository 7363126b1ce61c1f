/*
 * Styled area that captions are placed in; it adds nothing to StyledElement.
 */
package com.quadafen.android.player.plugin.captions.model;

public class Region extends StyledElement {

	public Region() {
	}
}
