/*
 * Robolectric tests of the favourites tab, the RSS row adapter and WebActivity. The favourites
 * tests seed the Room database directly, then open the tab and drive its list, long-press edit bar
 * and delete. The web tests open WebActivity with a URL extra and check loading, the Android
 * JavaScript bridge, going back and saving a bookmark. Each test starts from cleared app data.
 */
package com.brivalor.reader

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.adapter.RSSItemAdapter
import com.brivalor.reader.bean.RSSItem
import com.brivalor.reader.bean.Subscription
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.ui.activity.MangaReaderActivity
import com.brivalor.reader.ui.activity.RSSDetailsActivity
import com.brivalor.reader.ui.activity.WebActivity
import com.brivalor.reader.ui.dialog.AddBookmarkDialog
import com.brivalor.reader.ui.fragment.CollectFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CollectAndWebTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks AppDatabase for the subscription DAO.
     */
    private val dao get() = AppDatabase.getDataBase(app).subscriptionDao()

    @Before
    fun setUp() = clearAppData()

    @Test
    fun favouritesListOpenOverTheListAndDeleteClearsTheMark() {
        // Seeds one subscription with two items, of which only kept is marked collected.
        runBlocking {
            val id = dao.insertSubscription(Subscription(title = "F", icon = null, link = "https://f", desc = null,
                originUrl = "https://f/feed", type = "RSS")).toInt()
            dao.insertSubDataList(listOf(RSSItem(title = "kept", link = "https://f/1", description = "d").apply {
                subscriptionId = id.toLong(); isCollect = true
            }, RSSItem(title = "plain", link = "https://f/2", description = "d").apply { subscriptionId = id.toLong() }))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_collect
        waitUntil { main.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val collect = main.supportFragmentManager.findFragmentByTag("f1") as CollectFragment
        val list = collect.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Waits both for the single collected row and for its view holder to be laid out, so the
        // click below has a view to hit.
        waitUntil { list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(RSSDetailsActivity::class.java.name, opened.component?.className)
        // A row opened from favourites passes -1 as the ID extra, not the default 0 the test reads
        // with.
        assertEquals(-1, opened.getIntExtra("com.brivalor.reader.RSSDetailsActivity.ID", 0))

        // A long press opens the edit bar as a popup. Select all, delete and the dialog's confirm
        // then remove the mark from the item.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val bar = shadowOf(app).latestPopupWindow.contentView
        bar.findViewById<View>(R.id.select_all).performClick()
        bar.findViewById<View>(R.id.delete).performClick()
        org.robolectric.shadows.ShadowDialog.getShownDialogs().last().findViewById<View>(R.id.confirm).performClick()
        // The database is checked first, then the empty view, since the screen updates only after
        // the write.
        waitUntil { runBlocking { dao.getSubDataForCollect() }.isEmpty() }
        waitUntil { collect.requireView().findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
    }

    @Test
    fun theEditBarClosesWithTheFavouritesViewAndTheNewViewListsThemAgain() {
        runBlocking {
            // This collected item has no subscription set, and it is still listed.
            dao.insertSubDataList(listOf(RSSItem(title = "kept", link = "https://f/1", description = "d").apply { isCollect = true }))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_collect
        waitUntil { main.supportFragmentManager.findFragmentByTag("f1")?.view != null }
        val collect = main.supportFragmentManager.findFragmentByTag("f1") as CollectFragment
        val list = collect.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val bar = shadowOf(app).latestPopupWindow
        assertTrue(bar.isShowing)

        // Detaching the fragment must dismiss the edit bar, or the popup would stay over a view
        // that is gone.
        main.supportFragmentManager.beginTransaction().detach(collect).commitNow()
        assertTrue(!bar.isShowing)
        main.supportFragmentManager.beginTransaction().attach(collect).commitNow()
        // The reattached fragment builds a new view, whose list loads the favourite again.
        waitUntil { collect.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount == 1 }
    }

    @Test
    fun aRowWithoutDescriptionKeepsNoneOfTheRowBoundBefore() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val adapter = RSSItemAdapter()
        adapter.dataList = listOf(RSSItem(title = "a", link = "https://f/1", description = "<p>first</p>"),
            RSSItem(title = "b", link = "https://f/2", description = null))
        // One holder bound twice checks that a rebind leaves no text from the earlier row.
        val holder = adapter.createViewHolder(android.widget.FrameLayout(main), 0)
        adapter.bindViewHolder(holder, 0)
        // The HTML description is shown as its text, so "<p>first</p>" becomes "first".
        assertEquals("first", holder.itemView.findViewById<TextView>(R.id.desc).text.toString())
        adapter.bindViewHolder(holder, 1)
        // A null description blanks the field instead of keeping "first".
        assertEquals("", holder.itemView.findViewById<TextView>(R.id.desc).text.toString())
    }

    /**
     * Opens WebActivity on the given URL through the same extra the app uses.
     */
    private fun openWeb(url: String) = Robolectric.buildActivity(WebActivity::class.java,
        Intent(app, WebActivity::class.java).putExtra("com.brivalor.reader.WebActivity.url", url)).setup().get()

    @Test
    fun webPageLoadsWithItsAgentAndTheBridgeAnswers() {
        val web = openWeb("https://pages.example/home")
        val view = web.findViewById<WebView>(R.id.webView)
        assertEquals("https://pages.example/home", shadowOf(view).lastLoadedUrl)
        // The page's user agent ends with the app's RSSX/1.0.0 tag.
        assertTrue(view.settings.userAgentString.endsWith("RSSX/1.0.0"))
        web.findViewById<View>(R.id.refresh).performClick()
        // The refresh button reloads the page exactly once.
        assertEquals(1, shadowOf(view).reloadInvocations)

        // The page reaches the app through the interface registered under the name Android.
        val bridge = shadowOf(view).getJavascriptInterface("Android") as WebActivity.WebAppInterface
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-1")
        // A page of another site that a link led to gets neither the device id nor the reader.
        shadowOf(view).webViewClient.onPageStarted(view, "https://other.example/page", null)
        bridge.loginClick(null)
        bridge.goToChapter("{\"chapterId\":\"u1\",\"domain\":\"other.example\"}")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Neither call evaluated any script nor started an activity for the other site.
        assertEquals(null, shadowOf(view).lastEvaluatedJavascript)
        assertEquals(null, shadowOf(web).nextStartedActivity)

        // A path under the first page's site counts as the same site again.
        shadowOf(view).webViewClient.onPageStarted(view, "https://pages.example/home/list", null)
        bridge.loginClick(null)
        // Login on the same site passes the device id back to the page through passMessage.
        waitUntil { shadowOf(view).lastEvaluatedJavascript == "passMessage('device-1')" }

        // A full chapter description opens the manga reader.
        bridge.goToChapter("""{"url":"https://site.example/api/v3/comic/c/chapter2/u1","chapterId":"u1",
            "comicPathWord":"c","token":"","domain":"site.example","region":0,"author":"a","name":"Ch 1"}""")
        assertEquals(MangaReaderActivity::class.java.name, shadowOf(web).nextStartedActivity.component?.className)

        // Back with no page history behind closes the page.
        web.findViewById<View>(R.id.prev).performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun aBookmarkIsSavedOnceAsAWebPage() {
        val web = openWeb("https://pages.example/comic")
        // The button ignores taps in its first second (it debounces against time zero).
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        web.findViewById<View>(R.id.bookmarks).performClick()
        waitUntil { web.supportFragmentManager.findFragmentByTag("AddBookmarkDialog")?.view != null }
        val dialog = web.supportFragmentManager.findFragmentByTag("AddBookmarkDialog") as AddBookmarkDialog
        val name = dialog.requireView().findViewById<EditText>(R.id.editText)
        name.setText("")
        // An empty name is refused with the title-required toast, and nothing is saved.
        dialog.requireView().findViewById<View>(R.id.confirm).performClick()
        assertEquals(app.getString(R.string.title_is_not_null), ShadowToast.getTextOfLatestToast())

        name.setText("My comic")
        dialog.requireView().findViewById<View>(R.id.confirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.add_success) }
        // The bookmark is stored under the page URL as a webpage subscription named as entered.
        val saved = runBlocking { dao.getSubscription("https://pages.example/comic") }!!
        assertEquals("webpage", saved.type)
        assertEquals("My comic", saved.title)

        // A second save for the same URL only shows the already-exists toast.
        WebActivity.onBookmarkNameEntered(web, "https://pages.example/comic", dialog, "Again")
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.bookmark_already_exists) }
    }
}
