/*
 * Extends ViewPager so that settling scrolls finish within one second and, when the device year is
 * after 2012, a strong fling can move several pages at once. It also re-implements data-set
 * changes, state restore and the offscreen limit. initViewPager looks up ViewPager's private
 * fields and methods by name once and keeps the handles in instance fields, and every other
 * override reads and writes the superclass state through them. When a drag ends, onTouchEvent asks
 * determineTargetPage for the target page, which may in turn use calculateFinalPage, and then
 * hands that page to setCurrentItemInternal. Reflection access failures are logged rather than
 * thrown: onTouchEvent then returns false and determineTargetPage returns page 0.
 */
package com.obvitro.olmec.ui.views;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ExtendableViewPager;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.VelocityTrackerCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.obvitro.olmec.common.logging.NLog;
import com.obvitro.olmec.device.Device;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import timber.log.Timber;

/**
 * Overrides package-private ViewPager methods, which ExtendableViewPager hands on as protected
 * ones. Private superclass state is reached by reflection. Each handle below is looked up by
 * name on ViewPager and stays null if that member is renamed or removed.
 */
public class NickVelocityViewPager extends ExtendableViewPager {

    /**
     * Used only in initViewPager, to read the device year once.
     */
    private Device deviceInfo;
    /**
     * Compared with 2012 in determineTargetPage to choose between the single-page and the
     * multi-page fling rule.
     */
    private int deviceYear;

    private Field COMPARATOR_FIELD;
    private Field mOffscreenPageLimitField;
    private Field mScrollerField;
    private Field mExpectedAdapterCountField;
    private Field mItemsField;
    private Field mRestoredAdapterStateField;
    private Field mRestoredClassLoaderField;
    private Field mRestoredCurItemField;
    private Field mMaximumVelocityField;
    private Field mFlingDistanceField;
    private Field mMinimumVelocityField;
    private Field mFakeDraggingField;
    private Field mVelocityTrackerField;
    private Field mActivePointerIdField;
    private Field mLastMotionXField;
    private Field mInitialMotionXField;
    private Field mPopulatePendingField;
    private Field mIsBeingDraggedField;

    private Method setScrollingCacheEnabledMethod;
    private Method completeScrollMethod;
    private Method setScrollStateMethod;
    private Method getClientWidthMethod;
    private Method infoForCurrentScrollPositionMethod;
    private Method endDragMethod;
    private Method resetTouchMethod;

    public NickVelocityViewPager(Context context) {
        super(context);
    }

    public NickVelocityViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Initializes private fields and methods for later use.
     */
    @Override
    protected void initViewPager() {
        // The handles below are instance fields filled only here, so any override that runs before
        // this point would see null handles.
        super.initViewPager();
        deviceInfo = new Device();
        deviceYear = deviceInfo.getYear(getContext());
        // COMPARATOR is read by dataSetChanged to re-sort the item list by position.
        COMPARATOR_FIELD = getDeclaredField("COMPARATOR");
        mOffscreenPageLimitField = getDeclaredField("mOffscreenPageLimit");
        mScrollerField = getDeclaredField("mScroller");
        mExpectedAdapterCountField = getDeclaredField("mExpectedAdapterCount");
        mItemsField = getDeclaredField("mItems");
        mRestoredAdapterStateField = getDeclaredField("mRestoredAdapterState");
        mRestoredClassLoaderField = getDeclaredField("mRestoredClassLoader");
        mRestoredCurItemField = getDeclaredField("mRestoredCurItem");
        mMaximumVelocityField = getDeclaredField("mMaximumVelocity");
        mFlingDistanceField = getDeclaredField("mFlingDistance");
        mMinimumVelocityField = getDeclaredField("mMinimumVelocity");
        mFakeDraggingField = getDeclaredField("mFakeDragging");
        mVelocityTrackerField = getDeclaredField("mVelocityTracker");
        mActivePointerIdField = getDeclaredField("mActivePointerId");
        mLastMotionXField = getDeclaredField("mLastMotionX");
        mInitialMotionXField = getDeclaredField("mInitialMotionX");
        mPopulatePendingField = getDeclaredField("mPopulatePending");
        mIsBeingDraggedField = getDeclaredField("mIsBeingDragged");

        // Parameter types must match the declared signatures exactly, or getDeclaredMethod leaves
        // the handle null.
        setScrollingCacheEnabledMethod = getDeclaredMethod("setScrollingCacheEnabled", boolean.class);
        completeScrollMethod = getDeclaredMethod("completeScroll", boolean.class);
        setScrollStateMethod = getDeclaredMethod("setScrollState", int.class);
        getClientWidthMethod = getDeclaredMethod("getClientWidth");
        infoForCurrentScrollPositionMethod = getDeclaredMethod("infoForCurrentScrollPosition");
        endDragMethod = getDeclaredMethod("endDrag");
        resetTouchMethod = getDeclaredMethod("resetTouch");

        try {
            // Removes the velocity ceiling, so computeCurrentVelocity in onTouchEvent reports the
            // full fling speed and calculateFinalPage can skip more pages on faster flings.
            mMaximumVelocityField.set(this, Integer.MAX_VALUE);
        } catch (IllegalAccessException e) {
            NLog.d("Could not set field", e.getMessage());
        }
    }

