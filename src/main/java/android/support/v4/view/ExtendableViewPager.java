/*
 * Widens ViewPager's package-private members to protected so that subclasses outside
 * android.support.v4.view can override and call them. It compiles only because it shares that
 * package, so moving it breaks every override. Each override just forwards to super. The static
 * helpers read or write fields of ItemInfo, LayoutParams and SavedState for subclasses, which pass
 * items in as plain Object.
 */
package android.support.v4.view;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

/**
 * The project's bridge to the support library's ViewPager (not a library class): it sits in
 * ViewPager's package to hand its package-private members on, as protected ones, to subclasses in
 * other packages.
 */
public abstract class ExtendableViewPager extends ViewPager {

    public ExtendableViewPager(Context context) {
        super(context);
    }

    public ExtendableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An override may widen access from package-private to protected. This abstract class adds no
     * behavior, so subclasses chain here to reach ViewPager's own code.
     */
    @Override
    protected void initViewPager() {
        super.initViewPager();
    }

    @Override
    protected void smoothScrollTo(int x, int y, int velocity) {
        super.smoothScrollTo(x, y, velocity);
    }

    @Override
    protected void dataSetChanged() {
        super.dataSetChanged();
    }

    @Override
    protected void populate() {
        super.populate();
    }

    @Override
    protected void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        super.setCurrentItemInternal(item, smoothScroll, always);
    }

    @Override
    protected void setCurrentItemInternal(int item, boolean smoothScroll, boolean always, int velocity) {
        super.setCurrentItemInternal(item, smoothScroll, always, velocity);
    }

    @Override
    protected float distanceInfluenceForSnapDuration(float f) {
        return super.distanceInfluenceForSnapDuration(f);
    }

    /** The page object of one of ViewPager's items (its mItems entries). */
    protected static Object itemObject(Object itemInfo) {
        // This is a cast, so any argument that is not an ItemInfo throws ClassCastException.
        return ((ItemInfo) itemInfo).object;
    }

    protected static int itemPosition(Object itemInfo) {
        return ((ItemInfo) itemInfo).position;
    }

    /**
     * Changes the passed ItemInfo in place rather than a copy of it.
     */
    protected static void setItemPosition(Object itemInfo, int position) {
        ((ItemInfo) itemInfo).position = position;
    }

    protected static float itemOffset(Object itemInfo) {
        return ((ItemInfo) itemInfo).offset;
    }

    protected static float itemWidthFactor(Object itemInfo) {
        return ((ItemInfo) itemInfo).widthFactor;
    }

    /**
     * Mutates the passed LayoutParams in place.
     */
    protected static void resetWidthFactor(LayoutParams layoutParams) {
        layoutParams.widthFactor = 0.f;
    }

    protected static int savedPosition(SavedState state) {
        return state.position;
    }

    protected static Parcelable savedAdapterState(SavedState state) {
        return state.adapterState;
    }

    protected static ClassLoader savedClassLoader(SavedState state) {
        return state.loader;
    }
}
