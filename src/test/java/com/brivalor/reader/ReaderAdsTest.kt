/*
 * Robolectric tests of the ads inside the reader. Each test clears app data and starts a local
 * site server, and tearDown stops it again. openLongChapter opens a chapter long enough for a
 * second batch and returns once the first batch has arrived. readOn selects the last page shown to
 * load the next batch and returns all page urls, where ad pages carry "ad". tearDown also turns
 * TTAdSdk's load failure switch off, so a test that sets it does not affect the next.
 */
package com.brivalor.reader

import android.content.Intent
import android.os.Looper
import com.brivalor.reader.bean.ChapterBean
import com.brivalor.reader.ui.activity.MangaReaderActivity
import com.brivalor.reader.ui.dialog.MessageDialog
import com.brivalor.reader.viewmodel.MangaViewModel
import com.bytedance.sdk.openadsdk.TTAdSdk
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class ReaderAdsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var site: StandInServer

    @Before
    fun setUp() {
        clearAppData()
        site = TestTls.standInSite()
    }

    @After
    fun tearDown() {
        TTAdSdk.standInFailLoads(false)
        site.stop()
    }

    /** The twelve-page chapter, so that a second batch of pages loads after the first five. */
    private fun openLongChapter(): MangaReaderActivity {
        val bean = ChapterBean("${site.base()}/api/v3/comic/testcomic/chapter2/u3", "u3", "testcomic", "",
            site.host(), 0, "作者", "番外")
        val reader = Robolectric.buildActivity(MangaReaderActivity::class.java,
            Intent(app, MangaReaderActivity::class.java).putExtra("chapterBean", bean)).setup().get()
        waitUntil { model(reader).content.value.pages.size == 5 }
        return reader
    }

    private fun model(reader: MangaReaderActivity): MangaViewModel = MangaReaderActivity.initReaderViewModel(reader)

    /** Reads to the last page shown, so that the next batch comes. */
    private fun readOn(reader: MangaReaderActivity): List<String?> {
        // Page 4 is the last of the five already loaded, and selecting it is what starts the next
        // batch.
        MangaReaderActivity.onPageSelected(reader, 4)
        waitUntil { model(reader).content.value.pages.size > 5 }
        return model(reader).content.value.pages.map { it.url }
    }

    @Test
    fun theNextBatchCarriesAnAdPageAndTheInterstitialEndsWithTheHint() {
        val reader = openLongChapter()
        // The MessageDialog stands for the end of the interstitial, so no interstitial request may
        // still be running by then.
        waitUntil { reader.supportFragmentManager.fragments.any { it is MessageDialog } }
        assertFalse(reader.isInterstitialRequesting)
        val urls = readOn(reader)
        assertEquals(11, urls.size)
        // The batch read on ends with an ad page, and 11 urls are expected in all.
        assertEquals("ad", urls.last())
    }

    @Test
    fun aFailedInterstitialLetsALaterOneTry() {
        // With loads failing, hasShownAd still becomes true. A second later no request is running
        // and no hint dialog is shown, so a later interstitial may try again.
        TTAdSdk.standInFailLoads(true)
        val reader = openLongChapter()
        waitUntil { model(reader).hasShownAd() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(reader.isInterstitialRequesting)
        assertTrue(reader.supportFragmentManager.fragments.none { it is MessageDialog })
    }

    private fun watchRewardVideo(reader: MangaReaderActivity) {
        reader.startRewardVideoLoad("test")
        // The pre-dialog counts down three seconds before the video loads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Done once the request flag is off, whether or not the video granted anything.
        waitUntil { !reader.isRewardVideoRequesting }
    }

    @Test
    fun aWatchedRewardGivesAdFreeReadingOnceADayUpToTheLimit() {
        val reader = openLongChapter()
        watchRewardVideo(reader)
        assertEquals(app.getString(R.string.reward_ad_free_granted_with_minutes, 30), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.view.View>(R.id.continueRead) != null })
        // The grant turns feed ads off at once, so the batch read next holds no ad page.
        assertFalse(model(reader).isFeedAdEnabledNow())
        assertTrue(readOn(reader).none { it == "ad" })

        repeat(2) { watchRewardVideo(reader) }
        watchRewardVideo(reader)
        // The fourth watch in the same day ends with the daily-limit toast. The second and third
        // watches are not checked.
        assertEquals(app.getString(R.string.reward_ad_free_daily_limit_reached), ShadowToast.getTextOfLatestToast())
    }
}
