/*
 * Backs the reader screens: reads and writes subscriptions and their items through a Room DAO, and
 * fetches feeds and web pages over the network with Rome and Jsoup. Each public action launches a
 * coroutine on the IO dispatcher in viewModelScope, so pending work stops when the view model is
 * cleared. Results reach the UI through LiveData set with postValue, or through callbacks switched
 * to the main thread. Adding a feed takes two calls: loadRSS checks and parses a URL into an
 * unsaved SubscriptionWithRSSItems, then saveRSS stores it. Most writes end by calling
 * getSubscription, getRSSItems or getCollectItems again, so the observed lists reload from the
 * database.
 */
package com.brivalor.reader.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivalor.reader.R
import com.brivalor.reader.bean.RSSItem
import com.brivalor.reader.bean.Subscription
import com.brivalor.reader.bean.SubscriptionWithRSSItems
import com.brivalor.reader.callback.RSSCallback
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.util.DataStoreUtils
import com.brivalor.reader.util.Utils
import com.rometools.rome.io.SyndFeedInput
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup

/**
 * Takes the Application so it can reach the database, the DataStore sort preference and string
 * resources, and show toasts without holding an activity.
 */
class RSSViewModel(application: Application) : AndroidViewModel(application) {

    private val subscriptionDao = AppDatabase.getDataBase(application).subscriptionDao()
    private val _data = MutableLiveData<List<SubscriptionWithRSSItems>>()
    /**
     * getCollectItems, getRSSItems and the reload at the end of refreshRss all post here, so
     * whichever query posts last decides what rssItems holds.
     */
    private val _rssItems = MutableLiveData<List<RSSItem>>()
    val rssItems: LiveData<List<RSSItem>> = _rssItems

    private val _rssItem = MutableLiveData<RSSItem?>()
    val rssItem: LiveData<RSSItem?> = _rssItem

    val subscriptionWithRSSItems: LiveData<List<SubscriptionWithRSSItems>> = _data

    /**
     * Posts the collected items into the same rssItems stream, replacing any per-subscription list
     * posted before.
     */
    fun getCollectItems() {
        viewModelScope.launch(Dispatchers.IO) {
            val models = subscriptionDao.getSubDataForCollect()
            _rssItems.postValue(models)
        }
    }

