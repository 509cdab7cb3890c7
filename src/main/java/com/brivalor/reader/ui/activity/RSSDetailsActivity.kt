/*
 * Shows RSS items one at a time, stepping through a list fetched from RSSViewModel. On start,
 * initData reads the launch extras and asks the view model for either the collected items
 * (subscription id -1) or one subscription's items. The observed list is copied into dataList, and
 * setData requests the full item at position; when that item arrives it fills the title, author,
 * collect icon and a WebView with the description, then marks it read. The static handlers in the
 * companion take the activity as an argument and share its position and dataList: previous and
 * next move position within bounds, while share, read-full-text and favorite act on the current
 * item. binding must be assigned in initView before any handler or observer touches the views.
 */
package com.brivalor.reader.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.brivalor.reader.R
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.bean.RSSItem
import com.brivalor.reader.databinding.ActivityRssdetailsBinding
import com.brivalor.reader.util.FireBasePostUtils
import com.brivalor.reader.viewmodel.RSSViewModel

class RSSDetailsActivity : BaseActivity() {

    companion object {
        private const val KEY_INDEX = "com.brivalor.reader.RSSDetailsActivity.position"
        private const val KEY_ID = "com.brivalor.reader.RSSDetailsActivity.ID"
        private const val KEY_IS_UNREAD = "com.brivalor.reader.RSSDetailsActivity.isUnRead"

        /**
         * Starts this screen with the extras that initData reads back; an id of -1 selects the
         * collected items instead of a subscription.
         */
        fun action(context: Context, id: Int, position: Int, isUnread: Boolean) {
            val intent = Intent(context, RSSDetailsActivity::class.java)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_INDEX, position)
            intent.putExtra(KEY_IS_UNREAD, isUnread)
            context.startActivity(intent)
        }

        @JvmStatic
        fun getSubscriptionIdExtra(activity: RSSDetailsActivity): Int = activity.subscriptionId

        @JvmStatic
        fun getIsUnreadExtra(activity: RSSDetailsActivity): Boolean = activity.isUnread

        @JvmStatic
        fun onDataListLoaded(activity: RSSDetailsActivity, data: List<RSSItem>): Any {
            with(activity) {
                // Clearing first means a new emission replaces the list rather than appending to
                // it, so position keeps indexing the same order the view model delivered.
                dataList.clear()
                dataList.addAll(data)
                setData()
            }
            return Unit
        }

