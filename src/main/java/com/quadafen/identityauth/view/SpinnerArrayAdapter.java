/*
 * Adapter that shows a fixed String array in a Spinner, using one item layout for both the closed
 * spinner and its drop-down list. Row views are reused through a holder kept in each view's tag.
 */
package com.quadafen.identityauth.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quadafen.identityauth.R;

class SpinnerArrayAdapter extends BaseAdapter {

    private String[] stringArray;

    LayoutInflater inflater;

    SpinnerArrayAdapter(Context context, String[] stringArray) {
        inflater = LayoutInflater.from(context);
        this.stringArray = stringArray;
    }

    public int getCount() {
        return stringArray.length;
    }

    public Object getItem(int pos) {
        return stringArray[pos];
    }


    public long getItemId(int position) {
        // Ids are simply the positions 0 to length-1.
        return position;
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        return getViewHelper(position, convertView, parent, false);
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getViewHelper(position, convertView, parent, true);
    }

    /**
     * A row is inflated only when there is no view to reuse. A recycled view already carries its
     * ListContent in its tag, so the TextView lookup happens once per view.
     */
    View getViewHelper(int position, View convertView, ViewGroup parent, boolean isDropDownView) {
        ListContent holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.vip_dialog_spinner_item, null);
            holder = new ListContent();
            holder.textView = (TextView) convertView.findViewById(R.id.spinner_item_textview);
            convertView.setTag(holder);
        } else {
            holder = (ListContent) convertView.getTag();
        }

        // String concatenation shows a null array entry as the text null.
        holder.textView.setText("" + stringArray[position]);
        return convertView;
    }

    static class ListContent {
        TextView textView;
    }
}
