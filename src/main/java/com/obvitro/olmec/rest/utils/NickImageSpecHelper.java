/*
 * Builds sized image URIs from image specs and picks the spec whose aspect ratio best fits a
 * requested one. The composite method first selects a spec with fromListWithAspectRatio, then
 * passes the optional result to parseOptionalURIWithSize. That method appends width and height
 * query parameters to the base URI plus the spec's path. The dimension checks throw
 * IllegalArgumentException for zero or negative sizes.
 */
package com.obvitro.olmec.rest.utils;

import android.net.Uri;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.obvitro.olmec.rest.models.NickImageAspectRatio;
import com.obvitro.olmec.rest.models.NickImageSpec;

import java.util.List;

public class NickImageSpecHelper {

    public Uri parseURIWithHeight(String baseUri, NickImageSpec nickImageSpec, int height) {
        Preconditions.checkArgument(height > 0, "Height must be greater than 0!");
        return Uri.parse(baseUri + nickImageSpec.path() + "?height=" + height);
    }

    public Uri parseURIWithWidth(String baseUri, NickImageSpec nickImageSpec, int width) {
        Preconditions.checkArgument(width > 0, "Width must be greater than 0!");
        return Uri.parse(baseUri + nickImageSpec.path() + "?width=" + width);
    }

    public Uri parseURIWithSize(String baseUri, NickImageSpec nickImageSpec, int width, int height) {
        Preconditions.checkArgument(width > 0, "Width must be greater than 0!");
        Preconditions.checkArgument(height > 0, "Height must be greater than 0!");
        return Uri.parse(baseUri + nickImageSpec.path() + "?width=" + width + "&height=" + height);
    }

    public Optional<Uri> parseOptionalUriFromListWithAspectRatioAndSize(String baseUri, List<NickImageSpec> imageSpecList, NickImageAspectRatio aspectRatio, int width, int height) {
        Optional<NickImageSpec> imageSpec = fromListWithAspectRatio(imageSpecList, aspectRatio);
        return parseOptionalURIWithSize(baseUri, imageSpec, width, height);
    }

    public Optional<Uri> parseOptionalURIWithSize(String baseUri, Optional<NickImageSpec> imageSpec, int width, int height) {
        if (!imageSpec.isPresent()) {
            return Optional.absent();
        }

        return Optional.of(parseURIWithSize(baseUri, imageSpec.get(), width, height));
    }

    public Optional<NickImageSpec> fromListWithAspectRatio(List<NickImageSpec> imageSpecList, NickImageAspectRatio aspectRatio) {
        // Tracks the smallest absolute difference between ratio values seen so far; an exact enum
        // match returns at once without checking the rest.
        float dissonance = Float.MAX_VALUE;
        NickImageSpec closest = null;

        for (NickImageSpec spec : imageSpecList) {
            if (spec.aspectRatio() == aspectRatio) {
                return Optional.of(spec);
            } else {
                // Example: a target of 1.78 with specs at 1.33 and 1.5 gives spacings 0.45 and
                // 0.28, so 1.5 is kept. Ties keep the earlier spec because the comparison is
                // strict.
                float spacing = Math.abs(aspectRatio.value() - spec.aspectRatio().value());
                if (dissonance > spacing) {
                    dissonance = spacing;
                    closest = spec;
                }
            }
        }

        // An empty list leaves closest null, which gives absent.
        return Optional.fromNullable(closest);
    }

    public List<NickImageSpec> findImageListWithAspectRatio(NickImageAspectRatio aspectRatio, List<List<NickImageSpec>> specs) {
        for (List<NickImageSpec> nickImageSpecs : specs) {
            for(NickImageSpec spec: nickImageSpecs) {
                if (spec.aspectRatio() == aspectRatio) {
                    return nickImageSpecs;
                }
            }
        }
        // Falls back to the last group when no group holds the exact ratio; an empty outer list
        // makes get(-1) throw IndexOutOfBoundsException.
        return specs.get(specs.size() - 1);
    }

    public NickImageSpec maxResolution(NickImageSpec lhs, NickImageSpec rhs) {
        // Compares pixel areas (width times height); when the areas are equal, rhs is returned.
        if (lhs.width() * lhs.height() > rhs.width() * rhs.height()) {
            return lhs;
        } else {
            return rhs;
        }
    }

}
