/*
 * One movie, holding its id and its ordered layers behind a read-only list view; a null layer list
 * throws a NullPointerException.
 */
package com.obvitro.olmec.media.flump.models;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class FlumpMovie implements Serializable {

	private final String id;
	private final List<FlumpLayer> layers;

	public FlumpMovie(String id, List<FlumpLayer> layers) {
		this.id = id;
		this.layers = Collections.unmodifiableList(layers);
	}

	public String getId() {
		return id;
	}
	public List<FlumpLayer> getLayers() {
		return layers;
	}
}
