/*
 * Builds a content item from a builder, classifies it from its first clip's live and DVR flags, a
 * full-episode flag and the clip count, then lays the clips end to end on a timeline that starts
 * at zero. populateIndices fills four transient indices: by MGID, by absolute playhead position,
 * by time position, and from each clip back to its start. It runs at construction and again after
 * deserialization. Containment queries combine a floor lookup on the time index with each clip's
 * bounds. Equality and hashing use only the MGID and app name.
 */
package com.quadafen.android.player.model;

import com.quadafen.functional.Optional;
import com.quadafen.util.time.TimeInterval;
import com.quadafen.util.time.TimePosition;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import static com.quadafen.android.player.model.PlayheadPosition.absolutePosition;
import static com.quadafen.android.player.model.PlayheadPosition.toTimePosition;
import static com.quadafen.functional.Optional.ofNullable;
import static com.quadafen.util.Comparables.is;
import static com.quadafen.util.Utils.requireArgument;
import static com.quadafen.util.Utils.unmodifiableNavigableMap;
import static com.quadafen.util.Utils.withDefault;
import static com.quadafen.util.time.TimeInterval.make;
import static com.quadafen.util.time.TimePosition.add;
import static java.util.UUID.randomUUID;
import static java.util.concurrent.TimeUnit.MILLISECONDS;

/**
 * Default implementation of the {@link VMNContentItem} interface that supports
 * the singular, playlist, and segmented content types. Detailed information regarding
 * supported content types can be found in the {@link Type} enum definition.
 *
 * Content item instances may be constructed with the {@link VMNContentItemImpl.Builder}.
 */
public class VMNContentItemImpl extends Extensible implements VMNContentItem {

	private final MGID mgid;
	private final String appName;
	private final boolean authRequired;
	private final boolean coppaCompliant;
	private final UUID instanceId;
	private final String playerConfig;
	private final Type contentType;
	private final String title;
	private final String description;
	private final String link;
	private final String type;
	private final String thumbnailUrl;
	/**
	 * Transient, so readObject must rebuild these from clips; a repeated MGID leaves the later
	 * clip in clipsByMgid.
	 */
	private transient Map<MGID, VMNClip> clipsByMgid = new HashMap<>(1);
	private transient NavigableMap<PlayheadPosition.Absolute, VMNClip> clipsByPosition = new TreeMap<>();
	private transient NavigableMap<TimePosition, VMNClip> clipsByTimePosition = new TreeMap<>();
	private transient Map<VMNClip, TimePosition> clipTimePositions = new HashMap<>();
	private final List<VMNClip> clips;
	/**
	 * Sum of clip durations in milliseconds; null when that sum is zero, for example when no clip
	 * reports a duration.
	 */
	private final Long totalDuration;
	private final long creationTime;

	private VMNContentItemImpl(final VMNContentItemImpl.Builder builder) {
		super(builder.extensions);

		mgid = requireArgument("mgid", builder.mgid);
		appName = requireArgument("appName", builder.appName);
		// Missing builder values fall back to these defaults: COPPA compliant true, player config
		// "{}", a fresh random instance id and auth not required.
		coppaCompliant = withDefault(builder.coppaCompliant, true);
		playerConfig = withDefault(builder.playerConfig, "{}");
		instanceId = withDefault(builder.instanceId, randomUUID());
		authRequired = withDefault(builder.authRequired, false);

		title = builder.title;
		description = builder.description;
		// The lambdas defer the work: the string form wins, and otherwise the link object's
		// toString is used, or null when neither is set.
		link = withDefault(() -> builder.linkAsString, () -> builder.link == null ? null : builder.link.toString());
		type = builder.type;
		thumbnailUrl = withDefault(() -> builder.thumbnailUrlAsString, () -> builder.thumbnailUrl == null ? null : builder.thumbnailUrl.toString());

		// Copies the builder's list so later builder changes cannot alter this item; a null list
		// becomes empty and is rejected just below.
		clips = builder.clips == null ? Collections.emptyList() : new ArrayList<>(builder.clips);

		// Classification is checked in this order: live with DVR, then live without DVR, then an
		// explicit full-episode flag, then the clip count. For example, three non-live clips with
		// no full-episode flag give PLAYLIST, and one gives SINGLE_CLIP.
		if(clips.isEmpty()) {
			throw new IllegalArgumentException("Content item must contain at least one clip");
		} else if (clips.get(0).isLive() && clips.get(0).isDvr()) {
			contentType = Type.DVR;
		} else if (clips.get(0).isLive() && !clips.get(0).isDvr()) {
			contentType = Type.LIVESTREAM;
		} else if (builder.fullEpisode != null && builder.fullEpisode) {
			contentType = clips.size() > 1 ? Type.FULL_EPISODE : Type.MONOLITHIC_EPISODE;
		} else {
			contentType = clips.size() > 1 ? Type.PLAYLIST : Type.SINGLE_CLIP;
		}

		// Runs only after clips is assigned, because the indices and the total duration are
		// derived from it.
		totalDuration = populateIndices();
		creationTime = System.currentTimeMillis();
	}

