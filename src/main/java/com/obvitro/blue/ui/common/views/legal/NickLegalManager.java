/*
 * Drives a NickLegalView. It registers itself as the view's event listener, asks the view to load
 * legal HTML or a URL, and turns the view's page-start, error and finish callbacks into showing or
 * hiding the loading indicator. The four-argument setup also hands the view and a tracking layout
 * to a DisplayTrackingButtonObserver. One of the setup methods must run before any other call,
 * because every other method reads legalView.
 */
package com.obvitro.blue.ui.common.views.legal;

import android.view.View;

import com.nickappintl.android.nickjr.R;
import com.obvitro.blue.ui.common.views.tracking.DisplayTrackingButtonObserver;

/**
 * NickLegalManager is a helper class that is intended to populate NickLegalView
 * with text depending on the type/state of content or application
 */
public class NickLegalManager implements NickLegalView.EventListener {

    protected NickLegalView legalView;
    protected DisplayTrackingButtonObserver displayTrackingButtonObserver;

    public void setup(NickLegalView view,
                      DisplayTrackingButtonObserver displayTrackingButtonObserver,
                      View trackingLayout,
                      int type) {
        this.legalView = view;
        legalView.setEventListener(this);
        this.displayTrackingButtonObserver = displayTrackingButtonObserver;
        // The type is passed through unchanged, and the observer compares it with its own set of
        // content types to decide whether the tracking layout may be shown.
        this.displayTrackingButtonObserver.setOnDisplayTrackingButtonListener(view, trackingLayout, type);
    }

    public void setup(NickLegalView view) {
        this.legalView = view;
        legalView.setEventListener(this);
    }

    public void showClosedCaptionHelp(String url) {
        legalView.loadWebViewContentFromUrl(url);
    }

    public void showPage(String htmlLegalText, int textZoomRes) {
        loadHtmlStr(htmlLegalText, textZoomRes);
    }

    public void showLoadingIndicator() {
        legalView.setLoading(true);
    }

    @Override
    public void onPageLoading() {
        legalView.setLoading(true);
    }

    @Override
    public void onPageLoadError() {
        legalView.setLoading(false);
    }

    @Override
    public void onPageLoadSuccess() {
        legalView.setLoading(false);
    }

    /**
     * Only the text zoom is chosen by the caller; margins, font size and colors always come from
     * the fixed legal resources.
     */
    protected void loadHtmlStr(String htmlHelp, int textZoomRes) {
        legalView.loadWebViewContentFromString(
                htmlHelp,
                R.integer.legal_horizontal_margin,
                R.integer.legal_vertical_margin,
                R.integer.legal_font_size,
                textZoomRes,
                R.color.legal_text_color,
                R.color.legal_background_color
        );
    }
}
