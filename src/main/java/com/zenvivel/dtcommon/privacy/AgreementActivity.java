/*
 * Shows a page in a WebView with a back button. onCreate is final and calls pageUrl and
 * finishAction. Subclasses therefore change only which page loads and which action the back
 * button's FinishClickListener gets.
 */
package com.zenvivel.dtcommon.privacy;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvivel.dtcommon.R;

import privacy.FinishClickListener;
import privacy.PageWebViewClient;

/**
 * Shows the user agreement in a WebView. The back button finishes through FinishClickListener.
 */
public class AgreementActivity extends AppCompatActivity {
    /**
     * Both views stay null until onCreate has run.
     */
    public ImageView backButton;
    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icpactivity);

        backButton = this.findViewById(R.id.iv_back);
        webView = this.findViewById(R.id.wv_content);
        // Both clients are set before loadUrl, so the first load already goes through them.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PageWebViewClient(2));
        webView.loadUrl(pageUrl());

        backButton.setOnClickListener(new FinishClickListener(this, finishAction()));
    }

    public String pageUrl() {
        return "https://docs.reader.example/terms";
    }

    /** The FinishClickListener action whose cast fits this page. */
    public int finishAction() {
        return 0;
    }
}
