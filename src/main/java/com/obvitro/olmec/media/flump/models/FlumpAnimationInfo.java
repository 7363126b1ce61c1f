/*
 * Abstract value type for one remote animation entry. builder() returns the
 * AutoParcel_FlumpAnimationInfo builder, whose build requires all five properties to be set.
 */
package com.obvitro.olmec.media.flump.models;

import java.util.List;

@SuppressWarnings("unused")
public abstract class FlumpAnimationInfo {
	public abstract String id();
	public abstract String title();
	public abstract int remoteIndex();
	public abstract String location();
	public abstract List<FlumpAnimation.Image> images();

	public static Builder builder() {
		return new AutoParcel_FlumpAnimationInfo.Builder();
	}
	
	/**
	 * Each setter returns the builder so calls can chain up to build.
	 */
	public static abstract class Builder {
		public abstract Builder id(String value);
		public abstract Builder title(String value);
		public abstract Builder remoteIndex(int value);
		public abstract Builder location(String value);
		public abstract Builder images(List<FlumpAnimation.Image> images);

        public abstract FlumpAnimationInfo build();
	}	
}
