/*
 * Shows a tracking layout when the legal WebView is scrolled to its end, and hides it when the
 * user scrolls back up. Showing also requires the content type to be one of the listed values and
 * the API config's opt-out flag to be on; hiding has no such check.
 * setOnDisplayTrackingButtonListener must run before any show or hide, because both use
 * trackingLayout.
 */
package com.obvitro.blue.ui.common.views.tracking;

import android.view.View;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.common.collect.Sets;
import com.obvitro.blue.config.NickAppApiConfig;
import com.obvitro.blue.ui.common.views.legal.NickLegalView;
import com.obvitro.blue.ui.customviews.CustomObservableWebview;

import java.util.Collections;
import java.util.Set;

public class DisplayTrackingButtonObserver {

    private static final Set<Integer> CONTENT_WITH_TRACKING_TOGGLE =(Collections.unmodifiableSet(Sets.newHashSet(
            3,
            8)));

    private NickAppApiConfig nickApiConfig;
    private View trackingLayout;
    private int contentType;

    public DisplayTrackingButtonObserver(NickAppApiConfig nickApiConfig) {
        this.nickApiConfig = nickApiConfig;
    }

    public void setOnDisplayTrackingButtonListener(NickLegalView legalView, View trackingLayout,
                                                   int contentType) {
        this.trackingLayout = trackingLayout;
        this.contentType = contentType;
        // The view's WebView must be a CustomObservableWebview, or the cast throws
        // ClassCastException.
        setupWebView((CustomObservableWebview) legalView.getWebView());
    }

    private void setupWebView(CustomObservableWebview webView) {
        webView.setOnScrolledToTheEndListener(this::showTrackingButton);

        webView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            // Starts from the scroll position at registration and is updated on every callback, so
            // each change is compared with the one before it.
            private int previousScrollY = webView.getCurrentScrollY();
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                // Only a decreasing scrollY while not dragging hides the layout, so a finger drag
                // back up keeps it visible until the gesture ends.
                if (scrollY < previousScrollY && !dragging) {
                    hideTrackingButton();
                }

                previousScrollY = scrollY;
            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                // A gesture that ends in the DOWN state also hides the layout.
                if (scrollState == ScrollState.DOWN) {
                    hideTrackingButton();
                }
            }
        });
    }

    public void showTrackingButton() {
        if (isTrackingButtonEnabled()) {
            trackingLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideTrackingButton() {
        if (trackingLayout.getVisibility() == View.VISIBLE) {
            trackingLayout.setVisibility(View.GONE);
        }
    }

    private boolean isTrackingButtonEnabled() {
        return CONTENT_WITH_TRACKING_TOGGLE.contains(contentType)
                && nickApiConfig.isEuTrackingOptOutEnabled();
    }
}