    /**
     * The result arrives later through rssItem, posted from the IO thread, not as a return value.
     */
    fun getRSSItem(rssId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val rssItem = subscriptionDao.getRssItem(rssId)
            _rssItem.postValue(rssItem)
        }
    }

    /**
     * isUnread true selects the unread-only query; false loads every item of the subscription.
     */
    fun getRSSItems(subscriptionId: Int, isUnread: Boolean) {

        viewModelScope.launch(Dispatchers.IO) {
            val rssItems = if (!isUnread) subscriptionDao.getSubDataForSubscription(subscriptionId) else
                subscriptionDao.getSubDataForSubscriptionUnread(subscriptionId)
            _rssItems.postValue(rssItems)
        }
    }

    fun getSubscription() {
        viewModelScope.launch(Dispatchers.IO) {
            // The sort preference defaults to "ASC". Any stored value other than exactly "ASC"
            // picks the descending query, so "DESC" and "asc" both sort descending.
            val sort = DataStoreUtils.getData(getApplication(), "key_home_sort", "ASC")
            val subscriptionWithRSSItems = if (sort != "ASC") subscriptionDao.getAllSubscriptionsDesc()
            else subscriptionDao.getAllSubscriptionsAsc()
            _data.postValue(subscriptionWithRSSItems)
        }
    }

    suspend fun isRSSUrl(urlString: String): Boolean {
        // 1. Quick extension check
        if (urlString.endsWith(".xml", ignoreCase = true) || urlString.endsWith(".rss", ignoreCase = true)) {
            return true
        }

        // 2. HEAD request to check Content-Type header
        return try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connect()

            // A missing header gives null, which the elvis turns into false. A value such as
            // "application/rss+xml; charset=utf-8" matches because only substrings are compared.
            val contentType = connection.getHeaderField("Content-Type")
            contentType?.let {
                it.contains("rss+xml", ignoreCase = true) ||
                        it.contains("application/xml", ignoreCase = true) ||
                        it.contains("text/xml", ignoreCase = true) ||
                        it.contains("application/rss+xml", ignoreCase = true)
            } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Downloads the whole body with a 5000 ms timeout. ignoreContentType lets Jsoup accept XML
     * responses. The page counts as a feed if its text contains "<rss" (RSS) or "<feed" (Atom),
     * case ignored.
     */
    suspend fun isRSSUrlWithJsoup(urlString: String): Boolean {
        return try {
            val doc = Jsoup.connect(urlString)
                .timeout(5000)
                .ignoreContentType(true)
                .get()

            // doc.toString is Jsoup's re-serialization of the parsed tree, so the markers are
            // searched in that output, not in the raw bytes.
            val rawXml = doc.toString()
            rawXml.contains("<rss", ignoreCase = true) || rawXml.contains("<feed", ignoreCase = true)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The || short-circuits, so the full GET only runs when both the extension check and the HEAD
     * check fail.
     */
    suspend fun isValidRSSUrl(urlString: String): Boolean {
        return isRSSUrl(urlString) || isRSSUrlWithJsoup(urlString)
    }

    /**
     * Reports exactly one outcome through the callback on the main thread. A URL already stored
     * gives onError. A URL that is not a feed is scraped into a "webpage" subscription with no
     * items, or gives onError if scraping fails. A feed is parsed into an "RSS" subscription with
     * its entries. Nothing is written to the database here.
     */
    fun loadRSS(rssLink: String, callback: RSSCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            // The duplicate lookup and the stored originUrl both use the fixUrl form, which is the
            // same string saveRSS later checks.
            val urlString = fixUrl(rssLink)
            val subscription = subscriptionDao.getSubscription(urlString)
            if (subscription != null) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        getApplication(),
                        getApplication<Application>().getString(R.string.address_already_exists),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Callbacks in loadRSS are called on the main thread, as the caller touches views.
                withContext(Dispatchers.Main) {
                    callback.onError(
                        getApplication<Application>().getString(R.string.address_already_exists)
                    )
                }
                return@launch
            }

            // A false result sends the URL down the web-page branch instead of the feed parser.
            val isValidRssUrl = isValidRSSUrl(urlString)
            if (!isValidRssUrl) {

                try {
                    // check Jsoup
                    val doc = Jsoup.connect(urlString).get()
                    val title = doc.title()
                    // The regex is anchored, so it matches a rel value of exactly "icon" or
                    // "shortcut" with case ignored, e.g. rel="Icon". Otherwise the icon defaults
                    // to /favicon.ico at the site root.
                    val iconLink =
                        doc.select("link[rel~=(?i)^(shortcut|icon)$]").firstOrNull()?.attr("href")
                            ?: URL(URL(urlString), "/favicon.ico").toString()

                    // Handle relative URLs
                    val resolvedIconLink = if (iconLink.startsWith("http") || iconLink.startsWith("https")) {
                        iconLink
                    } else {
                        URL(URL(urlString), iconLink).toString()
                    }

                    val description = doc.select("meta[name=description]").firstOrNull()?.attr("content")

                    val subscription = Subscription(
                        link = urlString,
                        title = title,
                        icon = resolvedIconLink,
                        desc = description,
                        type = "webpage",
                        originUrl = urlString
                    )
                    // A webpage subscription starts with an empty item list.
                    val subscriptionWithRSSItems = SubscriptionWithRSSItems(subscription, ArrayList())

                    withContext(Dispatchers.Main) { callback.onSuccess(subscriptionWithRSSItems) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // When the exception has no localized message, a fixed text is passed instead.
                    // The invalid-link toast is shown after the callback.
                    withContext(Dispatchers.Main) {
                        callback.onError(
                            e.localizedMessage ?: "The URL is not a valid RSS feed."
                        )
                        Toast.makeText(
                            getApplication(),
                            getApplication<Application>().getString(R.string.link_invalid),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                return@launch
            }
            try {
                // reader.use closes the reader, and with it the stream, even if Rome's build
                // throws.
                val input = URL(urlString).openStream()
                val reader = InputStreamReader(input)
                val feedInput = SyndFeedInput()
                val feed = reader.use { feedInput.build(it) }

                val rssItemList = ArrayList<RSSItem>()
                // A missing title becomes "" and a missing channel link falls back to the feed
                // URL, so the favicon lookup always gets a non-null link.
                val feedTitle = feed.title ?: ""
                var link = feed.link
                if (link == null) {
                    link = urlString
                }
                // The feed's own image wins. Otherwise the site is scraped, which yields null when
                // that request fails.
                var favicon = if (feed.image == null) getFaviconFromWebsite(link) else feed.image.url

                val subscription = Subscription(
                    title = feedTitle,
                    icon = favicon,
                    link = link,
                    desc = feed.description,
                    originUrl = urlString,
                    type = "RSS"
                )

                // Each entry has its own try, so one bad entry does not drop the rest. The
                // fallback item keeps the title and description but uses the feed link and has no
                // date or author.
                feed.entries.forEach { item ->
                    run {
                        try {
                            // 内容优先
                            var content = if (item.contents.isEmpty()) item.description else item.contents[0]

                            val publishedDate = item.publishedDate
                            val rssItem = RSSItem(
                                title = item.title,
                                link = item.link,
                                description = content.value,
                                avatar = favicon,
                                pubDate = publishedDate?.toString(),
                                author = item.author
                            )
                            rssItemList.add(rssItem)
                        } catch (e: Exception) {
                            e.printStackTrace()

                            val rssItem = RSSItem(
                                title = item.title,
                                link = link,
                                description = item.description?.value,
                                avatar = favicon,
                            )
                            rssItemList.add(rssItem)
                        }
                    }
                }
                val subscriptionWithRSSItems = SubscriptionWithRSSItems(subscription, rssItemList)
                withContext(Dispatchers.Main) { callback.onSuccess(subscriptionWithRSSItems) }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    callback.onError(
                        e.localizedMessage ?: "Unknown Error"
                    )
                }
            }
        }
    }

    fun fixUrl(url: String): String {
        var fixedUrlString = url
        if (url.startsWith("http://")) {
            fixedUrlString = Utils.replaceHttpWithHttps(url)
        }
        return fixedUrlString
    }

    /**
     * Returns the launched Job. The duplicate check uses originUrl. If a match exists, only a
     * toast is shown and nothing is inserted.
     */
    fun saveRSS(subscriptionWithRSSItems: SubscriptionWithRSSItems) =
        viewModelScope.launch(Dispatchers.IO) {
            // 检查是否已存在
            val subscription = subscriptionDao.getSubscription(subscriptionWithRSSItems.subscription.originUrl)
            if (subscription != null) {
                // 已存在
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        getApplication(),
                        getApplication<Application>().getString(R.string.subscription_already_exists),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return@launch
            }

            // The new row's id is copied into every item before the items are inserted, which ties
            // them to this subscription.
            val insertedId = subscriptionDao.insertSubscription(subscriptionWithRSSItems.subscription)
            subscriptionWithRSSItems.rssItems.forEach { it.subscriptionId = insertedId }
            subscriptionDao.insertSubDataList(subscriptionWithRSSItems.rssItems)

            // Reloads the home list in a separate coroutine, after both inserts have finished.
            getSubscription()

        }

    /**
     * Refetches the feed at url and builds the items the same way loadRSS does. It then replaces
     * the stored items of the subscription whose stored link equals url and reloads rssItems.
     * Failures are only printed, so the UI gets no error signal.
     */
    fun refreshRss(url: String) {
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val input = URL(url).openStream()
                val reader = InputStreamReader(input)
                val feedInput = SyndFeedInput()
                val feed = reader.use { feedInput.build(it) }

                val rssItemList = ArrayList<RSSItem>()
                val feedTitle = feed.title ?: ""
                var link = feed.link
                if (link == null) {
                    link = url
                }

                var favicon = if (feed.image == null) getFaviconFromWebsite(link) else feed.image.url

                feed.entries.forEach { item ->
                    run {
                        try {
                            // 内容优先
                            var content = if (item.contents.isEmpty()) item.description else item.contents[0]

                            val publishedDate = item.publishedDate
                            val rssItem = RSSItem(
                                title = item.title,
                                link = item.link,
                                description = content.value,
                                avatar = favicon,
                                pubDate = publishedDate?.toString(),
                                author = item.author
                            )
                            rssItemList.add(rssItem)
                        } catch (e: Exception) {
                            e.printStackTrace()

                            val rssItem = RSSItem(
                                title = item.title,
                                link = link,
                                description = item.description?.value,
                                avatar = favicon,
                            )
                            rssItemList.add(rssItem)
                        }
                    }
                }


                // The subscription is the one stored for url, and its stored items are compared,
                // whatever list is on screen. With no such subscription nothing is stored.
                var subscriptionId = subscriptionDao.getSubscription(url)?.id?.toLong()
                // The stored rows are read before any delete, so their flags can still be copied.
                val list = subscriptionId?.let { subscriptionDao.getSubDataForSubscription(it.toInt()) }
                // 兼容收藏的情况，根据标题和链接判断是否一致，来复制isCollect数据
                if (!list.isNullOrEmpty()) {
                    // Items match on equal title and link. A stored row with the same pair passes
                    // on its isRead and isCollect, so an article read before the refresh stays
                    // read; a retitled article counts as new.
                    rssItemList.forEach { rssItem ->
                        val findOne = list.find { it.title == rssItem.title && it.link == rssItem.link }
                        if (findOne != null) {
                            rssItem.subscriptionId = findOne.subscriptionId
                            rssItem.isRead = findOne.isRead
                            rssItem.isCollect = findOne.isCollect
                        }
                    }
                    // Collected items that the feed no longer lists are kept.
                    rssItemList.addAll(list.filter { old -> old.isCollect && rssItemList.none { it.title == old.title && it.link == old.link } })

                    // 删除旧的数据
                    if (subscriptionId != null) {
                        // Deletion only happens when stored items exist, and every current item is
                        // inserted again right after. The result is a full replacement, not an
                        // update in place.
                        subscriptionDao.deleteSubDataBySubscriptionId(subscriptionId.toInt())
                    }
                }
                // When the subscription exists but had no stored items, the fresh list is simply
                // inserted.
                if (subscriptionId != null) {
                    rssItemList.forEach { it.subscriptionId = subscriptionId }
                    subscriptionDao.insertSubDataList(rssItemList)
                }

                if (subscriptionId != null) {

                    // Reloads every item of the subscription, not only unread ones, whichever
                    // filter the screen was showing.
                    getRSSItems(subscriptionId.toInt(), false)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A single DAO call removes the chosen subscriptions together with their items, then the home
     * list reloads.
     */
    fun deleteRSS(list: List<SubscriptionWithRSSItems>) {
        viewModelScope.launch(Dispatchers.IO) {
            val subscriptions = list.map { it.subscription }
            subscriptionDao.deleteSubscriptionsAndSubData(subscriptions)
            getSubscription()
        }
    }

    /**
     * Every selected subscription gets the same new title.
     */
    fun editTitle(title: String, list: List<SubscriptionWithRSSItems>) {

        viewModelScope.launch(Dispatchers.IO) {
            val ids = list.map { it.subscription.id }
            subscriptionDao.updateSubscriptionsTitle(ids, title)
            getSubscription()
        }

    }

    /**
     * Makes one DAO call per subscription, then reloads the home list once at the end.
     */
    fun markAllAsRead(list: List<SubscriptionWithRSSItems>) {
        viewModelScope.launch(Dispatchers.IO) {
            list.forEach { subscriptionWithRSSItems ->
                val subscriptionId = subscriptionWithRSSItems.subscription.id
                subscriptionDao.markAllAsRead(subscriptionId)
            }
            getSubscription()
        }
    }

    /**
     * No LiveData is refreshed, so observers only see the change on their next query.
     */
    fun markAsRead(rssItemId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            subscriptionDao.markAsRead(rssItemId)
        }
    }

    /**
     * The callback receives the DAO's returned Int on the main thread. Its meaning is defined by
     * toggleCollectRss.
     */
    fun toggleCollectRss(rssItemId: Int, callback: (Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val collect = subscriptionDao.toggleCollectRss(rssItemId)
            withContext(Dispatchers.Main) {
                callback(collect)
            }
        }
    }

    /**
     * Reloads the collected list after toggling, so items that are no longer collected drop out of
     * rssItems.
     */
    fun toggleCollectRssList(rssItemIds: List<Int>) {

        viewModelScope.launch(Dispatchers.IO) {
            subscriptionDao.toggleCollectRssList(rssItemIds)
            getCollectItems()
        }
    }

    private fun getFaviconFromWebsite(websiteUrl: String): String? {
        return try {
            val doc = Jsoup.connect(websiteUrl).get()
            val iconLink =
                doc.select("link[rel=icon]").firstOrNull()?.attr("href")
                    ?: doc.select("link[rel=shortcut icon]").firstOrNull()?.attr("href")

            if (!iconLink.isNullOrEmpty()) {
                // Handle relative URLs
                URL(URL(websiteUrl), iconLink).toString()
            } else {
                // Try common favicon path
                URL(URL(websiteUrl), "/favicon.ico").toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Prefers the og:image meta content. Otherwise it returns the first img's src exactly as
     * written, which may be relative or empty. A failed fetch gives null.
     */
    private fun getFirstImageFromWebsite(websiteUrl: String): String? {
        return try {
            val doc = Jsoup.connect(websiteUrl).get()
            // Check for Open Graph image
            val ogImage = doc.select("meta[property=og:image]").firstOrNull()?.attr("content")
            if (!ogImage.isNullOrEmpty()) {
                return ogImage
            }
            // Check for the first image
            val firstImage = doc.select("img").firstOrNull()?.attr("src")
            firstImage
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
