/*
 * WebView subclass that notifies one optional listener whenever the view can no longer scroll
 * down, checking after each scroll change and after each invalidate once content has height.
 */
package com.obvitro.blue.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;

import com.github.ksoichiro.android.observablescrollview.ObservableWebView;

public class CustomObservableWebview extends ObservableWebView {

    private OnScrolledToTheEndListener onScrolledToTheEndListener;

    public CustomObservableWebview(Context context) {
        super(context);
    }

    public CustomObservableWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomObservableWebview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrolledToTheEndListener(OnScrolledToTheEndListener listener) {
        onScrolledToTheEndListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // This runs on every scroll event while the view sits at the bottom, so the listener can
        // be called many times, not just once.
        if (onScrolledToTheEndListener != null && isWebViewScrolledToTheBottom()) {
            onScrolledToTheEndListener.onScrolledToTheEnd();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // While content height is 0 the view cannot scroll either, so without this guard an empty
        // view would report reaching the end.
        if (getContentHeight() > 0) {
            if (onScrolledToTheEndListener != null && isWebViewScrolledToTheBottom()) {
                onScrolledToTheEndListener.onScrolledToTheEnd();
            }
        }
    }

    private boolean isWebViewScrolledToTheBottom() {
        // Direction 1 means downward, so this is true when no content remains below the visible
        // area.
        return !canScrollVertically(1);
    }

    /**
     * Interface to witness when {@link CustomObservableWebview} is scrolled to the end and do
     * something
     */
    public interface OnScrolledToTheEndListener {
        /**
         * Called when given webview is already at the end of the scroll area
         */
        void onScrolledToTheEnd();
    }
}
