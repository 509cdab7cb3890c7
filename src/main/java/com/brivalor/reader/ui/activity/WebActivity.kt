/*
 * Hosts a web page with a JavaScript bridge and a bottom toolbar for navigation and bookmarks. The
 * companion's action overloads start the activity with the URL, title, bottom-bar and ID extras.
 * initView reads those extras, then configures the WebView and loads the URL. Page callbacks keep
 * pageUrl current, and the bridge methods check it against the entry URL before acting. On the
 * entry page, a script removes the gap under fixed bottom bars, and bookmark clicks go through a
 * dialog, a save in the view model and a toast back on the main thread.
 */
package com.brivalor.reader.ui.activity

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import com.alibaba.fastjson2.JSON
import com.brivalor.reader.R
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.bean.ChapterBean
import com.brivalor.reader.databinding.ActivityWebBinding
import com.brivalor.reader.http.DomainHostManager
import com.brivalor.reader.ui.dialog.AddBookmarkDialog
import com.brivalor.reader.util.DataStoreUtils
import com.brivalor.reader.util.Utils
import com.brivalor.reader.viewmodel.MangaViewModel
import com.zenvivel.rateus.ratingBar.ViewClickDispatcher

class WebActivity : BaseActivity() {

    private lateinit var binding: ActivityWebBinding

    private val viewModel by viewModels<MangaViewModel>()
    /**
     * Favicon of the current page, captured in onReceivedIcon and handed to the bookmark dialog;
     * it stays null until the page reports an icon.
     */
    private var bitmap :Bitmap?= null
    /**
     * Elapsed-realtime timestamp of the last accepted bookmark click, used by onBookmarkClick to
     * debounce.
     */
    private var lastBookmarkClickAt: Long = 0L
    private var currentToast: Toast? = null
    /**
     * Entry URL copied in initData; isEntryHomePage compares each navigation against it to decide
     * whether the gap fix applies.
     */
    private var entryUrlForLayoutFix: String? = null
    // The page now in the WebView; the bridge answers only pages of the site that was opened.
    @Volatile
    private var pageUrl: String? = null


