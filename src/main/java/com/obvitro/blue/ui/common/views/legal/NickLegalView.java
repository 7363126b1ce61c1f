/*
 * Hosts a progress bar and a WebView in a ViewSwitcher and flips between them as pages load.
 * Content arrives either as a URL or as an HTML fragment, which formatHtmlString wraps in a style
 * block built from resource values. The WebView client reports page start, error and finish to one
 * EventListener. That listener must be set before any load, because the callbacks call it without
 * a null check. A layout attribute decides whether link navigation is blocked.
 */
package com.obvitro.blue.ui.common.views.legal;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nickappintl.android.nickjr.R;

import java.util.Locale;

/**
 * Shows legal content in a WebView, switching to a loading indicator while a page loads.
 */
public class NickLegalView extends ViewSwitcher {

    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;

    @BindView(R.id.web_view)
    protected WebView webView;

    private EventListener eventListener;
    private boolean blockHyperlinks;

    public NickLegalView(Context context) {
        super(context);
        inflate(getContext(), R.layout.legal_view, this);
        // Binding has to follow inflate so the fields can be found, and setupWebView then needs
        // webView to be bound.
        ButterKnife.bind(this);
        setupWebView();
    }

    public NickLegalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.legal_view, this);
        ButterKnife.bind(this);
        setupWebView();

        TypedArray a = context.obtainStyledAttributes(attrs, com.obvitro.blue.R.styleable.NickLegalView);

        // styleable indices: 0 blocks hyperlinks, 1 indicator color, 2 indicator height, 3 indicator width
        progressBar.getLayoutParams().width = a.getLayoutDimension(3, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBar.getLayoutParams().height = a.getLayoutDimension(2, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Links are blocked unless the attribute is set to false.
        blockHyperlinks = a.getBoolean(0, true);

        if (a.hasValue(1)) {
            // mutate() gives this bar its own drawable state, so the color filter does not tint
            // the same drawable used by other progress bars.
            progressBar.getIndeterminateDrawable().mutate().setColorFilter(
                    a.getColor(1, Color.TRANSPARENT),
                    PorterDuff.Mode.SRC_IN);
        }
        a.recycle();

    }

    public void loadWebViewContentFromString(
            String htmlStr,
            int horizontalMarginResId,
            int verticalMarginResId,
            int defaultFontSize,
            int fontsizeResId,
            int fontColorResId,
            int backgroundColorResId) {
        clearWebView();
        String html = formatHtmlString(
                htmlStr,
                horizontalMarginResId,
                verticalMarginResId,
                defaultFontSize,
                fontColorResId,
                backgroundColorResId);

        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        // fontsizeResId names an integer resource that sets the WebView text zoom as a percentage,
        // applied on top of the CSS font size taken from defaultFontSize.
        webView.getSettings().setTextZoom(getResources().getInteger(fontsizeResId));
    }

    public void loadWebViewContentFromUrl(String url) {
        clearWebView();
        webView.loadUrl(url);
    }

    public void setLoading(boolean isLoading) {
        // Child 0 is shown while loading and child 1 otherwise; the check skips setDisplayedChild
        // when that child is already shown.
        int nextChildIndex = isLoading ? 0 : 1;
        if (nextChildIndex != getDisplayedChild()) {
            setDisplayedChild(nextChildIndex);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                eventListener.onPageLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                eventListener.onPageLoadError();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                eventListener.onPageLoadSuccess();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels the navigation, so with blockHyperlinks set, a tapped
                // link leaves the current page in place.
                return blockHyperlinks;
            }
        });

        // Consuming the long click stops the WebView's default long-press handling, such as text
        // selection.
        webView.setOnLongClickListener(v -> true);
    }

    private void clearWebView() {
        webView.clearView();
    }

    private String formatHtmlString(String htmlStr,
                                    int horizontalMarginResId,
                                    int verticalMarginResId,
                                    int defaultFontSize,
                                    int fontcolorResId,
                                    int backgroundColorResId) {
        // Argument 1 is the vertical and argument 2 the horizontal margin, matching the CSS
        // shorthand order; for example, vertical 16 and horizontal 24 give "margin: 16 24;".
        String htmlFormat =
                "<style>" +
                        "body {" +
                        "margin: %1$d %2$d;" +
                        "word-wrap: break-word;" +
                        "color: #%3$s;" +
                        "background-color: #%4$s;" +
                        "font-size: %5$dpx;" +
                        "}" +
                        "</style>" +
                        "%6$s";
        Resources res = getResources();

        // substring(2) drops the alpha byte of the ARGB color, leaving the RGB part for CSS
        return String.format(
                Locale.US,
                htmlFormat,
                res.getInteger(verticalMarginResId),
                res.getInteger(horizontalMarginResId),
                Integer.toHexString(res.getColor(fontcolorResId)).substring(2),
                Integer.toHexString(res.getColor(backgroundColorResId)).substring(2),
                res.getInteger(defaultFontSize),
                htmlStr);
    }

    /**
     * The owner of this view implements this; the WebViewClient calls it for each page start,
     * resource error and page finish.
     */
    public interface EventListener {
        void onPageLoading();
        void onPageLoadError();
        void onPageLoadSuccess();
    }
}
