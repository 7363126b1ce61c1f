/*
 * Named set of style values; it adds nothing to StyledElement.
 */
package com.quadafen.android.player.plugin.captions.model;

public class Style extends StyledElement {

	public Style() {

	}
}