        @JvmStatic
        fun onItemLoaded(activity: RSSDetailsActivity, it: RSSItem?): Any {
            with(activity) {
                if (it != null) {
                    binding.title.text = it.title
                    binding.name.text = it.author
                    // The read-all button appears only when the link is neither null nor empty,
                    // matching the null check in onReadFullTextClick.
                    binding.readAll.visibility = if (it.link != null && it.link != "") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    // The selected state mirrors isCollect so that onCollectToggled can flip the
                    // icon later without reloading the item.
                    val drawable = if (it.isCollect) {
                        binding.collect.isSelected = true
                        ContextCompat.getDrawable(this@with, R.drawable.icon_collect_blue)
                    } else {
                        binding.collect.isSelected = false
                        ContextCompat.getDrawable(this@with, R.drawable.icon_collect)
                    }
                    binding.collect.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        drawable,
                        null,
                        null
                    )
                    initWeb(it.description)
                    // This runs every time an item is loaded, so moving back to an earlier article
                    // marks it read again.
                    viewModel.markAsRead(it.id)
                }
            }
            return Unit
        }

        @JvmStatic
        fun onBackClick(activity: RSSDetailsActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onShareClick(activity: RSSDetailsActivity, view: View) = with(activity) {
            FireBasePostUtils.onEvent(this, FireBasePostUtils.RSS_CONTENT_SHARE_CLICK)
            // Requires the list to be loaded and position to lie inside it; an empty dataList
            // makes this index throw.
            val currentItem = dataList[position]
            val url = currentItem.link
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_TEXT, url)
            shareIntent.type = "text/plain"
            val shareIntentTitle = "Share Via"
            startActivity(Intent.createChooser(shareIntent, shareIntentTitle))
        }

        @JvmStatic
        fun onFavoriteClick(activity: RSSDetailsActivity, view: View) = with(activity) {
            FireBasePostUtils.onEvent(this, FireBasePostUtils.RSS_CONTENT_FAVORITE_CLICK)
            val currentItem = dataList[position]
            // The view model's Int result is passed on, and onCollectToggled uses it to decide
            // whether to flip the icon.
            viewModel.toggleCollectRss(currentItem.id) { onCollectToggled(this, it) }
        }

        @JvmStatic
        fun onCollectToggled(activity: RSSDetailsActivity, it: Int): Any {
            with(activity) {
                // Only a positive result flips the icon, and it flips from the current selected
                // state. If the result is 0 or negative, the icon stays as it was.
                if (it > 0) {
                    val drawable = if (!binding.collect.isSelected) {
                        binding.collect.isSelected = true
                        ContextCompat.getDrawable(
                            this@with,
                            R.drawable.icon_collect_blue
                        )
                    } else {
                        binding.collect.isSelected = false
                        ContextCompat.getDrawable(
                            this@with,
                            R.drawable.icon_collect
                        )
                    }
                    binding.collect.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        drawable,
                        null,
                        null
                    )
                }
            }
            return Unit
        }

        @JvmStatic
        fun onReadFullTextClick(activity: RSSDetailsActivity, view: View) = with(activity) {
            FireBasePostUtils.onEvent(this, FireBasePostUtils.RSS_CONTENT_READ_FULL_TEXT_CLICK)
            val currentItem = dataList[position]
            currentItem.link?.let { url -> WebActivity.action(this@with, url) }
        }

        @JvmStatic
        fun onPreviousClick(activity: RSSDetailsActivity, view: View) = with(activity) {
            FireBasePostUtils.onEvent(this, FireBasePostUtils.RSS_CONTENT_LAST_CLICK)
            // Example: at position 0 a toast is shown and nothing reloads.
            if (position <= 0) {
                Toast.makeText(
                    this@with,
                    getString(R.string.the_first_one),
                    Toast.LENGTH_SHORT
                ).show()
                return@with
            }
            position--
            setData()
        }

        @JvmStatic
        fun onNextClick(activity: RSSDetailsActivity, view: View) = with(activity) {
            FireBasePostUtils.onEvent(this, FireBasePostUtils.RSS_CONTENT_NEXT_CLICK)
            // Example: with 5 items, position 4 is at least 4, so the toast is shown. With an
            // empty list, size minus one is -1, so any position stops here as well.
            if (position >= dataList.size - 1) {
                Toast.makeText(
                    this@with,
                    getString(R.string.the_last_one),
                    Toast.LENGTH_SHORT
                ).show()
                return@with
            }
            position++
            setData()
        }
    }

    private val viewModel: RSSViewModel by viewModels()
    private lateinit var binding: ActivityRssdetailsBinding
    /**
     * This is an index into dataList; initData overwrites it with the launch extra before any list
     * arrives.
     */
    private var position = 0
    /**
     * Lazy, so the intent is read on first use; it falls back to 0 when the extra is missing.
     */
    private val subscriptionId: Int by lazy {
        intent.getIntExtra(KEY_ID, 0)
    }
    private val isUnread: Boolean by lazy {
        intent.getBooleanExtra(KEY_IS_UNREAD, false)
    }
    private val dataList = arrayListOf<RSSItem>()

    private fun setData() {
        // Guards against a starting index beyond a shorter list, for example an index of 7 with 3
        // items. In that case no item is requested and the views stay empty.
        if (position >= dataList.size) return
        viewModel.getRSSItem(dataList[position].id)
    }

    private fun initData() {
        position = intent.getIntExtra(KEY_INDEX, 0)
        // The value -1 is the signal for the collected-items list. Any other id loads that
        // subscription's items, filtered by isUnread.
        if (subscriptionId == -1) {
            viewModel.getCollectItems()
        } else {
            viewModel.getRSSItems(subscriptionId, isUnread)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWeb(desc: String?) {
        if (desc.isNullOrBlank()) {
            // Nothing to show, so the article before leaves no body behind.
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "UTF-8", null)
            return
        }
        val webView = binding.webView
        // These settings and the client are applied again on every call, which is harmless because
        // the values do not change.
        webView.setBackgroundColor(Color.parseColor("#f9f9f9"))
        val ws = webView.settings
        ws.javaScriptEnabled = true
        ws.loadWithOverviewMode = true
        ws.useWideViewPort = true
        ws.builtInZoomControls = false
        ws.displayZoomControls = false
        ws.textZoom = 100
        // Every link tap opens WebActivity and returns true, so the embedded view never navigates
        // away from the article. The two overloads cover the string-URL and request-based
        // callbacks.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                WebActivity.action(this@RSSDetailsActivity, url)
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                WebActivity.action(this@RSSDetailsActivity, request.url.toString())
                return true
            }
        }
        // desc is inserted into the body as it is. The viewport tag and the img rule keep wide
        // images within the screen width.
        val data = """
    <html>
    <head>
        <meta name="viewport" content="width=device-width, initial-scale=1.0, user-scalable=no" />
        <style>
            img {
                max-width: 100%;
                height: auto;
            }
            body {
                word-wrap: break-word;
                margin: 0;
                padding: 0;
            }
        </style>
    </head>
    <body>
        $desc
    </body>
    </html>
""".trimIndent()
        // Passing a null base URL means relative links and images in the description have no
        // origin to resolve against.
        binding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        // Posting waits until the new content has been laid out, so the scroll reset to the top
        // applies to the newly loaded article.
        binding.nestedScrollView.post {
            binding.nestedScrollView.scrollTo(0, 0)
        }
    }

    override fun createObserver() {
        // Both observers hand their data to the companion handlers with this activity as the
        // target.
        viewModel.rssItems.observe(this) { data -> onDataListLoaded(this, data) }
        viewModel.rssItem.observe(this) { onItemLoaded(this, it) }
    }

    override fun initClick() {
        binding.toolbar.setNavigationOnClickListener(RSSDetailsClickListener(this, 0))
        binding.share.setOnClickListener(RSSDetailsClickListener(this, 1))
        binding.collect.setOnClickListener(RSSDetailsClickListener(this, 2))
        binding.readAll.setOnClickListener(RSSDetailsClickListener(this, 3))
        binding.previous.setOnClickListener(RSSDetailsClickListener(this, 4))
        binding.next.setOnClickListener(RSSDetailsClickListener(this, 5))
    }

    override fun initView(savedInstanceState: Bundle?) {
        FireBasePostUtils.onEvent(this, FireBasePostUtils.RSS_CONTENT_PAGE_SHOW)
        // binding is assigned here, and both the click setup and the observers depend on it having
        // been set.
        binding = ActivityRssdetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        // Requests the data only after the content view exists, so the observers can fill the
        // views once results arrive.
        initData()
    }
}
