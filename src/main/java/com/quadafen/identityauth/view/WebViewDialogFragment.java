/*
 * A full-screen dialog that loads one URL in a WebView with JavaScript enabled, showing a progress
 * bar in place of the page while each page loads. The URL enters through newInstance as a fragment
 * argument and is read back in onCreate. Views are found in onCreateView, then configured and
 * loaded in onViewCreated; onStart stretches the dialog to fill the screen, and onDestroy destroys
 * the WebView. The back key steps through the WebView's history and closes the dialog once there
 * is none left.
 */
package com.quadafen.identityauth.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.quadafen.identityauth.R;

public class WebViewDialogFragment extends DialogFragment {

    public static final String TAG = WebViewDialogFragment.class.getSimpleName();

    WebView webView;

    ProgressBar progressBar;

    private String url;

    public static WebViewDialogFragment newInstance(String url) {
        // Rejects a null or zero-length URL before any fragment is created.
        if(TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("Cannot start WebViewDialog with null or empty URL");
        }
        Bundle args = new Bundle();
        // Keeping the URL in the arguments bundle lets a recreated fragment find it again in
        // onCreate.
        args.putString("url", url);
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme for this style.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);

        this.url = getArguments().getString("url");
    }

    @Override
    public void onStart() {
        super.onStart();

        // Stretch the dialog's window to full screen.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starting from the window's current attributes means only width and height change; this
        // runs in onStart because the dialog's window exists by then.
        layoutParams.copyFrom(getDialog().getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vip_dialog_webview, container);

        webView = (WebView) view.findViewById(R.id.web_view_widget);

        progressBar = (ProgressBar) view.findViewById(R.id.web_view_progress_bar);

        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled( true );
        // Overview mode starts pages zoomed out to fit the width, and built-in zoom keeps pinch
        // zoom while the on-screen zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webView.setWebViewClient(new SimpleWebViewClient());
        webView.setWebChromeClient(new SimpleWebChromeClient());
        webView.loadUrl(url);

        // Every key event is consumed: down events return early, and up events of keys other than
        // back do nothing. For back, the page history is walked before the dialog is dismissed.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_UP) {
                return true;
            }
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                webView.goBack();
            } else if((keyCode == KeyEvent.KEYCODE_BACK) && !webView.canGoBack()) {
                dismiss();
            }
            return true;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is released after super.onDestroy, when the fragment no longer uses it.
        webView.destroy();
    }

    /**
     * While a page loads, the WebView is hidden completely rather than just covered.
     */
    void showProgressBar() {
        progressBar.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    void hideProgressBar() {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    void updateProgressBar(int progress) {
        progressBar.setProgress(progress);
    }

    private final class SimpleWebViewClient extends WebViewClient {

        /**
         * Returning false lets the WebView itself load every URL it navigates to, so links stay
         * inside the dialog.
         */
        @Override
        public boolean shouldOverrideUrlLoading( final WebView view, final String urlParam ) {
            return false;
        }

        /**
         * onPageStarted and onPageFinished bracket each load, switching between the bar and the
         * page.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            showProgressBar();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgressBar();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }
    };

    private final class SimpleWebChromeClient extends WebChromeClient {

        /**
         * WebView reports progress from 0 to 100, which matches a ProgressBar's default maximum.
         */
        public void onProgressChanged( final WebView view, final int progress ) {
            updateProgressBar(progress);
        }
    };
}
