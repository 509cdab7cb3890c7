/*
 * WebViewClient whose mode number adjusts a few callbacks. Every mode keeps link navigation inside
 * the same WebView, mode 0 reveals the view once a page finishes, and SSL errors get the default
 * handling in all modes.
 */
package privacy;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class PageWebViewClient extends WebViewClient {
    public final int mode;

    public PageWebViewClient(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the app handled the URL, and loading it here keeps the new
        // page in this view instead of handing it to another app.
        switch (mode) {
            case 0:{
                try {
                    view.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            case 1:{
                // Unlike the other modes, an exception from loadUrl here propagates to the caller.
                view.loadUrl(url);
                url.toString();
                return true;
            }
            case  2:{
                try {
                    view.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            default:{
                try {
                    view.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (mode) {
            case 0:{
                super.onPageFinished(view, url);
                // The caller can keep the WebView hidden until the first page has loaded.
                view.setVisibility(View.VISIBLE);
                break;
            }
            default:{
                super.onPageFinished(view, url);
                break;
            }
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        switch (mode) {
            case 1:{
                // The base implementation cancels the load, so pages with certificate errors are
                // not shown.
                super.onReceivedSslError(view, handler, error);
                error.toString();
                break;}
            default:{
                super.onReceivedSslError(view, handler, error);
                break;
            }
        }
    }
}
