package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.PlayerException;
import com.quadafen.util.Properties;
import com.quadafen.util.time.TimePosition;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * <p>
 * The purpose of this object is to serve as a representation of the structure of a VMN content.
 * It describes whether the object represents a single clip, or a segmented episode, or a
 * livestream channel and the number of clips that comprise a video.
 * </p>
 * <p>
 * We use the following terminology:
 * <ul>
 * <li>A single, unsegmented content is referred as a Clip</li>
 * <li>A segmented content is referred as an Episode</li>
 * </ul>
 * </p>
 */
public interface VMNContentItem extends ContentDescriptor, Serializable
{
	/**
	 * Represents types of VMN content.
	 */
	public enum Type
	{
		/**
		 * Arguments are label, live, dvr, segmented. All flags are booleans, so a swapped order
		 * still compiles but silently changes meaning. Only FULL_EPISODE is segmented, and only
		 * DVR is both live and dvr.
		 */
		SINGLE_CLIP("Single clip", false, false, false),
		FULL_EPISODE("Segmented episode", false, false, true),
		MONOLITHIC_EPISODE("Monolithic episode", false, false, false),
		PLAYLIST("Playlist", false, false, false),
		LIVESTREAM("Livestream", true, false, false),
		DVR("Livestream w/ DVR", true, true, false);
		
		
		public final String label;
		public final boolean live;
		public final boolean dvr;
		public final boolean segmented;
		
		private Type(String label, boolean live, boolean dvr, boolean segmented)
		{
			this.label = label;
			this.live = live;
			this.dvr = dvr;
			this.segmented = segmented;
		}
		
		@Override
		public String toString()
		{
			// Joins the stable constant name with the readable label, for example "DVR/Livestream
			// w/ DVR".
			return name() + "/" + label;
		}
	}

	/**
	 * Obtains the type of this VMN asset.
	 * @return The type of this VMN asset.
	 */
	public abstract Type getContentType();

	/**
	 * Obtains the title of the asset, if present.
	 * @return Some title, if present.
	 */
	public abstract Optional<String> getTitle();
	
	/**
	 * Obtains the duration of the asset, if known.
	 * @param unit The time unit for the returned value.
	 * @return The asset's known duration, if present.
	 */
	@Deprecated
	public abstract Optional<Long> getDuration(final TimeUnit unit);
	
	/**
	 * Obtains the last valid playback position of the asset.
	 * @return The last valid playback position of the asset.
	 */
	@Deprecated
	public abstract Optional<PlayheadPosition> getEndPosition();
	
	/**
	 * Obtains the clip corresponding to the provided mgid.
	 * @param mgid The MGID to search for.
	 * @return The clip corresponding to the provided mgid, if found.
	 * @throws IndexOutOfBoundsException
	 */
	public abstract VMNClip getClip(final MGID mgid) throws IndexOutOfBoundsException;
	
	
	/**
	 * Obtains the index of the specified clip in this item.
	 * @param clip The clip whose index to return.
	 * @return the index of the specified clip in this item.
	 */
	public abstract int getClipIndex(final VMNClip clip);
	
	/**
	 * Obtains a specific clip from this video item.
	 * @param index The index of the clip to return.
	 * @return a specific clip from this video item.
	 * @throws IndexOutOfBoundsException If no clip is found with the specified index.
	 */
	public abstract VMNClip getClip(final int index) throws IndexOutOfBoundsException;
		
	/**
	 * Obtains the clip containing the given position.
	 * @param position The position to check.
	 * @return The clip containing the given, an empty {@link Optional} if none is found.
	 */
	public Optional<VMNClip> clipContaining(final TimePosition position);
	
	/**
	 * Obtains a clip containing the given playhead position.
	 * @param playhead The playhead position to search for.
	 * @return A clip containing the given playhead position.
	 * @throws IndexOutOfBoundsException
	 */
	@Deprecated
	public abstract VMNClip getClipContaining(final PlayheadPosition playhead) throws IndexOutOfBoundsException;

	/**
	 * Obtains the start position of the given clip.
	 * @param clip The clip to search for.
	 * @return The start position of the given clip, if found.
	 */
	@Deprecated
	public abstract PlayheadPosition.Absolute getClipStartPosition(final VMNClip clip);

	/**
	 * Obtains a list with all of the clips in this video item.
	 * @return a list with all of the clips in this video item.
	 */
	public abstract List<VMNClip> getClips();

	/**
	 * Obtains the starting {@link PlayheadPosition} of a clip specified by an index.
	 * @param clipIndex The index of the clip to search for.
	 * @return The starting {@link PlayheadPosition} of a clip specified by an index.
	 */
	@Deprecated
	public abstract PlayheadPosition.Absolute getClipStartPosition(int clipIndex);

