/*
 * Robolectric tests of MangaReaderActivity against a local site server. Each test clears app data,
 * starts the server and opens the reader with a ChapterBean for one uuid under testcomic. The
 * tests look into the reader mostly through the view model from
 * MangaReaderActivity.initReaderViewModel. pages() drops ad pages from that model, so counts match
 * the chapter on the server. The tests cover page order, moving between chapters, read mode,
 * reading history, a missing chapter and a cancelled batch. The last one calls the two page
 * adapters directly, with page lists that overlap in time.
 */
package com.brivalor.reader

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.brivalor.reader.bean.ChapterBean
import com.brivalor.reader.bean.Content
import com.brivalor.reader.reader.ui.pager.standart.PagesAdapter
import com.brivalor.reader.reader.ui.pager.webtoon.WebtoonAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brivalor.reader.reader.ui.bean.ReaderState
import com.brivalor.reader.reader.ui.pager.standart.PagerReaderFragment
import com.brivalor.reader.reader.ui.pager.webtoon.WebtoonReaderFragment
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.ui.activity.DownloadActivity
import com.brivalor.reader.ui.activity.MangaReaderActivity
import com.brivalor.reader.ui.dialog.BottomListDialog
import com.brivalor.reader.util.DataStoreUtils
import com.brivalor.reader.viewmodel.MangaViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var site: StandInServer

    @Before
    fun setUp() {
        clearAppData()
        site = TestTls.standInSite()
    }

    @After
    fun tearDown() = site.stop()

    private fun chapter(uuid: String) = ChapterBean(
        "${site.base()}/api/v3/comic/testcomic/chapter2/$uuid", uuid, "testcomic", "", site.host(), 0, "作者", "第1话")

    private fun open(intent: Intent): MangaReaderActivity =
        Robolectric.buildActivity(MangaReaderActivity::class.java, intent).setup().get()

    private fun readerIntent(uuid: String) =
        Intent(app, MangaReaderActivity::class.java).putExtra("chapterBean", chapter(uuid))

    /**
     * Each test reaches the model through this extension, so all the waits below go through the
     * same static entry.
     */
    private fun MangaReaderActivity.model(): MangaViewModel = MangaReaderActivity.initReaderViewModel(this)

    /** The chapter's own pages, without the ad pages the reader may put between them. */
    private fun MangaReaderActivity.pages() = model().content.value.pages.filter { it.url != "ad" }

    @Test
    fun aChapterFromTheSiteShowsItsPagesInOrder() {
        val reader = open(readerIntent("u1"))
        waitUntil { reader.pages().size == 3 }
        // Pages keep the site's order, u1_0 to u1_2, and each is tagged with chapter u1.
        assertEquals((0..2).map { "${site.base()}/images/u1_$it.png" }, reader.pages().map { it.url })
        assertTrue(reader.pages().all { it.chapterId == "u1" })
        assertTrue(site.requests.contains("/api/v3/comic/testcomic/chapter2/u1"))

        // The bean carries no 测试漫画, so the title extra checked below comes from what the chapter
        // request returned.
        reader.findViewById<View>(R.id.download).performClick()
        val download = shadowOf(reader).nextStartedActivity
        assertEquals(DownloadActivity::class.java.name, download.component?.className)
        assertEquals("测试漫画", download.getStringExtra("title"))
    }

    @Test
    fun nextChapterLoadsAndTheLastOneSaysSo() {
        val reader = open(readerIntent("u1"))
        waitUntil { reader.pages().size == 3 }
        reader.findViewById<View>(R.id.next).performClick()
        waitUntil { reader.pages().any { it.chapterId == "u2" } }
        // Loading must end before the second tap. u2 has no next chapter, so that tap only shows
        // hint_next_text.
        waitUntil { reader.model().isDataLoading.value == false }
        reader.findViewById<View>(R.id.next).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.hint_next_text) }
    }

    @Test
    fun readModeIsChosenShownAndRemembered() {
        val reader = open(readerIntent("u1"))
        waitUntil { reader.pages().size == 3 }
        reader.findViewById<View>(R.id.read_mode).performClick()
        waitUntil { reader.supportFragmentManager.findFragmentByTag("BottomListDialog") != null }
        val dialog = reader.supportFragmentManager.findFragmentByTag("BottomListDialog") as BottomListDialog
        // Item 0 picks the pager reader and stores read_mode 1, and item 2 below picks webtoon.
        MangaReaderActivity.onItemSelected(reader, dialog, 0)
        waitUntil { reader.container() is PagerReaderFragment }
        assertEquals(1, DataStoreUtils.getData(app, "read_mode", -1).toInt())

        // A second reader on the same chapter starts in pager mode from the stored read_mode.
        val again = open(readerIntent("u1"))
        waitUntil { again.container() is PagerReaderFragment }
        again.findViewById<View>(R.id.read_mode).performClick()
        waitUntil { again.supportFragmentManager.findFragmentByTag("BottomListDialog") != null }
        MangaReaderActivity.onItemSelected(again,
            again.supportFragmentManager.findFragmentByTag("BottomListDialog") as BottomListDialog, 2)
        waitUntil { again.container() is WebtoonReaderFragment }
    }

    private fun MangaReaderActivity.container(): Fragment? = supportFragmentManager.findFragmentById(R.id.container)

    @Test
    fun progressIsSavedAndReopeningResumesThere() {
        // The controller is kept so the activity can be paused below; pausing is what stores the
        // reading history.
        val controller = Robolectric.buildActivity(MangaReaderActivity::class.java, readerIntent("u1")).setup()
        val reader = controller.get()
        waitUntil { reader.pages().size == 3 }
        // Page 1, not the last page: staying on the last one moves on to the next chapter.
        MangaReaderActivity.onPageSelected(reader, 1)
        waitUntil { reader.model().readingState.value?.page == 1 }
        controller.pause()
        // A second of looper time lets the save made on pause run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val dao = AppDatabase.getDataBase(app).readingHistoryDao()
        // An earlier save (while scrolling) may already be stored: wait for the one made on leaving.
        waitUntil { runBlocking { dao.getByKey("c1") }?.page == reader.model().readingState.value?.page }
        // The history row is read by the key c1, and it must name chapter u1 and a page past 0.
        val saved = runBlocking { dao.getByKey("c1") }!!
        assertEquals("u1", saved.chapterId)
        assertTrue(saved.page > 0)

        // Saved chapter, page and scroll go back in as the initial ReaderState, so the reader must
        // open on the saved page.
        val again = open(readerIntent("u1").putExtra(MangaReaderActivity.EXTRA_INITIAL_READER_STATE,
            ReaderState(saved.chapterId, saved.page, saved.scroll)))
        waitUntil { again.pages().size == 3 }
        assertEquals(saved.page, again.model().readingState.value?.page)
    }

    @Test
    fun aMissingChapterLeavesTheReaderEmptyWithoutCrashing() {
        // The server has no chapter nope. Loading must still end, with no pages and no crash.
        val reader = open(readerIntent("nope"))
        waitUntil { site.requests.contains("/api/v3/comic/testcomic/chapter2/nope") }
        waitUntil { reader.model().isDataLoading.value == false }
        assertTrue(reader.pages().isEmpty())
        // A touch at the start of the bar finds no page to go to.
        val bar = reader.findViewById<SeekBar>(R.id.seekbar)
        // Calling the listener with progress 0 and fromUser true acts like a touch at the start of
        // the bar.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 0, true)
        assertTrue(!reader.isFinishing)
    }

    @Test
    fun aPageChangeThatCancelsTheNextBatchLeavesNoLoadingLayer() {
        // read_mode 1 is the pager mode, as readModeIsChosenShownAndRemembered shows.
        DataStoreUtils.putData(app, "read_mode", 1)
        val controller = Robolectric.buildActivity(MangaReaderActivity::class.java, readerIntent("u1")).setup()
        val reader = controller.get()
        waitUntil { reader.pages().size == 3 && reader.model().isDataLoading.value == false }
        val model = reader.model()
        // The last page starts the next batch, which waits a second; a move back cancels it.
        model.onCurrentPageChanged(2, 2)
        waitUntil { model.isDataLoading.value == true }
        model.onCurrentPageChanged(0, 0)
        waitUntil { model.isDataLoading.value == false }
        // The loading layer must hide when a cancelled batch ends loading, not only when a load
        // finishes.
        assertTrue(!reader.findViewById<View>(R.id.layout_loading).isShown)
        // Closed, so that no page image still on its way lands after the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun aPageListThatANewerOneReplacesStillLetsItsCallerGoOn() {
        // Lists of one, two and three pages, all for chapter u1, with index i at the i-th url.
        fun pages(count: Int) = (0 until count).map { Content("https://site.example/$it.png", "", "u1", it) }
        // Both adapters' setItems are suspend functions, so the same steps run for each.
        val adapters: List<suspend (List<Content>) -> Unit> = listOf(WebtoonAdapter()::setItems, PagesAdapter()::setItems)
        adapters.forEach { setItems ->
            val done = mutableListOf<Int>()
            // Each launch adds its number only after setItems returns, so a call that never
            // returns leaves its number out.
            CoroutineScope(Dispatchers.Main).launch { setItems(pages(1)); done += 1 }
            waitUntil { done == listOf(1) }
            // The second list is still being compared when the third comes.
            CoroutineScope(Dispatchers.Main).launch { setItems(pages(2)); done += 2 }
            CoroutineScope(Dispatchers.Main).launch { setItems(pages(3)); done += 3 }
            // All three numbers must arrive, in any order, so the replaced second call has to
            // return too.
            waitUntil { done.toSet() == setOf(1, 2, 3) }
        }
    }
}
