/*
 * Named layer that holds its keyframes behind a read-only list view.
 */
package com.obvitro.olmec.media.flump.models;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class FlumpLayer implements Serializable {

	private final String name;
	private final List<FlumpKeyframe> keyframes;

	public FlumpLayer(String name, List<FlumpKeyframe> keyframes) {
		this.name = name;
		this.keyframes = Collections.unmodifiableList(keyframes);
	}

	/**
	 * Returns null past the end instead of throwing, so with three keyframes getKeyframe(3) gives
	 * null.
	 */
	public FlumpKeyframe getKeyframe(int i) {
		if (i >= keyframes.size()) {
			return null;
		}
		return keyframes.get(i);
	}
	public List<FlumpKeyframe> getKeyframes() {
		return keyframes;
	}
}
