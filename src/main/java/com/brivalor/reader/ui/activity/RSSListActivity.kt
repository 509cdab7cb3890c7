/*
 * Shows the article list of one subscription, chosen by the id, title and url that action passes
 * as intent extras. The list comes from RSSViewModel. getRSSItems runs with the subscription id
 * and the current unread filter on every resume and every tab switch. Each emission of rssItems
 * then replaces the adapter's data. The isUnread flag is the state shared by the tab buttons, the
 * query and the item clicks, which hand it on to RSSDetailsActivity along with the tapped
 * position.
 */
package com.brivalor.reader.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.R
import com.brivalor.reader.adapter.RSSItemAdapter
import com.brivalor.reader.base.BaseActivity
import com.brivalor.reader.util.FireBasePostUtils
import com.brivalor.reader.viewmodel.RSSViewModel

/**
 * The articles of one feed, all or only the unread ones; refresh reads the feed again.
 */
class RSSListActivity : BaseActivity() {

    /**
     * Scoped to this activity by viewModels(), so it survives configuration changes and keeps the
     * last list.
     */
    private val viewModel: RSSViewModel by viewModels()
    /**
     * Lazy, so each value is computed on first use, once the activity and its intent exist, and
     * then kept for the activity's life.
     */
    private val subscriptionId: Int by lazy { RSSListSupplier(this, 0).invoke() as Int }
    private val url: String by lazy { RSSListSupplier(this, 1).invoke() as String }
    private val title: String by lazy { RSSListSupplier(this, 2).invoke() as String }
    private val adapter: RSSItemAdapter by lazy { RSSListSupplier(this, 3).invoke() as RSSItemAdapter }
    /**
     * The current tab: false lists all articles and true lists only the unread ones. The list
     * starts on all.
     */
    private var isUnread = false

    override fun initView(savedInstanceState: Bundle?) {
        FireBasePostUtils.onEvent(this, FireBasePostUtils.RSS_ARTICLE_LIST_SHOW)
        setContentView(R.layout.activity_rsslist)
        setTopByPadding(findViewById(R.id.main))
        findViewById<TextView>(R.id.title).text = title
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun createObserver() {
        // Each emission replaces the whole list held by the adapter rather than merging into it.
        viewModel.rssItems.observe(this) { adapter.dataList = it }
    }

    override fun initClick() {
        findViewById<View>(R.id.back).setOnClickListener(RSSListClickListener(this, 0))
        findViewById<View>(R.id.all).setOnClickListener(RSSListClickListener(this, 1))
        findViewById<View>(R.id.unread).setOnClickListener(RSSListClickListener(this, 2))
        // The feed url from the intent goes to the view model. The list shown still comes only
        // through rssItems.
        findViewById<View>(R.id.refresh).setOnClickListener { viewModel.refreshRss(url) }
    }

    override fun onResume() {
        super.onResume()
        // Read marks change while an article is open, so the list is read again on return.
        viewModel.getRSSItems(subscriptionId, isUnread)
    }

    /**
     * Stores the filter first, so that later resumes and item clicks use the chosen tab. It then
     * recolors both tabs and queries again.
     */
    private fun selectTab(unread: Boolean) {
        isUnread = unread
        val selected = ContextCompat.getColor(this, R.color.my_light_primary)
        val unselected = ContextCompat.getColor(this, R.color.rss_tab_unselected_text)
        findViewById<TextView>(R.id.all).setTextColor(if (unread) unselected else selected)
        findViewById<TextView>(R.id.unread).setTextColor(if (unread) selected else unselected)
        viewModel.getRSSItems(subscriptionId, isUnread)
    }

    companion object {
        private const val KEY_ID = "com.brivalor.reader.RSSListActivity.ID"
        private const val KEY_TITLE = "com.brivalor.reader.RSSListActivity.title"
        private const val KEY_URL = "com.brivalor.reader.RSSListActivity.url"

        /**
         * Starts the list for one subscription. The three extras are read back by the companion's
         * read helpers under the same private keys.
         */
        fun action(context: Context, id: Int, title: String, url: String) {
            val intent = Intent(context, RSSListActivity::class.java)
            intent.putExtra(KEY_ID, id)
            intent.putExtra(KEY_TITLE, title)
            intent.putExtra(KEY_URL, url)
            context.startActivity(intent)
        }

        /**
         * Returns 0 when the id extra is missing.
         */
        @JvmStatic
        fun readSubscriptionIdExtra(activity: RSSListActivity): Int = activity.intent.getIntExtra(KEY_ID, 0)

        /**
         * A missing url or title becomes an empty string instead of null.
         */
        @JvmStatic
        fun readUrlExtra(activity: RSSListActivity): String = activity.intent.getStringExtra(KEY_URL).orEmpty()

        @JvmStatic
        fun readTitleExtra(activity: RSSListActivity): String = activity.intent.getStringExtra(KEY_TITLE).orEmpty()

        @JvmStatic
        fun createAdapter(activity: RSSListActivity): RSSItemAdapter {
            val adapter = RSSItemAdapter()
            adapter.onItemClickListener = object : RSSItemAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // isUnread is read at click time, not when the adapter is built, so a tab
                    // switch made later still reaches the details page. The position indexes the
                    // list as filtered at that moment.
                    RSSDetailsActivity.action(activity, activity.subscriptionId, position, activity.isUnread)
                }

                // Long presses do nothing.
                override fun onItemLongClick(position: Int) {}
            }
            return adapter
        }

        @JvmStatic
        fun onBackClick(activity: RSSListActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun onAllTabClick(activity: RSSListActivity, view: View) {
            activity.selectTab(false)
        }

        @JvmStatic
        fun onUnreadTabClick(activity: RSSListActivity, view: View) {
            activity.selectTab(true)
        }
    }
}
