/*
 * Backs the provider list with a filterable, alphabetically sectioned adapter that shows each
 * provider's display name. It keeps its own current list, which MvpdFilter replaces through
 * setObjects. getItem and getCount read from that list. The section tables are built once in the
 * constructor from the first letter of each display name, so they keep describing the list given
 * at construction even after filtering.
 */
package com.quadafen.android.tveauthcomponent.ui.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.quadafen.android.tveauthcomponent.core.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TveListAdapter extends ArrayAdapter<TveListItem> implements Filterable, SectionIndexer {
    private LayoutInflater mInflater;
    protected int resource;
    /**
     * Starts as the list given to the constructor; setObjects replaces only this field, and
     * getItem and getCount are overridden to read it.
     */
    private List<TveListItem> mObjects;

    private boolean isUSAProvidersList = false;

    /**
     * alphaIndexer maps each uppercase first letter to the first position that has it, and
     * positionToIndexMap maps every position to its letter.
     */
    private HashMap<String, Integer> alphaIndexer;
    private String[] sections;
    private SparseArray<String> positionToIndexMap;

    static class ViewHolder {
        TextView providerTitle;
    }

    public TveListAdapter(Context context, int resource, List<TveListItem> mvpds, boolean isUSAProvidersList) {
        super(context, resource, mvpds);
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resource = resource;
        this.mObjects = mvpds;
        this.isUSAProvidersList = isUSAProvidersList;

        alphaIndexer = new HashMap<>();
        positionToIndexMap = new SparseArray<>();

        // Every display name here must be non-null and non-empty. For "Cox", "Comcast", "Dish",
        // the tables give C→0 and D→2, and positions 0 and 1 map to C and 2 to D. In an unsorted
        // list a letter points at its first occurrence.
        for (int i = 0; i < mObjects.size(); i++) {
            String mvpdName = mObjects.get(i).getMvpdExt().getDisplayName();
            String ch = Character.toString(mvpdName.charAt(0)).toUpperCase(Locale.getDefault());

            if (!alphaIndexer.containsKey(ch))
                alphaIndexer.put(ch, i);

            positionToIndexMap.put(i, ch);
        }

        ArrayList<String> sectionList = new ArrayList<>(alphaIndexer.keySet());
        // Sections are ordered by natural String order of the uppercase letters, which
        // getPositionForSection and getSectionForPosition both rely on.
        Collections.sort(sectionList);
        sections = new String[sectionList.size()];
        sectionList.toArray(sections);

    }

    public void setObjects(List<TveListItem> objects) {
        mObjects = objects;
    }

    public List<TveListItem> getObjects() {
        return mObjects;
    }

    @Override
    public TveListItem getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TveListItem mvpd = getItem(position);

        final View v;
        if (convertView == null) {
            v = mInflater.inflate(resource, parent, false);
        } else {
            v = convertView;
        }

        ViewHolder holder  = (ViewHolder) v.getTag();
        if (holder == null) {
            // provider title
            holder = new ViewHolder();
            holder.providerTitle = (TextView) v.findViewById(R.id.tve_mvpd_display_name);
            v.setTag(holder);
        }

        if (holder.providerTitle != null && mvpd != null) {
            holder.providerTitle.setText(mvpd.getMvpdExt().getDisplayName());
        }

        return v;
    }

    // SectionIndexer
    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections are clamped. Zero or below gives position 0, and values past the
        // end use the last section. With sections [C, D], section 5 becomes 1 and returns position
        // 2.
        if (section <= 0) {
            return 0;
        }
        if (section >= sections.length) {
            section = sections.length - 1;
        }
        return alphaIndexer.get(sections[section]);
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position missing from the map yields a null letter, which matches no section, so
        // section 0 is returned.
        String id = positionToIndexMap.get(position);

        int retVal = 0;
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].equalsIgnoreCase(id)) {
                retVal = i;
                break;
            }
        }

        return retVal;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on each call, and it captures whatever list the adapter holds at
        // that moment.
        Filter mvpdFilter = new MvpdFilter(this, isUSAProvidersList);

        return mvpdFilter;
    }
}
