/*
 * Combines provider lists. MvpdExt entries from the marker list are matched by id, ignoring case,
 * against Mvpd entries, filled in from them and kept; entries that have Elvis fields are treated
 * as special and skip the matching. mergePickerLists builds the picker list this way, then tops it
 * up with currently authorized providers through fillFromSecondaryList, which caps the result at
 * 12. findProviderById is the case-insensitive lookup the capping step relies on.
 */
package com.quadafen.android.tveauthcomponent.utils;

import android.util.Log;

import com.adobe.adobepass.accessenabler.models.Mvpd;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ProviderUtils {
    public static final String TAG = ProviderUtils.class.getSimpleName();

    private ProviderUtils() {
    }

    /**
     * Scans the list and returns the first id match, ignoring case, or logs a warning and returns
     * null. Null arguments throw IllegalArgumentException. An entry whose id is null never
     * matches.
     */
    public static MvpdExt findProviderById(String id, List<MvpdExt> list) {
        if (id == null) {
            throw new IllegalArgumentException("Provider id must not be null.");
        }

        if (list == null) {
            throw new IllegalArgumentException("List must not be null.");
        }

        for (MvpdExt mvpd : list) {
            if (id.equalsIgnoreCase(mvpd.getId())) {
                return mvpd;
            }
        }

        Log.w(TAG, "Provider with such id was not found");

        return null;
    }

    /**
     * Keeps input order. A null list throws NullPointerException from the loop.
     */
    public static List<MvpdExt> getSpecialProviders(List<MvpdExt> providers) {
        List<MvpdExt> specialProviders = new ArrayList<>();

        for (MvpdExt provider : providers) {
            if (provider.getElvisFields() != null) {
                specialProviders.add(provider);
            }
        }

        return specialProviders;
    }

    /**
     * Calls updateWithMvpd on each matched marker entry, so the caller's objects are modified in
     * place, not copied.
     */
    public static List<MvpdExt> mergeLists(List<Mvpd> adobeProviders, List<MvpdExt> markerProviders,
                                           boolean addAllSpecialProviders) {
        List<MvpdExt> mergedProviders = new LinkedList<>();

        if (adobeProviders == null || markerProviders == null) {
            throw new IllegalArgumentException("both adobe list and whitelist are required.");
        }

        for (MvpdExt markerProvider : markerProviders) {
            boolean isSpecialProvider = markerProvider.getElvisFields() != null;

            // A non-special entry is added once for each Mvpd with the same id, so it is left out
            // when adobeProviders has no such id.
            if (!isSpecialProvider) {
                for (Mvpd adobeProvider : adobeProviders) {
                    if (markerProvider.getId().equalsIgnoreCase(adobeProvider.getId())) {
                        markerProvider.updateWithMvpd(adobeProvider);
                        mergedProviders.add(markerProvider);
                    }
                }
            } else if (addAllSpecialProviders && markerProvider.getElvisFields().isActive()) {
                // A special entry is added only when addAllSpecialProviders is set and its Elvis
                // fields report active.
                mergedProviders.add(markerProvider);
            }

            // Independently of the matching above, an entry is also appended when its standard is
            // non-empty and not equal, ignoring case, to the excluded literal. A null or empty
            // standard adds nothing at this step.
            boolean addProvider = markerProvider.getStandard() != null && !markerProvider.getStandard().isEmpty()
                    && !markerProvider.getStandard().equalsIgnoreCase("AdobeIntl");
            if (!addProvider) {
                continue;
            }

            mergedProviders.add(markerProvider);
        }

        return mergedProviders;
    }

    public static List<MvpdExt> mergePickerLists(List<Mvpd> adobePickerList, List<MvpdExt> markerPickerList,
                                                 List<MvpdExt> markerCurrentlyAuthorizedList, boolean addAllSpecialProviders) {
        // The main list is merged first. The authorized list is merged against the same Mvpd list
        // only when it is non-null, and it then only fills free slots.
        List<MvpdExt> resultList = mergeLists(adobePickerList, markerPickerList, addAllSpecialProviders);
        List<MvpdExt> currentlyAuthorizedList;
        if (markerCurrentlyAuthorizedList != null) {
            currentlyAuthorizedList = mergeLists(adobePickerList, markerCurrentlyAuthorizedList, addAllSpecialProviders);
            resultList = fillFromSecondaryList(resultList, currentlyAuthorizedList);
        }
        return resultList;
    }

    /**
     * @param mainList - primary list
     * @param additionalList - source of items to fill in mainList
     * @return mainList + items from additionalList which are missed in mainList but the amount of items no more than max displayed size
     */
    public static List<MvpdExt> fillFromSecondaryList(List<MvpdExt> mainList, List<MvpdExt> additionalList) {
        // A null mainList returns null. The result is always a new list, even when nothing is
        // added.
        List<MvpdExt> resultLise = null;
        if (mainList != null) {
            resultLise = new ArrayList<>(mainList);
            // at most 12 providers are displayed
            int amountOfAvailableSlots = 12 - mainList.size();
            // Example: 10 main entries leave 2 slots, so at most the first 2 additional entries
            // whose ids are not in mainList are appended. With 12 or more main entries, the copy
            // is returned unchanged. An additional entry with a null id makes findProviderById
            // throw.
            if (amountOfAvailableSlots > 0 && additionalList != null) {
                for (MvpdExt additionalItem : additionalList) {
                    String additionalItemId = additionalItem.getId();
                    MvpdExt found = findProviderById(additionalItemId, mainList);
                    if (found == null) {
                        resultLise.add(additionalItem);
                        amountOfAvailableSlots--;
                        if (amountOfAvailableSlots == 0) {
                            break;
                        }
                    }
                }
            }
        }
        return resultLise;
    }
}
