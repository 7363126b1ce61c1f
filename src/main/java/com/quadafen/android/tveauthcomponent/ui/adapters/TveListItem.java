/*
 * Wraps a non-null MvpdExt for the provider adapters and orders items by display name.
 */
package com.quadafen.android.tveauthcomponent.ui.adapters;

import com.quadafen.android.tveauthcomponent.model.MvpdExt;

public class TveListItem implements Comparable {
    private final MvpdExt mvpd;

    public TveListItem(MvpdExt mvpd) {

        if (mvpd == null) {
            throw new NullPointerException("mvpd == null");
        }

        this.mvpd = mvpd;
    }

    public MvpdExt getMvpdExt() {
        return mvpd;
    }

    @Override
    public int compareTo(Object another) {
        // Compares display names with case-sensitive String ordering; the other object must be a
        // TveListItem.
        return mvpd.getDisplayName().compareTo(((TveListItem) another).mvpd.getDisplayName());
    }

}