	/**
	 * Obtains the application name associated with this content item.
	 * @return the application name associated with this content item.
	 */
	public abstract String getAppName();

	/**
	 * Obtains the player configuration identifier.
	 * @return the player configuration identifier.
	 */
	public abstract String getPlayerConfig();

	/**
	 * Checks if authentication is required.
	 * @return true if authentication is required.
	 */
	public abstract boolean isAuthRequired();

	/**
	 * Checks if this content is COPPA compliant.
	 * @return true if this content is COPPA compliant.
	 */
	public abstract boolean isCOPPACompliant();

	/**
	 * Checks if this content is actually part of a complete episode.
	 * @return true if this content is actually part of a complete episode.
	 */
	public abstract boolean isFullEpisode();
	
	/**
	 * Checks whether this content item is a playlist.
	 * @return Whether this content item is a playlist.
	 */
	public abstract boolean isPlaylist();

	/**
	 * Obtains the instance identifier of this content item.
	 * @return the instance identifier of this content item.
	 */
	public abstract UUID getInstanceId();	
	
	/**
	 * Obtains the mgid for this content item.
	 * @return the mgid for this content item.
	 */
	public abstract MGID getMgid();

	/**
	 * Customizable string representation containing as much information as possible.
	 * @return A String containing a very verbose representation of this VMNContent.
	 */
	public abstract String toVerboseString();
	
	/**
	 * Builder for immutable {@link VMNContentItem}s.
	 */
	public abstract static class Builder
	{
		/**
		 * Fixed when the builder is created. Every other field can be set or overwritten before
		 * build().
		 */
		public final MGID mgid;
		public final String appName;
		/**
		 * The reference is final, but its contents stay mutable, and each builder gets its own
		 * instance.
		 */
		public final Properties extensions = new Properties();
		
		/**
		 * Assigning this public field directly skips the defensive copy that clips(List) makes.
		 */
		public List<? extends VMNClip> clips;
		public String playerConfig;

		/** Optional metadata. */
		public String description;		
		public String type;
		/**
		 * Boxed Booleans let null mean "not given", which plain booleans could not tell apart from
		 * false.
		 */
		public Boolean coppaCompliant;
		public Boolean authRequired;
		public Boolean fullEpisode;
		public String title;
		public UUID instanceId;
		
		/** Optional transport-specific metadata. */
		public String linkAsString;
		@Deprecated public URI link;
		public String thumbnailUrlAsString;
		@Deprecated public URI thumbnailUrl;
		
		protected Builder(final MGID mgid, final String appName)
		{
			this.mgid = mgid;
			this.appName = appName;
		}
		
		/**
		 * Returns the concrete implementation type and may fail with PlayerException when the
		 * collected values cannot form an item.
		 */
		public abstract VMNContentItemImpl build() throws PlayerException;
		
		/**
		 * Setters return this for chaining. Because the declared type is Builder, calls to
		 * subclass-only methods after them need a cast.
		 */
		public Builder playerConfig(final String playerConfig)
		{
			this.playerConfig = playerConfig;
			return this;
		}
		
		public Builder coppaCompliant(final Boolean coppaCompliant)
		{
			this.coppaCompliant = coppaCompliant;
			return this;
		}
		
		public Builder description(final String description)
		{
			this.description = description;
			return this;
		}
		
		public Builder authRequired(final Boolean authRequired)
		{
			this.authRequired = authRequired;
			return this;
		}
		
		public Builder fullEpisode(final Boolean fullEpisode)
		{
			this.fullEpisode = fullEpisode;
			return this;
		}
		
		public Builder title(final String title)
		{
			this.title = title;
			return this;
		}
		
		public Builder link(final String stringUrl)
		{
			this.linkAsString = stringUrl;
			// Clears the deprecated URI so an earlier value cannot sit beside a different string.
			// The string form is the one this setter keeps.
			this.link = null;
			return this;
		}
		
		public Builder type(final String type)
		{
			this.type = type;
			return this;
		}
		
		public Builder thumbnailUrl(final String stringUrl)
		{
			this.thumbnailUrlAsString = stringUrl;
			// Clears the deprecated URI for the same reason as link(String): the two fields never
			// disagree after this call.
			this.thumbnailUrl = null;
			return this;
		}
		
		public Builder clips(final List<? extends VMNClip> clips)
		{
			// Copies the list so later changes to the caller's list do not reach this builder. The
			// copy is shallow, so the clips themselves are shared. Null stays null rather than
			// becoming an empty list.
			this.clips = (clips == null) ? null : new ArrayList<>(clips);
			return this;
		}
	}
}