	/**
	 * defaultReadObject restores clips and totalDuration, but the transient maps come back null.
	 * Fresh maps are therefore allocated before reindexing, and the returned duration is ignored
	 * because it was already restored.
	 */
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		clipsByMgid = new HashMap<>(1);
		clipsByPosition = new TreeMap<>();
		clipsByTimePosition = new TreeMap<>();
		clipTimePositions = new HashMap<>();
		populateIndices();
	}

	/**
	 * Each clip starts where the summed durations of the clips before it end. With durations 10s,
	 * unknown and 20s, the starts are 0, 10000 and 10000ms. The third clip then replaces the
	 * second under the shared key in both position-keyed maps.
	 */
	private Long populateIndices() {
		long duration = 0;
		for(VMNClip clip : clips) {
			clipsByMgid.put(clip.getMgid(), clip);
			clipsByPosition.put(absolutePosition(duration, MILLISECONDS), clip);
			final TimePosition t = TimePosition.add(getStartPosition(), duration, MILLISECONDS);
			clipsByTimePosition.put(t, clip);
			clipTimePositions.put(clip, t);
			// Seconds become rounded milliseconds, so 2.5s adds 2500; a clip without a duration
			// adds nothing.
			duration += clip.getExpectedDurationInSeconds().transform(f -> Math.round(f * 1000d)).orElse(0L);
		}
		return duration == 0L ? null : duration;
	}

	@Override
	public MGID getMgid() {
		return mgid;
	}

	@Override
	public TimePosition getStartPosition() {
		return TimePosition.ZERO;
	}

	@Override
	public Optional<Float> getExpectedDurationInSeconds() {
		// Converts the stored milliseconds back to seconds, so 90500 gives 90.5f; it is empty when
		// no total duration exists.
		return ofNullable(totalDuration).transform(d -> (float)d / 1000f);
	}

	@Override
	public UUID getInstanceId() {
		return instanceId;
	}

	@Override
	public Type getContentType() {
		return contentType;
	}

	@Override
	public String getAppName() {
		return appName;
	}

	@Override
	public String getPlayerConfig() {
		return playerConfig;
	}

	@Override
	public VMNClip getClip(final int index) {
		return clips.get(index);
	}

	@Override
	public VMNClip getClip(final MGID mgid) {
		final VMNClip clip = clipsByMgid.get(mgid);
		// An MGID not in the index is reported as an out-of-range index carrying that MGID.
		if(clip == null) throw new IndexOutOfBoundsException(mgid.toString());
		return clip;
	}

	@Override
	public VMNClip getClipContaining(final PlayheadPosition position) {
		// The playhead is first resolved against this item's timeline; a position inside no clip
		// throws.
		return clipContaining(toTimePosition(position, this)).orElseThrow(() -> new IndexOutOfBoundsException(position.toString()));
	}

	@Override
	public PlayheadPosition.Absolute getClipStartPosition(final VMNClip clip) {
		return PlayheadPosition.fromTimePosition(boundsFor(clip).start, this);
	}

	@Override
	public PlayheadPosition.Absolute getClipStartPosition(final int index) {
		return getClipStartPosition(clips.get(index));
	}

	@Override
	public List<VMNClip> getClips() {
		// Read-only view over the internal list; callers cannot add or remove clips.
		return Collections.unmodifiableList(clips);
	}

	@Override
	public int getClipIndex(final VMNClip clip) {
		final int index = indexOf(clip);
		// indexOf uses the clip's equals, so an equal clip that is not the same instance also
		// matches.
		if(index == -1) throw new IllegalArgumentException(String.format("Clip %s not found in content item %s", clip.getMgid(), getMgid()));
		return index;
	}

	@Override
	public NavigableMap<TimePosition, ? extends ClipDescriptor> getSegments() {
		return unmodifiableNavigableMap(clipsByTimePosition);
	}

	@Override
	public Optional<VMNClip> clipContaining(final TimePosition volatileTimePosition) {
		// A null position gives an empty result instead of a failed map lookup.
		Optional<TimePosition> candidateTimePosition = Optional.ofNullable(volatileTimePosition);
		// The clip starting at or before the position, provided the position lies before its end
		return candidateTimePosition
				.transform(clipsByTimePosition::floorEntry)
				.transform(Entry::getValue)
				.filter(clip -> is(volatileTimePosition).lessThan(boundsFor(clip).end));
	}

	@Override
	public TimeInterval boundsFor(final ClipDescriptor clip) {
		final TimePosition start = clipTimePositions.get(clip);
		if(start == null) {
			throw new IllegalArgumentException(String.format("Clip %s not found in content item %s", clip.getId(), getMgid()));
		} else {
			// A clip without a duration ends Float.MAX_VALUE seconds after its start, so in
			// practice it has no end. A clip starting at 10s with 5s gives [10s, 15s), and because
			// clipContaining compares with lessThan, 15s itself falls outside that clip.
			final TimePosition end = add(start, clip.getExpectedDurationInSeconds().orElse(Float.MAX_VALUE));
			return make(start, end);
		}
	}

	public int indexOf(final ClipDescriptor clip) {
		return clips.indexOf(clip);
	}

	@Override
	public Optional<Long> getDuration(final TimeUnit unit) {
		if(totalDuration == null) {
			return Optional.empty();
		} else {
			return Optional.of(unit.convert(totalDuration, MILLISECONDS));
		}
	}

	@Override
	public Optional<PlayheadPosition> getEndPosition() {
		// The last playable millisecond, one before the total: 30000ms gives 29999ms.
		return ofNullable(totalDuration).transform(duration -> absolutePosition(duration - 1, MILLISECONDS));
	}

	@Override
	public boolean isAuthRequired() {
		return authRequired;
	}

	@Override
	public boolean isLive() {
		//noinspection ConstantConditions
		return clips.get(0).isLive();
	}

	@Override
	public boolean isDvr() {
		//noinspection ConstantConditions
		return clips.get(0).isDvr();
	}

	@Override
	public boolean isSeekable() {
		// Only a live stream without DVR rejects seeking; every non-live type and every DVR stream
		// accepts it.
		return !isLive() || isDvr();
	}

	@Override
	public boolean isSegmented() {
		// The segmented flag comes from the content type enum, not from the clip count.
		return getContentType().segmented;
	}

	@Override
	public boolean isCOPPACompliant() {
		return coppaCompliant;
	}

	@Override
	public boolean isFullEpisode() {
		return getContentType() == Type.FULL_EPISODE || getContentType() == Type.MONOLITHIC_EPISODE;
	}

	@Override
	public boolean isPlaylist() {
		return getContentType() == Type.PLAYLIST;
	}

	@Override
	public boolean isAd() {
		return false;
	}

	@Override
	public Optional<String> getTitle() {
		return ofNullable(title);
	}

	@Override
	public String toVerboseString() {
		return this.getClass().getSimpleName() + "{" +
				"\nappName=" + appName +
				"\nmgid=" + mgid +
				"\nauthRequired=" + authRequired +
				"\nisCoppaCompliant=" + coppaCompliant +
				"\ninstanceId=" + instanceId +
				"\ncontentType=" + contentType +
				"\ntitle=" + title +
				"\nduration=" + totalDuration + "ms" +
				"\ncreationTime=" + new Date(creationTime) +
				"\nlink=" + link +
				"\nplaylistType=" + type +
				"\nthumbnailUrl=" + thumbnailUrl +
				'}';
	}

	@Override
	public String toString() {
		return String.format("VMNContentItemImpl(%s, %s, %s)", contentType, mgid, instanceId.toString());
	}

	/**
	 * Clips, instance id and type are ignored, so two items built with the same MGID and app name
	 * compare equal even though their random instance ids differ.
	 */
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof VMNContentItemImpl)) return false;

		VMNContentItemImpl that = (VMNContentItemImpl) o;

		if (!mgid.equals(that.mgid)) return false;

		//noinspection SimplifiableIfStatement
		if (!appName.equals(that.appName)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = mgid.hashCode();
		result = 31 * result + appName.hashCode();
		return result;
	}

	public static class Builder extends VMNContentItem.Builder
	{
		/**
		 * Constructs a {@link VMNContentItemImpl.Builder} for the given MGID and application name.
		 *
		 * @param mgid the MGID of the episode
		 * @param appname the name of the application
		 */
		public Builder (MGID mgid, String appname) { super(mgid, appname); }
		/**
		 * The constructor validates mgid and appName through requireArgument and throws
		 * IllegalArgumentException when no clips were supplied.
		 */
		@Override
		public final VMNContentItemImpl build() throws RuntimeException {
			return new VMNContentItemImpl(this);
		}
	}
}
