/*
 * Abstract ViewPager adapter that is also a ViewPager.OnPageChangeListener, giving subclasses a
 * Context and a cycle limit read from resources.
 */
package com.obvitro.olmec.ui.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;

import com.obvitro.olmec.R;
import android.support.v4.view.ViewPager;

public abstract class NickCarouselAdapter
        extends PagerAdapter
        implements ViewPager.OnPageChangeListener {
    protected final Context context;
    protected final int maxCycles;

    public NickCarouselAdapter(Context context) {
        this.context = context;
        // The limit is read once here, and a null context throws NullPointerException.
        maxCycles = context.getResources().getInteger(R.integer.nick_carousel_max_cycles);
    }
}