    /**
     * The limit is written as given, with no lower bound applied here, and populate then rebuilds
     * the pages around the current item to match it.
     */
    @Override
    public void setOffscreenPageLimit(int limit) {
        try {
            mOffscreenPageLimitField.set(this, limit);
            populate();
        } catch (IllegalAccessException e) {
            Timber.w(e, "Could not setOffscreenPageLimit");
        }
    }


    /**
     * Smooth scroll that reaches the private ViewPager state through reflection
     * and caps the scroll duration.
     */
    @Override
    protected void smoothScrollTo(int x, int y, int velocity) {
        // Every exit path turns the scrolling cache on or off, or sets the scroll state, through
        // the private setters.
        try {
            if (getChildCount() == 0) {
                // Nothing to do.

                setScrollingCacheEnabledMethod.invoke(this, false);
                return;
            }
            int sx = getScrollX();
            int sy = getScrollY();
            int dx = x - sx;
            int dy = y - sy;

            // Already at the target: finish any running scroll, rebuild the pages and report the
            // idle state (0) without starting an animation.
            if (dx == 0 && dy == 0) {
                completeScrollMethod.invoke(this, false);
                populate();
                setScrollStateMethod.invoke(this, 0);    // SCROLL_STATE_IDLE;
                return;
            }

            setScrollingCacheEnabledMethod.invoke(this, true);
            setScrollStateMethod.invoke(this, 2);    // SCROLL_STATE_SETTLING;

            int width = (int) getClientWidthMethod.invoke(this);
            int halfWidth = width / 2;
            // The fraction of a page width still to travel, capped at 1.
            float distanceRatio = Math.min(1f, 1.0f * (float) Math.abs(dx) / width);
            float distance = halfWidth + halfWidth *
                    distanceInfluenceForSnapDuration(distanceRatio);

            int duration = 0;
            velocity = Math.abs(velocity);

            // With a fling velocity, the time is four times the nominal time in ms to cover the
            // snap distance; a very fast fling can round this to 0.
            if (velocity > 0) {
                duration = 4 * Math.round(1000 *
                        Math.abs(distance / velocity));
            } else {
                // Without a velocity, the time grows with the number of pages crossed. For
                // example, width 1000, page width factor 1, margin 0 and dx 500 give pageDelta 0.5
                // and a duration of 150.
                final float pageWidth = width * getAdapter().getPageWidth(getCurrentItem());
                final float pageDelta = (float) Math.abs(dx) / (pageWidth + getPageMargin());
                duration = (int) ((pageDelta + 1) * 100);
            }
            // Caps the base value at 100, so the scroll given to the Scroller below lasts at most
            // 100 * 10 = 1000 ms. The example above of 150 becomes 100, or 1000 ms.
            duration = Math.min(duration, 100);

            ((Scroller) mScrollerField.get(this)).startScroll(
                    sx, sy, dx, dy, duration * 10);
            // Schedules the next frame so that computeScroll can advance the Scroller that was
            // just started.
            ViewCompat.postInvalidateOnAnimation(this);

        } catch (IllegalAccessException e) {
            Timber.w(e, "Could not access field or method");
        } catch (InvocationTargetException e) {
            Timber.w(e, "Could not invoke method");
        }
    }