    companion object {
        /**
         * Clicks at 5000 ms and 5600 ms: the second is dropped because 600 < 1000. A click at 6100
         * ms is accepted because 1100 ≥ 1000.
         */
        private const val BOOKMARK_CLICK_DEBOUNCE_MS = 1_000L
        private const val TAG = "WebActivity"
        private const val KEY_URL = "com.brivalor.reader.WebActivity.url"
        private const val KEY_TITLE = "com.brivalor.reader.WebActivity.title"
        private const val KEY_SHOW_BOTTOM_BAR = "com.brivalor.reader.WebActivity.isShowBottomBar"
        private const val KEY_ID = "com.brivalor.reader.WebActivity.ID"

        // Removes the blank gap under bottom-fixed bars on the entry page and reports what it changed.
        private const val HOME_BOTTOM_GAP_FIX_JS = """
            (function () {
                try {
                    var d = document;
                    var w = window;
                    var root = d.documentElement;
                    var body = d.body;
                    if (!root || !body) return '{"ok":false,"reason":"no_root"}';
                    var styleId = "__ido_home_gap_fix_style__";
                    if (!d.getElementById(styleId)) {
                        var st = d.createElement("style");
                        st.id = styleId;
                        st.type = "text/css";
                        st.innerHTML = [
                            "html,body,#app{height:100%;min-height:100%;}",
                            "html,body,#app{padding-bottom:0 !important;margin-bottom:0 !important;}",
                            ".safe-area-bottom,.safe-bottom,.bottom-safe-area,.iphone-safe-area{padding-bottom:0 !important;margin-bottom:0 !important;}",
                            "[style*='safe-area-inset-bottom']{padding-bottom:0 !important;margin-bottom:0 !important;bottom:0 !important;}"
                        ].join("");
                        d.head && d.head.appendChild(st);
                    }
                    var fixedCount = 0;
                    var nodes = d.querySelectorAll("body *");
                    for (var i = 0; i < nodes.length; i++) {
                        var el = nodes[i];
                        var cs = w.getComputedStyle(el);
                        if (!cs) continue;
                        var pos = cs.position;
                        if (pos !== "fixed" && pos !== "sticky") continue;
                        var rect = el.getBoundingClientRect();
                        var nearBottom = (w.innerHeight - rect.bottom) <= 2 && (w.innerHeight - rect.bottom) >= -2;
                        var widthEnough = rect.width >= w.innerWidth * 0.6;
                        if (nearBottom && widthEnough && rect.height > 0 && rect.height < 260) {
                            el.style.marginBottom = "0px";
                            el.style.paddingBottom = "0px";
                            if (cs.bottom !== "auto") {
                                el.style.bottom = "0px";
                            }
                            fixedCount++;
                        }
                    }
                    var info = {
                        ok: true,
                        innerHeight: w.innerHeight,
                        clientHeight: root.clientHeight,
                        bodyScrollHeight: body.scrollHeight,
                        fixedCount: fixedCount
                    };
                    return JSON.stringify(info);
                } catch (e) {
                    return '{"ok":false,"reason":"' + String(e && e.message || e) + '"}';
                }
            })();
        """

        /**
         * Each overload builds an explicit intent and passes the URL through
         * Utils.replaceHttpWithHttps. Extras that are left out fall back to their defaults in
         * initData, for example the bottom bar defaults to shown.
         */
        fun action(context: Context, url: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(KEY_URL, Utils.replaceHttpWithHttps(url))
            context.startActivity(intent)
        }

        fun action(context: Context, title: String, url: String,
                   isShowBottomBar: Boolean) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(KEY_SHOW_BOTTOM_BAR, isShowBottomBar)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_URL, Utils.replaceHttpWithHttps(url))
            context.startActivity(intent)
        }
        fun action(context: Context, id: Int, title: String, url: String, ) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_URL, Utils.replaceHttpWithHttps(url))
            context.startActivity(intent)
        }

        @JvmStatic
        fun onCloseClick(activity: WebActivity, view: View) = activity.finish()

        @JvmStatic
        fun onRefreshClick(activity: WebActivity, view: View) {
            // Spins the refresh icon once over one second with deceleration while the page
            // reloads; the reload does not wait for the animation.
            val objectAnimator = ObjectAnimator.ofFloat(activity.binding.refresh, "rotation", 0f, 360f)
            objectAnimator.duration = 1000 // 设置动画持续时间
            objectAnimator.interpolator = DecelerateInterpolator()
            objectAnimator.start()
            activity.binding.webView.reload()
        }

        @JvmStatic
        fun onForwardClick(activity: WebActivity, view: View) = activity.binding.webView.goForward()

        @JvmStatic
        fun onBackClick(callback: WebBackCallback, view: View) = callback.handleOnBackPressed()

        @JvmStatic
        fun onBookmarkClick(activity: WebActivity, view: View) {
            val now = SystemClock.elapsedRealtime()
            if (now - activity.lastBookmarkClickAt < BOOKMARK_CLICK_DEBOUNCE_MS) {
                return
            }
            activity.lastBookmarkClickAt = now

            val url = activity.binding.webView.url
            val title = activity.binding.webView.title
            if(url == null || title == null)return
            val addBookmarkDialog = AddBookmarkDialog()
            addBookmarkDialog.showDialog(
                activity.supportFragmentManager,
                title,
                url,
                activity.bitmap,
            ) { DialogResultFunction(activity, url, addBookmarkDialog, 0).invoke(it) }
        }

        @JvmStatic
        fun onBookmarkNameEntered(activity: WebActivity, url: String, addBookmarkDialog: AddBookmarkDialog, name: String): Any {
            activity.viewModel.saveBookmark(name, url) {
                MangaReaderDialogFunction(activity, addBookmarkDialog, 2).invoke(it)
            }
            return Unit
        }

        @JvmStatic
        fun onBookmarkSaveResult(activity: WebActivity, addBookmarkDialog: AddBookmarkDialog, isSuccess: Boolean): Any {
            // runOnUiThread runs the runnable at once on the main thread, or posts it there from
            // any other thread. Toast and dialog work therefore happen on the main thread
            // whichever thread delivers the result.
            activity.runOnUiThread(WebBookmarkRunnable(activity, addBookmarkDialog, isSuccess))
            return Unit
        }

        @JvmStatic
        fun onBookmarkSaved(activity: WebActivity, addBookmarkDialog: AddBookmarkDialog, isSuccess: Boolean) {
            // On success the dialog is dismissed allowing state loss, which avoids an exception if
            // the state is already saved. On failure the dialog stays open, so the user can try
            // another name.
            if (isSuccess) {
                activity.showToastInCurrentPage(activity.getString(R.string.add_success))
                addBookmarkDialog.dismissAllowingStateLoss()
            } else {
                activity.showToastInCurrentPage(activity.getString(R.string.bookmark_already_exists))
            }
        }

        @JvmStatic
        fun onDelayedGapFix(activity: WebActivity, webView: WebView) = activity.executeHomeGapFixJs(webView, "delay_600ms")

        @JvmStatic
        fun evaluateScript(activity: WebActivity, script: String) {
            activity.binding.webView.evaluateJavascript(script, WebValueCallback())
        }

        @JvmStatic
        fun onScriptEvaluated(value: String?) {
        }
    }

    override fun createObserver() {

    }

    /**
     * initData runs before initWebView, so the bottom-bar visibility and entryUrlForLayoutFix are
     * set before any page callback reads them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopByPadding(binding.main)
        initData()
        initWebView()
    }

    private fun checkMainPage() {
        // Registers the entry URL with the view model; both bridge methods call this before
        // acting.
        val url = intent.getStringExtra(KEY_URL)
        if (url != null) {
            viewModel.setMainPage(url)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling the toast on stop keeps it from lingering over the next screen.
        // showToastInCurrentPage also refuses to show new toasts until the activity is started
        // again.
        currentToast?.cancel()
        currentToast = null
    }

    private fun initData() {
        val isShowBottomBar = intent.getBooleanExtra(KEY_SHOW_BOTTOM_BAR, true)
        binding.bottomBarLayout.visibility = if (isShowBottomBar) View.VISIBLE else View.GONE
        val title = intent.getStringExtra(KEY_TITLE)
        binding.title.setText(title)
        entryUrlForLayoutFix = intent.getStringExtra(KEY_URL)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        val webView = binding.webView
        val webSettings: WebSettings = webView.settings
        // Clears the cache before configuring, so LOAD_CACHE_ELSE_NETWORK below only reuses what
        // this session fetches.
        webView.clearCache(true)
        val userAgent =
            "Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/114.0.5735.196 Mobile Safari/537.36 iDOKit/1.0.0 RSSX/1.0.0"

        webSettings.userAgentString = userAgent

        //启用js支持
        webSettings.setJavaScriptEnabled(true)

        // File access and file-URL cross-origin access are all disabled, while DOM storage and the
        // database stay enabled for the page's own scripts.
        webSettings.allowFileAccess = false
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

        webSettings.setSupportZoom(true)
        //控制缩放
        webSettings.setBuiltInZoomControls(true)
        webSettings.setDisplayZoomControls(false)
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccessFromFileURLs = false
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // setRenderPriority is applied only on releases before Android O.
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        }

        // Exposes WebAppInterface to page scripts as window.Android. Its methods are called on a
        // background thread, not the main thread.
        webView.addJavascriptInterface(WebAppInterface(), "Android")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // pageUrl is set here for full loads, and in doUpdateVisitedHistory for in-page
                // history changes. isTrustedPage therefore sees the latest URL even without a new
                // page load.
                pageUrl = url
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Both onPageFinished and doUpdateVisitedHistory may trigger the gap fix for one
                // navigation. The script's style-id check keeps the style from being injected
                // twice.
                maybeFixHomeBottomGap(view, url)
                webView.setVisibility(View.VISIBLE)
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                pageUrl = url
                maybeFixHomeBottomGap(view, url)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The web page's title replaces the toolbar title only when the bottom bar is
                // shown; otherwise the title passed in the intent stays.
                if(intent.getBooleanExtra(KEY_SHOW_BOTTOM_BAR, true)){
                    binding.title.setText(title)
                }
            }

            override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
                super.onReceivedIcon(view, icon)
                bitmap = icon
            }
        }
        val url = intent.getStringExtra(KEY_URL)
        if (url != null) {
            webView.loadUrl(url)
        } else {
            webView.loadUrl("https://www.mangacopy.com/h5")
        }
    }

    private fun isTrustedPage(): Boolean {
        val page = runCatching { Uri.parse(pageUrl) }.getOrNull() ?: return false
        // Uses the same fallback address that initWebView loads when no URL extra is given.
        val entry = Uri.parse(intent.getStringExtra(KEY_URL) ?: "https://www.mangacopy.com/h5")
        return page.scheme == entry.scheme && page.host.equals(entry.host, ignoreCase = true) && page.port == entry.port
    }

    private fun isEntryHomePage(currentUrl: String): Boolean {
        // Only the host and normalized path are compared; the scheme, port and query are ignored.
        // With entry /h5/ and current /h5/index.html, both normalize to /h5 and the page counts as
        // home.
        val entryUrl = entryUrlForLayoutFix ?: return false
        val currentUri = runCatching { Uri.parse(currentUrl) }.getOrNull() ?: return false
        val entryUri = runCatching { Uri.parse(entryUrl) }.getOrNull() ?: return false
        if (!currentUri.host.equals(entryUri.host, ignoreCase = true)) return false
        // 仅主页（入口页面）时才注入，避免影响子页面布局。
        val currentPath = normalizeHomePath(currentUri.path)
        val entryPath = normalizeHomePath(entryUri.path)
        return currentPath == entryPath ||
            currentPath == "$entryPath/index" ||
            entryPath == "$currentPath/index"
    }

    private fun maybeFixHomeBottomGap(webView: WebView?, currentUrl: String?) {
        // The fix is skipped when the bottom bar is hidden, when the URL is blank, or when the URL
        // is not the entry page.
        if (webView == null || currentUrl.isNullOrBlank()) return
        if (binding.bottomBarLayout.visibility != View.VISIBLE) return
        if (!isEntryHomePage(currentUrl)) return
        executeHomeGapFixJs(webView, "immediate")
        // 页面有动态底栏时，延迟再补一次。
        webView.postDelayed(WebTaskRunnable(this, webView, 0), 600L)
    }

    /**
     * The script's JSON result is received by an empty callback and discarded, and stage is not
     * passed to the script.
     */
    private fun executeHomeGapFixJs(webView: WebView, stage: String) {
        webView.evaluateJavascript(HOME_BOTTOM_GAP_FIX_JS) { }
    }

    private fun normalizeHomePath(path: String?): String {
        // Trailing slashes are trimmed first, and an empty result becomes "/". So "/h5/" becomes
        // "/h5", and "/index.html" strips to "" and then becomes "/".
        val raw = path.orEmpty().trim().trimEnd('/').ifEmpty { "/" }
        if (raw.endsWith("/index.html", ignoreCase = true)) {
            return raw.removeSuffix("/index.html").ifEmpty { "/" }
        }
        if (raw.endsWith("/index", ignoreCase = true)) {
            return raw.removeSuffix("/index").ifEmpty { "/" }
        }
        return raw
    }


    inner class WebAppInterface {

        @JavascriptInterface
        fun goToChapter(message: String) {
            // Ignores calls from pages on another scheme, host or port than the entry URL.
            if (!isTrustedPage()) return
            try {
                checkMainPage()
                // Malformed JSON or a failed start throws and is caught below. The exception is
                // printed, and the call does nothing else.
                val chapterBean = JSON.parseObject(message, ChapterBean::class.java)
                // Records the chapter's domain before opening the reader, which receives the
                // parsed ChapterBean as the "chapterBean" extra.
                DomainHostManager.recordWebHost(this@WebActivity, chapterBean.domain)
                val intent = Intent(this@WebActivity, MangaReaderActivity::class.java)
                intent.putExtra("chapterBean", chapterBean)
                this@WebActivity.startActivity(intent)
            } catch (
                e: Exception,
            ) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun loginClick(str: String?) {
            if (!isTrustedPage()) return
            checkMainPage()
            // The identifier is read from DataStore. On first use it is filled from ANDROID_ID and
            // stored, so later calls return the stored value.
            var id = DataStoreUtils.getData(this@WebActivity, "ido_kit_id", "")
            if (id.isEmpty()) {
                id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                DataStoreUtils.putData(this@WebActivity, "ido_kit_id", id)
            }
            val script = "passMessage('$id')"
            // evaluateJavascript must run on the main thread, and this bridge method runs on a
            // background thread, so the script is handed to runOnUiThread.
            runOnUiThread(WebTaskRunnable(this@WebActivity, script, 1))
        }

    }

    fun goBack(){
        // Walks back through the WebView history first, and finishes the activity only when no
        // earlier page exists.
        if (binding.webView.canGoBack()){
            binding.webView.goBack()
        }else{
            finish()
        }
    }

    private fun showToastInCurrentPage(message: String) {
        // Skips the toast when the activity is below STARTED, finishing or destroyed. Otherwise it
        // cancels the previous toast, so only one shows at a time.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || isFinishing || isDestroyed) {
            return
        }
        currentToast?.cancel()
        currentToast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
    }

    override fun initClick() {
        binding.toolbar.setNavigationOnClickListener(WebClickListener(this, 0))

        val onBackPressedCallback = WebBackCallback(this)
        // The callback is tied to this activity's lifecycle and is removed when it is destroyed.
        // The prev button below shares the same callback instance.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        binding.refresh.setOnClickListener(WebClickListener(this, 1))
        binding.prev.setOnClickListener(ViewClickDispatcher(onBackPressedCallback, 9))
        binding.next.setOnClickListener(WebClickListener(this, 2))
        binding.bookmarks.setOnClickListener(WebClickListener(this, 3))
    }
}
