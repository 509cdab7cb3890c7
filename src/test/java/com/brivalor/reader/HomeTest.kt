/*
 * Runs MainActivity against a MockWebServer from TestTls that serves an RSS feed at /feed.xml and
 * an HTML page at /page.html, and answers 404 for any other path. addSource goes through the add
 * button, AddSubsDialog and ParseDialog, and returns once a subscription is saved and listed. The
 * tests then check the subscription DAO, the DataStoreUtils keys for layout and sort, and the RSS
 * list and details activities. feed is a var because the dispatcher reads it on each request, so a
 * test can change what a later refresh receives.
 */
package com.brivalor.reader

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.ui.activity.RSSDetailsActivity
import com.brivalor.reader.ui.activity.RSSListActivity
import com.brivalor.reader.ui.activity.WebActivity
import com.brivalor.reader.ui.dialog.AddSubsDialog
import com.brivalor.reader.ui.dialog.ParseDialog
import com.brivalor.reader.ui.fragment.HomeFragment
import com.brivalor.reader.ui.fragment.HomeSubscriptionFragment
import com.brivalor.reader.util.DataStoreUtils
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var server: MockWebServer
    /**
     * The controller, rather than just the activity, is kept so that a test can call recreate().
     */
    private lateinit var main: ActivityController<MainActivity>
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = AppDatabase.getDataBase(app).subscriptionDao()

    /**
     * There are two items, and the second one has an empty description, which the details test
     * relies on.
     */
    private var feed = """<?xml version="1.0"?><rss version="2.0"><channel><title>Test Feed</title>
        <link>LINK</link><description>About</description>
        <item><title>First</title><link>LINK/1</link><description>One</description></item>
        <item><title>Second</title><link>LINK/2</link><description></description></item>
        </channel></rss>"""

    @Before
    fun setUp() {
        clearAppData()
        server = TestTls.mockServer()
        server.dispatcher = object : Dispatcher() {
            // LINK is replaced with the server's base URL on each request, so the feed's channel
            // and item links point back to this server.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/feed.xml" -> MockResponse().setHeader("Content-Type", "application/rss+xml")
                    .setBody(feed.replace("LINK", server.url("/").toString().trimEnd('/')))
                "/page.html" -> MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><head><title>A Page</title></head><body>hi</body></html>")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * The home fragment is found by tag "f0", and the subscriptions fragment is its child tagged
     * "MY_SUBS".
     */
    private fun home() = main.get().supportFragmentManager.findFragmentByTag("f0") as HomeFragment
    private fun subs() = home().childFragmentManager.findFragmentByTag("MY_SUBS") as HomeSubscriptionFragment
    private fun list() = subs().requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /** Home's add button, the address typed in AddSubsDialog, then Subscribe in ParseDialog. */
    private fun addSource(path: String) {
        home().requireView().findViewById<View>(R.id.add).performClick()
        waitUntil { subs().childFragmentManager.findFragmentByTag("AddSubsDialog") != null }
        val add = subs().childFragmentManager.findFragmentByTag("AddSubsDialog") as AddSubsDialog
        // The address is typed with an http scheme in place of https.
        add.requireView().findViewById<EditText>(R.id.editText).setText(server.url(path).toString().replace("https", "http"))
        add.requireView().findViewById<View>(R.id.subscribe).performClick()
        waitUntil { subs().childFragmentManager.findFragmentByTag("ParseDialog") != null }
        val parse = subs().childFragmentManager.findFragmentByTag("ParseDialog") as ParseDialog
        parse.requireView().findViewById<View>(R.id.subscribe).performClick()
        // Waits for both the saved row and the list's adapter to show it, so callers can use
        // list() right away.
        waitUntil { runBlocking { dao.getAllSubscriptionsWithSubData().isNotEmpty() } && (list().adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun addingAFeedSavesItAndItsItemsAndListsIt() {
        addSource("/feed.xml")
        val saved = runBlocking { dao.getAllSubscriptionsWithSubData() }.single().subscription
        assertEquals("Test Feed", saved.title)
        // A parsed feed is saved with type "RSS" and the channel title.
        assertEquals("RSS", saved.type)
        // The feed's two items are saved under the new subscription's id.
        assertEquals(2, runBlocking { dao.getSubDataForSubscription(saved.id) }.size)
        assertEquals(1, list().adapter!!.itemCount)
    }

    @Test
    fun aPageThatIsNotAFeedBecomesAWebPageAndOpensInWebActivity() {
        addSource("/page.html")
        val saved = runBlocking { dao.getAllSubscriptionsWithSubData() }.single().subscription
        // A page that is not a feed is saved as "webpage", titled from the page's own title
        // element.
        assertEquals("webpage", saved.type)
        assertEquals("A Page", saved.title)

        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(main.get()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun aDuplicateAndAnInvalidAddressGiveTheirMessages() {
        addSource("/feed.xml")
        home().requireView().findViewById<View>(R.id.add).performClick()
        waitUntil { subs().childFragmentManager.findFragmentByTag("AddSubsDialog") != null }
        val add = subs().childFragmentManager.findFragmentByTag("AddSubsDialog") as AddSubsDialog
        // This time the https form is typed. Since it is still rejected as already existing, the
        // duplicate check counts it as the same address as the http one saved earlier.
        add.requireView().findViewById<EditText>(R.id.editText).setText(server.url("/feed.xml").toString())
        add.requireView().findViewById<View>(R.id.subscribe).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.address_already_exists) }

        // resetView is called before the second attempt, and /missing gets a 404, which shows
        // link_invalid.
        add.resetView()
        add.requireView().findViewById<EditText>(R.id.editText).setText(server.url("/missing").toString())
        add.requireView().findViewById<View>(R.id.subscribe).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.link_invalid) }
    }

    @Test
    fun gridListAndSortAreRememberedAndAFeedOpensItsArticleList() {
        addSource("/feed.xml")
        // After a visit to the history tab the buttons act on the subscriptions again.
        home().requireView().findViewById<View>(R.id.tabHistoryRead).performClick()
        // Waits until the history fragment has been added and the subscriptions fragment is
        // hidden.
        waitUntil { home().childFragmentManager.findFragmentByTag("HISTORY_READ")?.isAdded == true && subs().isHidden }
        home().requireView().findViewById<View>(R.id.tabMySubs).performClick()
        waitUntil { !subs().isHidden }
        // The list starts as a grid. Pressing change switches it away from the grid and stores 0
        // under key_home_mode; the 1 is only the lookup default.
        assertTrue(list().layoutManager is GridLayoutManager)
        home().requireView().findViewById<View>(R.id.change).performClick()
        waitUntil { list().layoutManager !is GridLayoutManager }
        assertEquals(0, DataStoreUtils.getData(app, "key_home_mode", 1).toInt())
        home().requireView().findViewById<View>(R.id.sort).performClick()
        // Pressing sort changes the stored order from the "ASC" default to "DESC".
        waitUntil { DataStoreUtils.getData(app, "key_home_sort", "ASC") == "DESC" }

        // Made again while the subscriptions show, home keeps that tab and its buttons.
        main.recreate()
        waitUntil { list().findViewHolderForAdapterPosition(0) != null }
        // After recreate the change button is visible again, and tapping the row opens
        // RSSListActivity.
        assertEquals(View.VISIBLE, home().requireView().findViewById<View>(R.id.change).visibility)
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(RSSListActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun editBarMarksReadAndDeletes() {
        addSource("/feed.xml")
        list().findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val bar = shadowOf(app).latestPopupWindow.contentView
        bar.findViewById<View>(R.id.select_all).performClick()
        // With all rows selected, mark_read must set isRead on every item of the subscription.
        bar.findViewById<View>(R.id.mark_read).performClick()
        val saved = runBlocking { dao.getAllSubscriptionsWithSubData() }.single().subscription
        waitUntil { runBlocking { dao.getSubDataForSubscription(saved.id) }.all { it.isRead } }

        // Everything is selected again before the delete and its confirmation, which must leave no
        // subscriptions.
        bar.findViewById<View>(R.id.select_all).performClick()
        bar.findViewById<View>(R.id.delete).performClick()
        val confirm = org.robolectric.shadows.ShadowDialog.getShownDialogs().last()
        confirm.findViewById<View>(R.id.confirm).performClick()
        waitUntil { runBlocking { dao.getAllSubscriptionsWithSubData() }.isEmpty() }
    }

    @Test
    fun anArticleIsMarkedReadFavouritedAndSteppedThrough() {
        addSource("/feed.xml")
        val saved = runBlocking { dao.getAllSubscriptionsWithSubData() }.single().subscription
        val items = runBlocking { dao.getSubDataForSubscription(saved.id) }
        // Opens the details screen at position 0. Opening it must mark that item read, collect
        // must favourite it, and next must mark the second one read.
        val details = Robolectric.buildActivity(RSSDetailsActivity::class.java,
            Intent(app, RSSDetailsActivity::class.java)
                .putExtra("com.brivalor.reader.RSSDetailsActivity.ID", saved.id)
                .putExtra("com.brivalor.reader.RSSDetailsActivity.position", 0)).setup()
        waitUntil { runBlocking { dao.getSubDataForSubscription(saved.id) }.first { it.id == items[0].id }.isRead }
        details.get().findViewById<View>(R.id.collect).performClick()
        waitUntil { runBlocking { dao.getSubDataForSubscription(saved.id) }.first { it.id == items[0].id }.isCollect }
        details.get().findViewById<View>(R.id.next).performClick()
        waitUntil { runBlocking { dao.getSubDataForSubscription(saved.id) }.all { it.isRead } }
        // The activity does not finish when next moves to the second and last item.
        assertFalse(details.get().isFinishing)
        // The second article has no body, so the first one's is gone from the page.
        val page = shadowOf(details.get().findViewById<android.webkit.WebView>(R.id.webView))
        waitUntil { page.lastLoadDataWithBaseURL?.data?.contains("One") == false }
    }

    @Test
    fun refreshingAFeedKeepsItsFavouritesAndFlagsUnderItsOwnSubscription() {
        addSource("/feed.xml")
        val saved = runBlocking { dao.getAllSubscriptionsWithSubData() }.single().subscription
        // Everything is read, so the unread tab shows nothing; the first article is a favourite.
        runBlocking {
            // Marks every item read and favourites only "First", writing the changed rows back
            // through insertSubDataList.
            dao.insertSubDataList(dao.getSubDataForSubscription(saved.id).onEach { it.isRead = true; it.isCollect = it.title == "First" })
        }
        // After this change the server's feed lists Third and Second, and First is no longer in
        // it.
        feed = feed.replace("<title>First</title><link>LINK/1</link>", "<title>Third</title><link>LINK/3</link>")
        val articles = Robolectric.buildActivity(RSSListActivity::class.java, Intent(app, RSSListActivity::class.java)
            .putExtra("com.brivalor.reader.RSSListActivity.ID", saved.id)
            .putExtra("com.brivalor.reader.RSSListActivity.title", saved.title)
            .putExtra("com.brivalor.reader.RSSListActivity.url", saved.originUrl)).setup().get()
        // The unread filter shows no rows, since every item was marked read.
        articles.findViewById<View>(R.id.unread).performClick()
        waitUntil { articles.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 0 }

        articles.findViewById<View>(R.id.refresh).performClick()
        // After the refresh, First is still stored even though the feed dropped it, and Third has
        // been added.
        waitUntil { runBlocking { dao.getSubDataForSubscription(saved.id) }.map { it.title }.toSet() == setOf("First", "Second", "Third") }
        val rows = runBlocking { dao.getSubDataForSubscription(saved.id) }.associateBy { it.title }
        // First keeps its favourite, Second keeps its read flag and the new Third is unread. No
        // rows are stored under subscription id 0.
        assertTrue(rows.getValue("First").isCollect)
        assertTrue(rows.getValue("Second").isRead)
        assertFalse(rows.getValue("Third").isRead)
        assertTrue(runBlocking { dao.getSubDataForSubscription(0) }.isEmpty())
    }
}
