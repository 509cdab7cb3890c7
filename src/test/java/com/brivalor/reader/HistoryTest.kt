/*
 * Seeds the Room reading history with three entries, two with sourceType 0 and one with sourceType
 * 1, and then drives ReadHistoryActivity and the history tab of MainActivity. openList waits for
 * exactly two rows, so the entry with sourceType 1 never shows. The tests check row order and
 * texts, resuming the reader at the saved page, deleting through edit mode, and a fragment whose
 * view is torn down while a page is loading.
 */
package com.brivalor.reader

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.reader.ui.bean.ReaderState
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.room.entity.ReadingHistoryEntity
import com.brivalor.reader.ui.activity.MangaReaderActivity
import com.brivalor.reader.ui.activity.ReadHistoryActivity
import com.brivalor.reader.ui.fragment.HomeFragment
import com.brivalor.reader.ui.fragment.HomeReadHistoryFragment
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

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * This getter goes through AppDatabase.getDataBase on every use.
     */
    private val dao get() = AppDatabase.getDataBase(app).readingHistoryDao()

    /**
     * key is used as comicUuid and inside every text and id, so "b" gives "Comic b", "Chapter b"
     * and "ch-b". Each entry stores page 4 and scroll 0.
     */
    private fun entry(key: String, updatedAt: Long, sourceType: Int = 0) = ReadingHistoryEntity(
        historyKey = key, sourceType = sourceType, comicUuid = key, comicPathWord = "p$key", comicName = "Comic $key",
        author = "Author $key", chapterId = "ch-$key", chapterName = "Chapter $key", chapterIndex = 0, chapterCount = 3,
        page = 4, scroll = 0, percent = 50,
        chapterBeanJson = """{"url":"https://site.example/api/v3/comic/p$key/chapter2/ch-$key","chapterId":"ch-$key",
            "comicPathWord":"p$key","token":"","domain":"site.example","region":0,"author":"Author $key","name":"Chapter $key"}""",
        createdAt = updatedAt, updatedAt = updatedAt)

    @Before
    fun setUp() {
        // clearAppData runs before seeding, so these three entries are the only history the tests
        // start from.
        clearAppData()
        runBlocking {
            dao.upsert(entry("a", 1_000))
            dao.upsert(entry("b", 2_000))
            // "gone" is the oldest entry and the only one with sourceType 1.
            dao.upsert(entry("gone", 500, sourceType = 1))
        }
    }

    private fun openList(): Pair<ReadHistoryActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(ReadHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.historyRecyclerView)
        // Only online entries are listed.
        waitUntil { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        return activity to list
    }

    @Test
    fun entriesShowNewestFirstWithTheirTextsOnBothScreens() {
        val (_, list) = openList()
        // Row 0 is "b" because its updatedAt of 2_000 is later than a's 1_000.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Comic b", first.findViewById<TextView>(R.id.tvComicName).text.toString())
        // The progress line is the history_seen_to_format string filled in with the chapter name.
        assertEquals(app.getString(R.string.history_seen_to_format, "Chapter b"),
            first.findViewById<TextView>(R.id.tvSeenProgress).text.toString())

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // "f0" is the tag the home fragment is looked up by. Its history tab must list the same
        // two entries.
        val home = main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        home.requireView().findViewById<View>(R.id.tabHistoryRead).performClick()
        waitUntil { main.findViewById<RecyclerView>(R.id.historyRecyclerView)?.adapter?.itemCount == 2 }
    }

    @Test
    fun aViewGoneWhileItsPageLoadsLeavesTheNextViewFreeToLoad() {
        val (activity, _) = openList()
        val fragments = activity.supportFragmentManager
        val history = fragments.fragments.single() as HomeReadHistoryFragment
        // The steps are detach, attach and detach again, so the second view is destroyed before
        // its first page arrives.
        fragments.beginTransaction().detach(history).commitNow()
        // The new view starts loading its first page and goes before the page comes.
        fragments.beginTransaction().attach(history).commitNow()
        fragments.beginTransaction().detach(history).commitNow()
        // Ten rounds of idling the looper and sleeping 30 ms give the abandoned load time to
        // finish while no view exists.
        repeat(10) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(30) }

        runBlocking { dao.upsert(entry("c", 3_000)) }
        // Entry "c" is added before re-attaching, so a count of 3 shows that the new view ran a
        // fresh load and got the new row.
        fragments.beginTransaction().attach(history).commitNow()
        waitUntil { history.view?.findViewById<RecyclerView>(R.id.historyRecyclerView)?.adapter?.itemCount == 3 }
    }

    @Test
    fun aTapResumesAtTheSavedPage() {
        val (activity, list) = openList()
        // Row 0 is b, so the reader intent must carry the chapter id ch-b and the 4 and 0 that
        // entry() stored for b.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(MangaReaderActivity::class.java.name, opened.component?.className)
        @Suppress("DEPRECATION")
        val state = opened.getParcelableExtra<ReaderState>(MangaReaderActivity.EXTRA_INITIAL_READER_STATE)
        assertEquals(ReaderState("ch-b", 4, 0), state)
    }

    @Test
    fun editModeSelectsAllAndDeletesAfterAsking() {
        val (_, list) = openList()
        // A long press starts edit mode, and its bar is the content of the latest PopupWindow.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val bar = shadowOf(app).latestPopupWindow.contentView
        bar.findViewById<View>(R.id.select_all).performClick()
        bar.findViewById<View>(R.id.delete).performClick()
        // Confirms in the dialog shown last, which is the one the delete button opened.
        org.robolectric.shadows.ShadowDialog.getShownDialogs().last().findViewById<View>(R.id.confirm).performClick()
        // The selection covered both listed rows, so a and b are both gone from the DAO and the
        // list shows no rows.
        waitUntil { runBlocking { dao.getByKey("a") } == null && list.adapter?.itemCount == 0 }
        assertTrue(runBlocking { dao.getByKey("b") } == null)
    }
}
