/*
 * Shows a fixed web address in a WebView with JavaScript and DOM storage switched on, and passes
 * the back icon to FinishClickListener. All setup runs once in onCreate, and the views and address
 * are kept in public fields.
 */
package com.zenvivel.dtcommon.privacy;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvivel.dtcommon.R;

import privacy.FinishClickListener;
import privacy.PageWebViewClient;

public class ICPActivity extends AppCompatActivity {
    public ImageView backButton;
    public String url;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icpactivity);

        url = "https://beian.miit.gov.cn/#/home";
        backButton = this.findViewById(R.id.iv_back);
        webView = this.findViewById(R.id.wv_content);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PageWebViewClient(1));

        // Network images are allowed to load, and mixed content is always allowed, so http
        // resources inside an https page are not blocked.
        webSettings.setBlockNetworkImage(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.loadUrl(url);


        backButton.setOnClickListener(new FinishClickListener(this, 2));
    }
}
