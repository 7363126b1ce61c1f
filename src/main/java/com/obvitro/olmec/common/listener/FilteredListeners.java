package com.obvitro.olmec.common.listener;

import android.view.View;

import com.google.common.base.Preconditions;

/**
 * This helper class contains methods for wrapping listener objects in another type of listener that
 * runs before the inner listener and can throttle whether or not the inner listener should continue
 * running.
 */
public class FilteredListeners {

    /**
     * Filters {@code filteredListener} using a {@code filter}.
     * @param filter indicates whether the {@code filteredListener} should be run
     * @param filteredListener the listener that should be run if {@code filter} returns {@code true}
     * @return the wrapper listener
     */
    public static View.OnClickListener onClickWhen(final Filter filter, final View.OnClickListener filteredListener) {
        // A null argument fails here, when the listener is wrapped, rather than later on a click.
        Preconditions.checkArgument(filter != null, "filter cannot be null");
        Preconditions.checkArgument(filteredListener != null, "filteredListener cannot be null");
        return view -> {
            // The filter is checked again on every click, so its answer can change between clicks.
            if (filter.isValid()) {
                filteredListener.onClick(view);
            }
        };
    }

    /**
     * Defines an interface which determines whether or not the inner listener will be run
     */
    public interface Filter {
        /**
         * Called to determine whether the inner listener should continue. If this method returns false,
         * the listener will not proceed.
         * @return whether or not the inner listener should continue running
         */
        boolean isValid();
    }

}
