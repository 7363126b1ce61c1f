/*
 * Turns one JSON node of the remote animation list into a FlumpAnimationInfo. The result is absent
 * when the node has no id, has no gspLocation, or its predicateList lacks "flump-large". Image
 * nodes are passed to the Gson context given at construction, so whatever Image deserializer that
 * context uses decides their shape.
 */
package com.obvitro.olmec.media.flump.managing.http.parsers;

import com.google.common.base.Optional;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvitro.olmec.media.flump.models.FlumpAnimation;
import com.obvitro.olmec.media.flump.models.FlumpAnimationInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FlumpAnimationInfoParser {
	/**
	 * Used to deserialize each image node through the caller's Gson setup.
	 */
	private final JsonDeserializationContext context;
	
	public FlumpAnimationInfoParser(JsonDeserializationContext context) {
		this.context = context;
	}
	
	/**
	 * Parses provided json producing an instance of {@link FlumpAnimationInfo}
	 *
	 * @param jsonObject jsonObject to be processed
	 * @param remoteIndex node index in the array retrieved from remote HTTP source
	 * @return {@link com.google.common.base.Optional}<FlumpAnimationInfo>.
	 */
	public Optional<FlumpAnimationInfo> parseFlumpAnimationInfo(JsonObject jsonObject, int remoteIndex) {
		FlumpAnimationInfo.Builder builder = FlumpAnimationInfo.builder();

		JsonElement jsonId = jsonObject.get("id");
		if (jsonId == null) {
			return Optional.absent();
		}

		builder.id(jsonId.getAsString());

		JsonElement jsonTitle = jsonObject.get("title");
		// A missing title becomes "" because the builder rejects a null title.
		builder.title(jsonTitle != null ? jsonTitle.getAsString() : "");

		// Predicates are gathered first because further down they decide whether the node is kept
		// at all.
		List<String> predicates = new ArrayList<String>();
		JsonElement jsonPredicates = jsonObject.get("predicateList");
		if (jsonPredicates != null) {
			for (JsonElement predicate: jsonPredicates.getAsJsonArray()) {
				predicates.add(predicate.getAsString());
			}
		}

		List<FlumpAnimation.Image> images = new ArrayList<FlumpAnimation.Image>();
		JsonElement jsonImages = jsonObject.get("images");
		if (jsonImages != null) {
			Iterator<JsonElement> jsonImagesIterator = jsonImages.getAsJsonArray().iterator();
			while (jsonImagesIterator.hasNext()) {
				JsonElement jsonImage = jsonImagesIterator.next();
				FlumpAnimation.Image image = context.<FlumpAnimation.Image>deserialize(jsonImage, FlumpAnimation.Image.class);
				images.add(image);
			}
		}
		builder.images(images);

		// A node is built only if it has both a gspLocation and a "flump-large" predicate. For
		// example, gspLocation "shows/x" gives the location "shows/x/flump-large". remoteIndex is
		// set only in this branch, so building anywhere else would fail for missing properties.
		JsonElement jsonLocation = jsonObject.get("gspLocation");
		if (jsonLocation != null) {
			String location = jsonLocation.getAsString();
            if (canSetupLocation(predicates)) {
				builder.remoteIndex(remoteIndex)
						.location(location + "/flump-large")
						.images(images);

                return Optional.of(builder.build());
            }
		}
		
		return Optional.absent();
	}

    /**
     * This is an exact, case-sensitive match against the list entries.
     */
    private static boolean canSetupLocation(List<String> predicates) {
        return	predicates.contains("flump-large");
    }
}
