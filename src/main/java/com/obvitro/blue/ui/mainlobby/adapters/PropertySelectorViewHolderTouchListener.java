package com.obvitro.blue.ui.mainlobby.adapters;

import android.view.View;

/**
 * An OnTouchListener to be used when property selector items are touched.
 */
public interface PropertySelectorViewHolderTouchListener extends View.OnTouchListener {

}
