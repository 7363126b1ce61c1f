/*
 * Copies the first list's specs and then the second's into a new ArrayList sized to their combined
 * length, leaving both input lists unchanged.
 */
package com.obvitro.blue.ui.contentblocks.utils;

import com.obvitro.olmec.rest.models.NickImageSpec;

import java.util.ArrayList;
import java.util.List;

public class CombineHeaderImageSpecsListCreator {

    public List<NickImageSpec> create(List<NickImageSpec> firstPart, List<NickImageSpec> secondPart) {
        List<NickImageSpec> imageSpecs = new ArrayList<>(firstPart.size() + secondPart.size());
        imageSpecs.addAll(firstPart);
        imageSpecs.addAll(secondPart);
        return imageSpecs;
    }
}
