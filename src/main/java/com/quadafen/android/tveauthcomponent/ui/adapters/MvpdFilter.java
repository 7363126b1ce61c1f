/*
 * Filters a TveListAdapter's providers by a typed prefix. An item matches when its display name,
 * any of its comma-separated alternative names, or any piece CommonUtils.splitNameForFilter
 * returns for those starts with the prefix. Case is ignored using the default locale. The list
 * searched is the adapter's list captured at construction. publishResults replaces the adapter's
 * list with the matches and notifies it.
 */
package com.quadafen.android.tveauthcomponent.ui.adapters;

import android.widget.Filter;

import com.quadafen.android.tveauthcomponent.model.MvpdExt;
import com.quadafen.android.tveauthcomponent.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MvpdFilter extends Filter {

    private TveListAdapter mAdapter;
    private List<TveListItem> mOriginalValues;

    private boolean isUSAProvidersList = false;

    public MvpdFilter(TveListAdapter mvpdAdapter, boolean isUSAProvidersList) {
        mAdapter = mvpdAdapter;
        this.isUSAProvidersList = isUSAProvidersList;
        mOriginalValues = mAdapter.getObjects();
    }

    @Override
    protected FilterResults performFiltering(CharSequence prefix) {
        final FilterResults results = new FilterResults();
        List<TveListItem> filtered = new ArrayList<>();

        // A null or empty prefix yields a copy of the whole captured list, and the loop below is
        // skipped for these.
        if (prefix == null || prefix.length() == 0 || prefix.equals(" ")) {
            filtered = new ArrayList<>(mOriginalValues);
        }

        if (prefix != null && prefix.length() >= 1) {
            for (TveListItem mvpd : mOriginalValues) {
                if (mvpd != null) {
                    MvpdExt mvpdExt = mvpd.getMvpdExt();
                    String displayName = mvpdExt.getDisplayName();
                    String altName = mvpdExt.getAltName();
                    List<String> altNames = new ArrayList<>();
                    if (altName != null) {
                        String altNameSplitter = ", ";
                        // Splits only on comma followed by a space: "TWC, Spectrum" gives "TWC"
                        // and "Spectrum", while "TWC,Spectrum" stays a single name.
                        altNames = Arrays.asList(altName.split(altNameSplitter));
                    }
                    List<String> candidates = new ArrayList<>();

                    if(displayName != null) {
                        candidates.add(displayName);
                        candidates.addAll(CommonUtils.splitNameForFilter(displayName));
                    }
                    if (altNames.size() > 0) {
                        candidates.addAll(altNames);
                        for (String name : altNames) {
                            candidates.addAll(CommonUtils.splitNameForFilter(name));
                        }
                    }

                    // The loop stops at the first matching candidate, so each item is added at
                    // most once. With the alternative names "TWC, Spectrum", the prefix "spe"
                    // matches through "Spectrum".
                    for (String candidate : candidates) {
                        if (candidate.toLowerCase(Locale.getDefault())
                                .startsWith(prefix.toString().toLowerCase(Locale.getDefault()))) {
                            filtered.add(mvpd);
                            break;
                        }
                    }
                }
            }
        }

        results.values = filtered;
        results.count = filtered.size();

        return results;
    }

    @Override
    protected void publishResults(CharSequence prefix, FilterResults results) {
        // An empty result invalidates the adapter's data; any other result signals a plain data
        // change.
        mAdapter.setObjects((List<TveListItem>) results.values);
        if (results.count > 0) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetInvalidated();
        }
    }
}
