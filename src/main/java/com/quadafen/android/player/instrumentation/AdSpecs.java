/*
 * Holds one ad's identifiers, duration, bitrate, rendition count and format flags as final fields.
 * These are filled from a mutable Builder, whose build() copies each field. Every field is a boxed
 * type, so null stands for "not known", and equals and hashCode treat two nulls as equal. toString
 * prints only five of the nine fields, so two specs that are not equal can print the same text.
 */
package com.quadafen.android.player.instrumentation;

import java.io.Serializable;

public class AdSpecs implements Serializable {

	public final Integer adId;
	public final Integer creativeId;
	public final Integer creativeRenditionId;
	public final Integer durationMs;

	public final Integer desiredBitrateKbps;
	public final Integer renditionCount;

	public final Boolean vpaid;
	public final Boolean vast;
	public final Boolean amazonVideoBiddingEnabled;

	/**
	 * Copies every Builder field once. Reassigning a builder field afterwards does not change this
	 * instance, because the boxed values it holds are immutable.
	 */
	public AdSpecs(Builder builder) {
		this.adId = builder.adId;
		this.durationMs = builder.durationMs;
		this.desiredBitrateKbps = builder.desiredBitrateKbps;
		this.creativeRenditionId = builder.creativeRenditionId;
		this.creativeId = builder.creativeId;
		this.renditionCount = builder.renditionCount;
		this.vpaid = builder.vpaid;
		this.vast = builder.vast;
		this.amazonVideoBiddingEnabled = builder.amazonVideoBiddingEnabled;
	}

	/**
	 * Requires the exact same class, so a subclass instance never equals a plain AdSpecs. It then
	 * compares all nine fields null-safely, stopping at the first one that differs.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		AdSpecs adSpecs = (AdSpecs) o;

		if (adId != null ? !adId.equals(adSpecs.adId) : adSpecs.adId != null)
			return false;
		if (creativeId != null ? !creativeId.equals(adSpecs.creativeId) : adSpecs.creativeId != null)
			return false;
		if (creativeRenditionId != null ? !creativeRenditionId.equals(adSpecs.creativeRenditionId) : adSpecs.creativeRenditionId != null)
			return false;
		if (durationMs != null ? !durationMs.equals(adSpecs.durationMs) : adSpecs.durationMs != null)
			return false;
		if (desiredBitrateKbps != null ? !desiredBitrateKbps.equals(adSpecs.desiredBitrateKbps) : adSpecs.desiredBitrateKbps != null)
			return false;
		if (renditionCount != null ? !renditionCount.equals(adSpecs.renditionCount) : adSpecs.renditionCount != null)
			return false;
		if (vpaid != null ? !vpaid.equals(adSpecs.vpaid) : adSpecs.vpaid != null) return false;
		if (vast != null ? !vast.equals(adSpecs.vast) : adSpecs.vast != null) return false;
		return amazonVideoBiddingEnabled != null ? amazonVideoBiddingEnabled.equals(adSpecs.amazonVideoBiddingEnabled) : adSpecs.amazonVideoBiddingEnabled == null;

	}

	/**
	 * Mixes the same nine fields as equals using the 31-multiplier scheme, with null counting as
	 * 0, so equal specs hash alike. For example, a spec with only adId=5 set gives 5 times 31 to
	 * the eighth power, wrapped to int.
	 */
	@Override
	public int hashCode() {
		int result = adId != null ? adId.hashCode() : 0;
		result = 31 * result + (creativeId != null ? creativeId.hashCode() : 0);
		result = 31 * result + (creativeRenditionId != null ? creativeRenditionId.hashCode() : 0);
		result = 31 * result + (durationMs != null ? durationMs.hashCode() : 0);
		result = 31 * result + (desiredBitrateKbps != null ? desiredBitrateKbps.hashCode() : 0);
		result = 31 * result + (renditionCount != null ? renditionCount.hashCode() : 0);
		result = 31 * result + (vpaid != null ? vpaid.hashCode() : 0);
		result = 31 * result + (vast != null ? vast.hashCode() : 0);
		result = 31 * result + (amazonVideoBiddingEnabled != null ? amazonVideoBiddingEnabled.hashCode() : 0);
		return result;
	}

	/**
	 * Leaves out creativeId, creativeRenditionId, desiredBitrateKbps and
	 * amazonVideoBiddingEnabled, so log output cannot tell apart specs that differ only in those
	 * fields.
	 */
	@Override
	public String toString() {
		return "AdSpecs{" +
				"adId=" + adId +
				", durationMs=" + durationMs +
				", renditionCount=" + renditionCount +
				", vpaid=" + vpaid +
				", vast=" + vast +
				'}';
	}

	/**
	 * Mutable builder with public fields; any field left unset reaches AdSpecs as null. Each
	 * setter returns this for chaining, and build() can be called repeatedly to take independent
	 * snapshots.
	 */
	public static class Builder {
		public Boolean amazonVideoBiddingEnabled;
		public Integer adId;
		public Integer creativeId;
		public Integer creativeRenditionId;
		public Integer durationMs;
		public Integer desiredBitrateKbps;
		public Integer renditionCount;
		public Boolean vpaid;
		public Boolean vast;

		public Builder adId(Integer adId) {
			this.adId = adId;
			return this;
		}

		public Builder creativeId(Integer creativeId) {
			this.creativeId = creativeId;
			return this;
		}

		public Builder creativeRenditionId(Integer creativeRenditionId) {
			this.creativeRenditionId = creativeRenditionId;
			return this;
		}

		public Builder durationMs(Integer durationMs) {
			this.durationMs = durationMs;
			return this;
		}

		public Builder desiredBitrateKbps(Integer desiredBitrateKbps) {
			this.desiredBitrateKbps = desiredBitrateKbps;
			return this;
		}

		public Builder renditionCount(Integer renditionCount) {
			this.renditionCount = renditionCount;
			return this;
		}

		public Builder isVpaid(Boolean vpaid) {
			this.vpaid = vpaid;
			return this;
		}

		public Builder isVast(Boolean vast) {
			this.vast = vast;
			return this;
		}

		public Builder isAmazonVideoBiddingEnabled(Boolean amazonVideoBiddingEnabled) {
			this.amazonVideoBiddingEnabled = amazonVideoBiddingEnabled;
			return this;
		}

		public AdSpecs build() {
			return new AdSpecs(this);
		}

	}
}
