/*
 * Adapts provider items to grid cells that each show the provider's picker logo through
 * ImageLoader. Each cell's ImageView is cached in a ViewHolder stored as the view tag, so recycled
 * cells skip the lookup. The logo size depends on how many providers the adapter holds and on the
 * picker type. Fewer providers get larger logos.
 */
package com.quadafen.android.tveauthcomponent.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.quadafen.android.tveauthcomponent.core.R;
import com.quadafen.android.tveauthcomponent.model.MvpdExt;

import java.util.List;

public class TveGridAdapter extends ArrayAdapter<TveListItem> {

    /**
     * The picker type only changes logo heights when there are seven to nine providers.
     */
    public enum PickerType {
        TABLET,
        LANDSCAPE,
        PHONE
    }

    private LayoutInflater mInflater;
    private final int resource;
    private PickerType pickerType;
    private final List<TveListItem> items;
    /**
     * The item list is kept to read the total count when sizing logos; it is the same list given
     * to ArrayAdapter.
     */
    public TveGridAdapter(Context context, int resource, List<TveListItem> items, PickerType pickerType) {
        super(context, resource, items);
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.resource = resource;
        this.pickerType = pickerType;
        this.items = items;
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

        // A recycled view already carries its holder, so findViewById runs only for newly inflated
        // cells.
        ViewHolder holder  = (ViewHolder) v.getTag();
        if (holder == null) {
            // provider logo
            holder = new ViewHolder();
            holder.mvpdLogoTv = (ImageView) v.findViewById(R.id.tve_mvpd_logo);
            v.setTag(holder);
        }
        final MvpdExt mvpdExt = mvpd.getMvpdExt();
        // The size comes from the total provider count, not the position. One to six providers get
        // width 1.5× and height 1.33× the grid item dimensions; a 100 px dimension gives 150 by
        // 133. Seven or eight providers only change the height: 1.5× on tablet or landscape and
        // 1.33× on phone. Nine providers enlarge only phone heights. Ten or more providers keep
        // the layout's size.
        if (mvpdExt != null && holder.mvpdLogoTv != null) {

            // Enlarge the logos when only a few providers are shown
            switch (items.size()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                        holder.mvpdLogoTv.getLayoutParams().width = (int)(1.5*getContext().getResources().getDimension(R.dimen.tve_picker_grid_item_width));
                        holder.mvpdLogoTv.getLayoutParams().height = (int)(1.33*getContext().getResources().getDimension(R.dimen.tve_picker_grid_item_height));
                    break;
                case 7:
                case 8:
                        if(pickerType == PickerType.TABLET || pickerType == PickerType.LANDSCAPE) {
                            holder.mvpdLogoTv.getLayoutParams().height = (int)(1.5*getContext().getResources().getDimension(R.dimen.tve_picker_grid_item_height));
                        } else {
                            holder.mvpdLogoTv.getLayoutParams().height = (int)(1.33*getContext().getResources().getDimension(R.dimen.tve_picker_grid_item_height));
                        }
                    break;
                case 9:
                        if(pickerType != PickerType.TABLET && pickerType != PickerType.LANDSCAPE) {
                            holder.mvpdLogoTv.getLayoutParams().height = (int)(1.33*getContext().getResources().getDimension(R.dimen.tve_picker_grid_item_height));
                        }
                    break;
                default:
                    break;
            }

            ImageLoader.getInstance().displayImage(mvpdExt.getPickerLogoUrl(), holder.mvpdLogoTv);
            // The content description is built from the provider id rather than its display name.
            holder.mvpdLogoTv.setContentDescription("TVE " + mvpdExt.getId() + " Logo");
        }
        return v;
    }

    /**
     * Holds the logo view found once per inflated cell.
     */
    static class ViewHolder {
        ImageView mvpdLogoTv;
    }

}