    /**
     * Copy of ViewPager's dataSetChanged that reaches the private state through reflection.
     */
    @Override
    protected void dataSetChanged() {
        try {
            final int adapterCount = getAdapter().getCount();
            // Recorded before the item list is changed, so the pager's own check of the adapter
            // count agrees with the count just read.
            mExpectedAdapterCountField.set(this, adapterCount);
            // The pages need populating if fewer items exist than the offscreen window of limit *
            // 2 + 1 and the adapter has more to offer. For example, limit 1 gives a window of 3,
            // so 2 items with an adapter count of 5 start with needPopulate true.
            boolean needPopulate = getItems().size() < (int) mOffscreenPageLimitField.get(this) * 2 + 1 &&
                    getItems().size() < adapterCount;
            int newCurrItem = getCurrentItem();

            boolean isUpdating = false;
            for (int i = 0; i < getItems().size(); i++) {
                final Object ii = getItems().get(i);
                final int newPos = getAdapter().getItemPosition(itemObject(ii));

                // PagerAdapter.POSITION_UNCHANGED
                if (newPos == -1) {
                    continue;
                }

                // PagerAdapter.POSITION_NONE
                if (newPos == -2) {
                    // Stepping i back keeps the loop from skipping the element that moved into
                    // slot i.
                    getItems().remove(i);
                    i--;

                    // startUpdate is called once, before the first destroyItem, and the matching
                    // finishUpdate is called once after the loop.
                    if (!isUpdating) {
                        getAdapter().startUpdate(this);
                        isUpdating = true;
                    }

                    getAdapter().destroyItem(this, itemPosition(ii), itemObject(ii));
                    needPopulate = true;

                    if (getCurrentItem() == itemPosition(ii)) {
                        // Keep the current item in the valid range
                        newCurrItem = Math.max(0, Math.min(getCurrentItem(), adapterCount - 1));
                        needPopulate = true;
                    }
                    continue;
                }

                if (itemPosition(ii) != newPos) {
                    if (itemPosition(ii) == getCurrentItem()) {
                        // Our current item changed position. Follow it.
                        newCurrItem = newPos;
                    }

                    setItemPosition(ii, newPos);
                    needPopulate = true;
                }
            }

            if (isUpdating) {
                getAdapter().finishUpdate(this);
            }

            // Items may have new positions now, and later code such as determineTargetPage expects
            // the list ordered by position, first to last.
            Collections.sort(getItems(), (Comparator<Object>) COMPARATOR_FIELD.get(this));

            if (needPopulate) {
                // Reset our known page widths; populate will recompute them.
                final int childCount = getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = getChildAt(i);
                    final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    if (!lp.isDecor) {
                        // Decor views keep their layout, and only page children lose their cached
                        // width factor.
                        resetWidthFactor(lp);
                    }
                }

                // The final argument forces the move even when newCurrItem equals the current
                // item, so the pages are rebuilt in any case.
                setCurrentItemInternal(newCurrItem, false, true);
                requestLayout();
            }
        } catch (IllegalAccessException e) {
            Timber.w(e, "Could not access field or method");
        }
    }

    /**
     * This method was updated to set the fields necessary to make setting the adapter later work.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        // The superclass state must be restored first, whichever branch follows.
        super.onRestoreInstanceState(ss.getSuperState());

        if (getAdapter() != null) {
            // An attached adapter takes the saved state at once, and the pager then jumps to the
            // saved page with smooth scrolling requested.
            getAdapter().restoreState(savedAdapterState(ss), savedClassLoader(ss));
            setCurrentItemInternal(savedPosition(ss), true, true);
        } else {
            try {
                // Without an adapter, the values are parked in ViewPager's private restore fields,
                // where a later setAdapter can find and apply them.
                mRestoredCurItemField.set(this, savedPosition(ss));
                mRestoredAdapterStateField.set(this, savedAdapterState(ss));
                mRestoredClassLoaderField.set(this, savedClassLoader(ss));
            } catch (IllegalAccessException e) {
                Timber.w(e, "Could not access field");
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {

            // During a fake drag every real touch is consumed and ignored.
            if ((boolean) mFakeDraggingField.get(this)) {
                return true;
            }

            // A down event that starts on a screen edge is declined, so the pager never starts a
            // drag from it.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && ev.getEdgeFlags() != 0) {
                return false;
            }

            if (getAdapter() == null || getAdapter().getCount() == 0) {
                return false;
            }

            // The tracker lives in the private field so that the superclass handling of down and
            // move events adds its samples to the same tracker.
            if (mVelocityTrackerField.get(this) == null) {
                mVelocityTrackerField.set(this, VelocityTracker.obtain());
            }
            ((VelocityTracker) mVelocityTrackerField.get(this)).addMovement(ev);

            final int action = ev.getAction();
            boolean needsInvalidate = false;

            // Only ACTION_UP is handled here, and every other action goes to the superclass. An up
            // event with no drag in progress is still consumed and returns true.
            switch (action & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    if ((boolean) mIsBeingDraggedField.get(this)) {
                        final VelocityTracker velocityTracker = (VelocityTracker) mVelocityTrackerField.get(this);
                        // Velocity is in pixels per second (units of 1000 ms), and the ceiling is
                        // the Integer.MAX_VALUE set in initViewPager.
                        velocityTracker.computeCurrentVelocity(1000, (int) mMaximumVelocityField.get(this));
                        int initialVelocity = (int) VelocityTrackerCompat.getXVelocity(velocityTracker,
                                (int) mActivePointerIdField.get(this));
                        // Set before setCurrentItemInternal below.
                        mPopulatePendingField.set(this, true);
                        final int width = (int) getClientWidthMethod.invoke(this);
                        final int scrollX = getScrollX();
                        final Object ii = infoForCurrentScrollPositionMethod.invoke(this);
                        final int currentPage = itemPosition(ii);
                        // Fraction of the current page scrolled past its start. For example,
                        // scrollX 1500, width 1000, item offset 1.0 and width factor 1 give 1.5 -
                        // 1.0 = 0.5.
                        final float pageOffset = (((float) scrollX / width) - itemOffset(ii)) /
                                itemWidthFactor(ii);
                        final int activePointerIndex = MotionEventCompat.findPointerIndex(ev,
                                (int) mActivePointerIdField.get(this));
                        final float x = MotionEventCompat.getX(ev, activePointerIndex);
                        // Net horizontal travel since the gesture began, compared with the fling
                        // distance in determineTargetPage.
                        final int totalDelta = (int) (x - (float) mInitialMotionXField.get(this));
                        int nextPage = determineTargetPage(currentPage, pageOffset, initialVelocity,
                                totalDelta);
                        setCurrentItemInternal(nextPage, true, true, initialVelocity);

                        // resetTouch ends the drag and reports whether the edge effects need a
                        // redraw.
                        needsInvalidate = (boolean) resetTouchMethod.invoke(this);
                    }
                    break;
                default:
                    return super.onTouchEvent(ev);
            }
            if (needsInvalidate) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
            return true;
        } catch (IllegalAccessException e) {
            Timber.w(e, "Could not access field");
        } catch (InvocationTargetException e) {
            Timber.w(e, "Could not invoke method");
        }

        return false;
    }

    /**
     * Determines how far the pager should scroll based on velocity and distance when the user lifts
     * the touch. On newer devices a strong fling may move several pages at once.
     */
    int determineTargetPage(int currentPage, float pageOffset, int velocity, int deltaX) {
        int targetPage;
        try {
            getOffscreenPageLimit();
            // A fling needs both enough travel and enough speed; otherwise the page is chosen by
            // offset alone.
            if (Math.abs(deltaX) > (int) mFlingDistanceField.get(this) &&
                    Math.abs(velocity) > (int) mMinimumVelocityField.get(this)) {
                if (deviceYear <= 2012) {
                    // Older devices move at most one page: a positive velocity (a drag to the
                    // right) stays on currentPage, which is already the page to the left, and a
                    // negative one goes to the next page.
                    targetPage = velocity > 0 ? currentPage : currentPage + 1;
                } else {
                    // Newer devices can skip several pages. The offset is at least 1, and on a
                    // backward fling currentPage is already the previous page.
                    int pageOffsetReset = calculateFinalPage(currentPage, velocity);
                    if (velocity > 0) {
                        // For example, currentPage 4 with a skip of 3 and positive velocity gives
                        // 4 - 3 + 1 = 2, while a negative velocity gives 4 + 3 = 7.
                        targetPage = currentPage - pageOffsetReset + 1;
                    } else {
                        targetPage = currentPage + pageOffsetReset;
                    }
                }
            } else {
                // Rounds toward the page the user is leaving. For example, currentPage 3 equal to
                // the current item with offset 0.7 gives 3 + 0.7 + 0.4 = 4.1, so page 4.
                // currentPage 2, current item 3 and offset 0.3 give 2 + 0.3 + 0.6 = 2.9, so page
                // 2.
                final float truncator = currentPage >= getCurrentItem() ? 0.4f : 0.6f;
                targetPage = (int) (currentPage + pageOffset + truncator);
            }


            // Relies on getItems being sorted by position, as dataSetChanged leaves it. With no
            // items, the target is returned unclamped.
            if (getItems().size() > 0) {
                final Object firstItem = getItems().get(0);
                final Object lastItem = getItems().get(getItems().size() - 1);

                // Only let the user target pages we have items for
                targetPage = Math.max(itemPosition(firstItem), Math.min(targetPage, itemPosition(lastItem)));
            }

            return targetPage;
        } catch (IllegalAccessException e) {
            Timber.w(e, "Could not access field or method");
            return 0;
        }
    }

    private int calculateFinalPage(int currentPage, int velocity) {
        // Integer division: for example, velocity -4500 gives 3, and anything below 1500 in
        // magnitude gives 0.
        int pageOffsetAmount = Math.abs(velocity) / 1500; // This will go up with stronger flings

        try {
            // Near the offscreen limit the skip is cut back. For example, limit 5 and a skip of 4
            // meet 4 >= 3 and become 1, while limit 10 leaves a skip of 3 unchanged. If the field
            // cannot be read, the velocity-based value is kept.
            if (pageOffsetAmount >= (int) mOffscreenPageLimitField.get(this) - 2) {
                pageOffsetAmount = (int) mOffscreenPageLimitField.get(this) - 4;
            }
        } catch (IllegalAccessException e) {
            Timber.w(e, "Could not access field");
        }

        // At least one page is always skipped, even when the value above is 0 or negative.
        return Math.max(1, pageOffsetAmount);
    }

    private ArrayList<Object> getItems() throws IllegalAccessException {
        // Returns ViewPager's own live list, so removals and sorting in dataSetChanged change the
        // pager's state directly.
        return (ArrayList<Object>) mItemsField.get(this);
    }


    /**
     * Fetch a declared field by name,
     * returns null if not found.
     */
    private Field getDeclaredField(String name) {
        Field field = null;
        try {
            // Looks only at members declared on ViewPager itself, not on its superclasses or on
            // ExtendableViewPager.
            field = ViewPager.class.getDeclaredField(name);
            field.setAccessible(true);
        } catch (NoSuchFieldException e) {
            Timber.w(e, "Could not find declared field" + name);
        }
        return field;
    }

    /**
     * Fetch a declared method by name,
     * returns null if not found.
     */
    private Method getDeclaredMethod(String name, Class<?>... args) {
        Method method = null;
        try {
            method = ViewPager.class.getDeclaredMethod(name, args);
            method.setAccessible(true);
        } catch (NoSuchMethodException e) {
            Timber.w(e, "Could not find method %s %s", name, args);
        }
        return method;
    }


}
