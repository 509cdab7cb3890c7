/*
 * Opens a page whose address and title come from the launching Intent, inside a WebView with
 * JavaScript, DOM storage, geolocation, file and content access, zoom and saved passwords all off.
 * onCreate reads the extras, configures the view and loads the page. onPause and onResume pass the
 * lifecycle on to the WebView, and onDestroy blanks the view and frees it.
 */
package com.zenvivel.dtcommon.privacy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvivel.dtcommon.R;

import privacy.FinishClickListener;
import privacy.PageWebViewClient;
import privacy.PermissionDenyChromeClient;

public class WebViewActivity extends AppCompatActivity {
    public WebView webView;
    public TextView titleView;
    public ImageView closeButton;
    public String url;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        titleView = this.findViewById(R.id.tv_title);
        webView = this.findViewById(R.id.web_view);
        closeButton = this.findViewById(R.id.iv_close);

        // The extras are nested: a Bundle stored under "BUNDLE" holds "web_url" and "title".
        // Without that Bundle, url stays null and the title keeps its layout text.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        if (bundle != null) {
            url = bundle.getString("web_url");
            String title = bundle.getString("title");
            titleView.setText(title);
        }

        webView.setWebViewClient(new PageWebViewClient(3));
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setDomStorageEnabled(false);
        webView.getSettings().setGeolocationEnabled(false);
        webView.setWebChromeClient(new PermissionDenyChromeClient(2));
        // This view renders in software instead of using a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        WebSettings webSettings = webView.getSettings();
        webSettings.setBlockNetworkImage(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setSavePassword(false);
        webSettings.setGeolocationEnabled(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        // Pages loaded over https may not load http subresources.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        webSettings.setMediaPlaybackRequiresUserGesture(true);

        // If loading throws, the stack trace is printed and the activity closes instead of showing
        // an empty page.
        try {
            webView.loadUrl(url);
        } catch (Exception exception) {
            exception.printStackTrace();
            finish();
        }

        closeButton.setOnClickListener(new FinishClickListener(this, 4));
    }

    @Override
    public final void onDestroy() {
        // The WebView is torn down in this order: load an empty page, clear the history and the
        // cache (disk files too, because of true), pause, remove child views, then destroy. Any
        // exception is printed, so destruction of the activity still completes.
        super.onDestroy();
        if (webView != null) {
            try {
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                webView.clearCache(true);
                webView.onPause();
                webView.removeAllViews();
                webView.destroyDrawingCache();
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onPause() {
        // Passes the pause on to the WebView. The null check covers a layout in which findViewById
        // found no view.
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        // Resumes the WebView that onPause paused.
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }
}
