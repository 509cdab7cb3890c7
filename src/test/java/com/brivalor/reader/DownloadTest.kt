/*
 * Runs DownloadActivity under Robolectric, opened for chapter u1 of testcomic, against a
 * StandInServer that reads a temporary copy of stubs/standin/data made for each test. Most tests
 * call downloadAll to pick chapters in the first tab's grid and press download. They then check
 * the outcome through the Room database, the DataStoreUtils counters, the latest toast and the
 * rows of the DownloadManagerFragment. setUp calls clearAppData before it builds the server or the
 * activity, and tearDown stops the server. The last test drives DownloadListAdapter by itself,
 * without going through the activity.
 */
package com.brivalor.reader

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brivalor.reader.adapter.DownloadListAdapter
import com.brivalor.reader.bean.MangaListBean
import com.brivalor.reader.bean.ChapterBean
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.ui.activity.DownloadActivity
import com.brivalor.reader.ui.activity.LocalMangaActivity
import com.brivalor.reader.ui.download.DownloadFragment
import com.brivalor.reader.ui.download.DownloadListFragment
import com.brivalor.reader.ui.download.DownloadManagerFragment
import com.brivalor.reader.util.DataStoreUtils
import java.io.File
import java.nio.file.Files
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
class DownloadTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A test may delete or rewrite files in this directory while the server is running, as
     * aFailedPageShowsRetry does.
     */
    private lateinit var data: File
    private lateinit var site: StandInServer
    private lateinit var activity: DownloadActivity

    @Before
    fun setUp() {
        clearAppData()
        // The site's own copy of its data, so that a test can take a page image away.
        data = Files.createTempDirectory("site").toFile()
        File("stubs/standin/data").copyRecursively(data)
        // The server is handed the copy, not the stubs directory, so a test that removes an image
        // never changes the files in stubs.
        site = StandInServer(data, 0, TestTls.server.sslContext())
        // The chapter URL is built from site.base(), which sends the activity's requests to this
        // test's server. Its id "u1" is one of the two ids the first test expects to find saved.
        val chapter = ChapterBean("${site.base()}/api/v3/comic/testcomic/chapter2/u1", "u1", "testcomic", "",
            site.host(), 0, "作者", "第1话")
        // setup() takes the activity through its lifecycle to the resumed state, so each test
        // starts with the chapter list already loading.
        activity = Robolectric.buildActivity(DownloadActivity::class.java, Intent(app, DownloadActivity::class.java)
            .putExtra("chapterBean", chapter).putExtra("title", "测试漫画")).setup().get()
    }

    @After
    fun tearDown() = site.stop()

    /** Selects every chapter of the first tab and taps download. */
    private fun downloadAll() {
        // Waits until position 1 has a view holder, because the !! on the next click line would
        // throw while that row is still unbound.
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_content)?.findViewHolderForAdapterPosition(1) != null }
        val grid = activity.findViewById<RecyclerView>(R.id.rv_content)
        (0..1).forEach { grid.findViewHolderForAdapterPosition(it)!!.itemView.performClick() }
        activity.findViewById<View>(R.id.btn_download).performClick()
    }

    /**
     * Returns null until a DownloadManagerFragment has been added, which is why the polling
     * conditions call manager()?. rather than manager()!!.
     */
    private fun manager() = activity.supportFragmentManager.fragments.filterIsInstance<DownloadManagerFragment>().firstOrNull()

    @Test
    fun chosenChaptersDownloadToALocalComicAndTheRatingShows() {
        downloadAll()
        val dao = AppDatabase.getDataBase(app).mangaDao()
        // The test treats the RateUsDialog tag appearing as the sign that the downloads have
        // finished, and only then reads the database.
        waitUntil(20_000) { activity.supportFragmentManager.findFragmentByTag("RateUsDialog") != null }
        val saved = runBlocking { dao.getAllMangaDetails() }
        // The uuids are compared as sets, so the order of the rows returned by getAllMangaDetails
        // does not matter.
        assertEquals(setOf("u1", "u2"), saved.map { it.results.chapter.uuid }.toSet())
        // Every page of both chapters must have a localPath, since the !! throws on null, and the
        // file at that path must be non-empty.
        assertTrue(saved.flatMap { it.results.chapter.contents }.all { File(it.localPath!!).length() > 0 })
        assertEquals("manga", runBlocking { AppDatabase.getDataBase(app).subscriptionDao().getSubscription("c1") }?.type)
        // The 0 is only the default for the lookup. Reading 2 means the counter went up once for
        // each downloaded chapter.
        assertEquals(2, DataStoreUtils.getData(app, "DownloadCount", 0).toInt())

        // nextStartedActivity returns the intent the shadow recorded from the button's click; no
        // LocalMangaActivity is actually created.
        manager()!!.requireView().findViewById<View>(R.id.btn_local_manga).performClick()
        assertEquals(LocalMangaActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun moreThanTheDailyLimitIsRefused() {
        // Sets the daily limit to 1 before two chapters are requested, so the request goes over
        // the limit by one.
        DataStoreUtils.putData(app, "max_downloads_per_day", 1)
        downloadAll()
        assertEquals("亲，今日还能下载1话！", ShadowToast.getTextOfLatestToast())
        // No chapter is saved at all, so the test expects the request to be refused as a whole
        // rather than cut down to the one chapter the limit allows.
        assertTrue(runBlocking { AppDatabase.getDataBase(app).mangaDao().getAllMangaDetails() }.isEmpty())
    }

    @Test
    fun aFailedPageShowsRetryWhichCompletesOnceTheSiteAnswers() {
        // Removes a page image of the second chapter from the server's copy and keeps its bytes so
        // the same file can be put back later.
        val image = File(data, "images/u2_1.png")
        val bytes = image.readBytes()
        image.delete()
        downloadAll()
        // retryShown is called only when the manager's view has a retry view somewhere. Until then
        // the let yields null and the condition stays false.
        waitUntil(20_000) { manager()?.view?.findViewById<View>(R.id.retry)?.let { retryShown() } == true }
        // The image is written back before the tap, so the retried request can succeed. Completion
        // is then seen as the RateUsDialog appearing.
        image.writeBytes(bytes)
        retryButton()!!.performClick()
        waitUntil(20_000) { activity.supportFragmentManager.findFragmentByTag("RateUsDialog") != null }
    }

    @Test
    fun theChapterListsComeBackWithTheirViews() {
        waitUntil { activity.findViewById<RecyclerView>(R.id.rv_content)?.findViewHolderForAdapterPosition(1) != null }
        val download = activity.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().single()
        val page = download.childFragmentManager.fragments.filterIsInstance<DownloadListFragment>().single()
        // Detaching and re-attaching with commitNow destroys and rebuilds the page's view right
        // away. The new RecyclerView must be filled again with both chapters.
        download.childFragmentManager.beginTransaction().detach(page).commitNow()
        download.childFragmentManager.beginTransaction().attach(page).commitNow()
        waitUntil { page.requireView().findViewById<RecyclerView>(R.id.rv_content).adapter?.itemCount == 2 }

        // Does the same to the outer fragment. The rebuilt title list must again hold exactly one
        // title.
        activity.supportFragmentManager.beginTransaction().detach(download).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(download).commitNow()
        waitUntil { download.requireView().findViewById<RecyclerView>(R.id.rv_title).adapter?.itemCount == 1 }
        // One page a title, however often the list arrives.
        assertEquals(1, download.requireView().findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)
    }

    @Test
    fun aTapAfterRowsMovedTakesTheChapterTapped() {
        // Each Manga uses its uuid in two places and takes fixed values for every other field, so
        // two items differ only by uuid.
        fun manga(uuid: String) = MangaListBean.Manga(0, uuid, 0, 0, 0, uuid, "c1", "testcomic", null, "default", 0, 0, "", "", null, null)
        val adapter = DownloadListAdapter()
        val tapped = mutableListOf<Int>()
        adapter.onItemClickListener = object : DownloadListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) { tapped += position }
        }
        val (first, second) = manga("u1") to manga("u2")
        adapter.dataList = listOf(first, second)
        // Builds one holder and binds it at position 1, where the second chapter sits in the
        // two-item list.
        val holder = adapter.createViewHolder(FrameLayout(activity), 0)
        adapter.bindViewHolder(holder, 1)
        // A chapter comes in above; the row of the second one keeps its binding.
        adapter.dataList = listOf(manga("u0"), first, second)
        // Waits for the new three-item list to be applied before clicking, since a click before
        // that could still see the old list.
        waitUntil { adapter.itemCount == 3 }
        // The holder was bound while the second chapter was at position 1. Expecting 2 means the
        // click takes the holder's current position, not the one it was bound at.
        holder.itemView.performClick()
        assertEquals(listOf(2), tapped)
        assertEquals(listOf(second), adapter.getSelectedItems())
    }

    /**
     * Uses !!, so rows() throws when no DownloadManagerFragment has been added yet.
     */
    private fun rows() = manager()!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Checks each adapter position that has a view holder and keeps the retry_layout views it
     * finds. It returns the retry child of the first visible one, or null when none is visible or
     * no rows exist.
     */
    private fun retryButton(): View? = (0 until (rows().adapter?.itemCount ?: 0))
        .mapNotNull { rows().findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.retry_layout) }
        .firstOrNull { it.visibility == View.VISIBLE }?.findViewById(R.id.retry)

    private fun retryShown() = retryButton() != null
}
