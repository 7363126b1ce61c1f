/*
 * Parsed library holding the frame rate, movies and textures keyed by name, and atlas file names.
 * The collections are exposed as read-only views over the ones passed in, so callers of the
 * getters cannot change them, but the constructor's caller still can.
 */
package com.obvitro.olmec.media.flump.models;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FlumpLibrary implements Serializable {

	private final int frameRate;
	private final String md5;
	private final Map<String, FlumpMovie> movies;
	private final Map<String, FlumpTexture> textures;
	private final List<String> atlases;

	public FlumpLibrary(String md5, int frameRate, Map<String, FlumpMovie> movies,
						Map<String, FlumpTexture> textures, List<String> atlases) {
		this.md5 = md5;
		this.frameRate = frameRate;
		// A null map or list passed in throws a NullPointerException here.
		this.movies = Collections.unmodifiableMap(movies);
		this.textures = Collections.unmodifiableMap(textures);
		this.atlases = Collections.unmodifiableList(atlases);
	}

	public int getFrameRate() {
		return frameRate;
	}
	public Map<String, FlumpMovie> getMovies() {
		return movies;
	}
	public Map<String, FlumpTexture> getTextures() {
		return textures;
	}
	public List<String> getAtlases() {
		return atlases;
	}
}
