package com.brivalor.reader.ui.activity

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.Insets
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.brivalor.reader.R
import com.brivalor.reader.ad.ReaderAdHelper
import com.brivalor.reader.base.BaseFullscreenActivity
import com.brivalor.reader.bean.ChapterBean
import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.databinding.ActivityMangaReaderBinding
import com.brivalor.reader.manager.VipManager
import com.brivalor.reader.reader.BasePagerReaderFragment
import com.brivalor.reader.reader.ReaderMode
import com.brivalor.reader.reader.ReaderNavigationCallback
import com.brivalor.reader.reader.ReaderSeekBarListener
import com.brivalor.reader.reader.domain.ReaderColorFilter
import com.brivalor.reader.reader.ui.bean.ReaderState
import com.brivalor.reader.reader.ui.bean.ReaderUiState
import com.brivalor.reader.reader.ui.pager.standart.PagerReaderFragment
import com.brivalor.reader.reader.ui.pager.webtoon.WebtoonReaderFragment
import com.brivalor.reader.ui.dialog.BottomListDialog
import com.brivalor.reader.ui.dialog.MessageDialog
import com.brivalor.reader.ui.dialog.RewardCountdownDialog
import com.brivalor.reader.ui.dialog.RewardGrantDialog
import com.brivalor.reader.util.DataStoreUtils
import com.brivalor.reader.util.FireBasePostUtils
import com.brivalor.reader.viewmodel.MangaViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The comic reader. It opens an online chapter (extra "chapterBean", pages from the comic site)
 * or a chapter on disk (extra "mangaDetailsBean"), optionally at a saved ReaderState, and shows
 * it in the read mode kept under read_mode: standard or reversed pages, or webtoon scrolling.
 */
class MangaReaderActivity : BaseFullscreenActivity(), ReaderNavigationCallback {

    lateinit var binding: ActivityMangaReaderBinding
    val mMangaViewModel: MangaViewModel by lazy { MangaReaderSupplier(this, 6).invoke() as MangaViewModel }
    private val viewModel: MangaViewModel by viewModels()
    private val handler = Handler(Looper.getMainLooper())
    private var colorFilter: ReaderColorFilter? = null
    private var uiVisible = true
    var isInterstitialRequesting = false
    var isRewardVideoRequesting = false
    val rewardVisitedPageKeys = mutableSetOf<String>()

    /** The reward for a watched video: ad-free minutes, at most dailyLimit times a day. */
    data class RewardGrantPolicy(val minutes: Int, val dailyLimit: Int)

    override fun initView(savedInstanceState: Bundle?) {
        binding = ActivityMangaReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestedOrientation = DataStoreUtils.getData(this, KEY_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
        FireBasePostUtils.onEvent(this, FireBasePostUtils.COMIC_BROWSE_PAGE_SHOW)
        ReaderSeekBarListener(mMangaViewModel, this).attachToSeekBar(binding.seekbar)
        binding.sliderBrightness.addOnChangeListener { _, value, fromUser ->
            if (fromUser) applyBrightness(value)
        }
        readInitialState()?.let { mMangaViewModel.readingState.value = it }
        val local = intentParcelable<MangaDetailsBean>(EXTRA_MANGA_DETAILS_BEAN)
        val chapterBean = intentParcelable<ChapterBean>(EXTRA_CHAPTER_BEAN)
        when {
            local != null -> mMangaViewModel.fetchMangaDataByLocal(local)
            chapterBean != null -> mMangaViewModel.fetchMangaData(chapterBean)
        }
        binding.title.text = chapterBean?.name ?: local?.results?.comic?.name
        handler.post(MangaReaderStartRunnable(this, 2))
    }

    private inline fun <reified T : Parcelable> intentParcelable(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) intent.getParcelableExtra(key, T::class.java)
        else @Suppress("DEPRECATION") intent.getParcelableExtra(key)

    private fun readInitialState(): ReaderState? = intentParcelable(EXTRA_INITIAL_READER_STATE)

    override fun createObserver() {
        mMangaViewModel.mangaData.observe(this) { MangaReaderFunction(this, 0).invoke(it) }
        mMangaViewModel.isDataLoading.observe(this) { binding.layoutLoading.isVisible = it }
        lifecycleScope.launch {
            mMangaViewModel.readerMode.collect { mode -> if (mode != null) showReader(mode) }
        }
        lifecycleScope.launch {
            var old: ReaderUiState? = null
            mMangaViewModel.uiState.collect { new ->
                onUiStateChanged(old to new)
                old = new
            }
        }
    }

    override fun initClick() {
        binding.prev.setOnClickListener(MangaReaderClickListener(this, 0))
        binding.next.setOnClickListener(MangaReaderClickListener(this, 1))
        binding.appCompatImageView5.setOnClickListener(MangaReaderClickListener(this, 2))
        binding.brightness.setOnClickListener(MangaReaderClickListener(this, 3))
        binding.change.setOnClickListener(MangaReaderClickListener(this, 4))
        binding.readMode.setOnClickListener(MangaReaderClickListener(this, 5))
        binding.title.setOnClickListener(MangaReaderClickListener(this, 6))
        binding.download.setOnClickListener(MangaReaderClickListener(this, 7))
        binding.appCompatImageView3.setOnClickListener(MangaReaderClickListener(this, 8))
        binding.toolbar.setNavigationOnClickListener(MangaReaderClickListener(this, 9))
        binding.guide.setOnClickListener { it.isVisible = false }
        binding.preAdHintClose.setOnClickListener { binding.preAdHintContainer.isVisible = false }
        binding.preAdHintActionButton.setOnClickListener {
            binding.preAdHintContainer.isVisible = false
            VipManager.openVipPurchasePage(this, VipManager.EntrySource.UNLOCK_NOW)
        }
    }

    override fun onWindowInsetsChanged(insets: Insets) {
        binding.appbarTop.setPadding(insets.left, insets.top, insets.right, 0)
        binding.appbarBottom.setPadding(insets.left, 0, insets.right, insets.bottom)
    }

    override fun onPause() {
        super.onPause()
        scheduleSaveReadingHistory()
    }

    /** Puts the fragment of the read mode in the container. */
    private fun showReader(mode: ReaderMode) {
        val current = getCurrentReader()
        if (current != null && current.readerMode == mode) return
        val fragment = if (mode == ReaderMode.WEBTOON) WebtoonReaderFragment() else PagerReaderFragment.newInstance(mode)
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commitNow()
        colorFilter?.let { fragment.setColorFilter(it) }
        binding.guide.isVisible = mode == ReaderMode.WEBTOON && !DataStoreUtils.getData(this, KEY_GUIDE_SHOWN, false)
        DataStoreUtils.putData(this, KEY_GUIDE_SHOWN, true)
        binding.readMode.text = getString(readModeName(mode))
    }

    fun getCurrentReader(): BasePagerReaderFragment? =
        supportFragmentManager.findFragmentById(R.id.container) as? BasePagerReaderFragment

    override fun onPageSelected(page: com.brivalor.reader.bean.Content): Boolean {
        val index = mMangaViewModel.content.value.pages.indexOf(page)
        if (index < 0) return false
        switchToPage(index)
        return true
    }

    private fun toggleUi() {
        uiVisible = !uiVisible
        systemUiController.setSystemUiVisible(uiVisible)
        binding.appbarTop.isVisible = uiVisible
        binding.appbarBottom.isVisible = uiVisible
        if (!uiVisible) binding.brightnessView.isVisible = false
    }

    private fun applyBrightness(value: Float) {
        window.attributes = window.attributes.apply { screenBrightness = value / 100f }
        val filter = ReaderColorFilter(value.toInt())
        colorFilter = filter
        getCurrentReader()?.setColorFilter(filter)
    }

    fun scheduleSaveReadingHistory() {
        handler.removeCallbacks(saveHistoryTask)
        handler.postDelayed(saveHistoryTask, SAVE_HISTORY_DELAY_MS)
    }

    private val saveHistoryTask = Runnable { mMangaViewModel.saveReadingHistory() }

    /** A reward entry shows on ad pages while no ad-free time is running. */
    fun shouldShowRewardEntryView(): Boolean =
        System.currentTimeMillis() >= DataStoreUtils.getData(this, MangaViewModel.KEY_AD_FREE_UNTIL, 0L)

    /** Notes each page seen, and offers the reward video every REWARD_PAGE_INTERVAL pages. */
    fun trackRewardByPage(state: ReaderUiState) {
        val key = "${state.chapterName}:${state.currentPage}"
        if (!rewardVisitedPageKeys.add(key)) return
        if (rewardVisitedPageKeys.size % REWARD_PAGE_INTERVAL == 0 && mMangaViewModel.isFeedAdEnabledNow()) {
            startRewardVideoLoad(FireBasePostUtils.FULLSCREEN_REWARDED_VIDEO_AD_P)
        }
    }

    /** The pre-dialog counts down, then the reward video loads. */
    fun startRewardVideoLoad(rewardEventName: String) {
        if (isRewardVideoRequesting) return
        val seconds = REWARD_COUNTDOWN_SECONDS
        RewardCountdownDialog.showOnActivity(
            this,
            getString(R.string.reward_pre_dialog_title),
            getString(R.string.reward_pre_dialog_message, REWARD_POLICY.minutes),
            { getString(R.string.reward_pre_dialog_action_with_countdown, it) },
            seconds
        ) { loadRewardVideo(rewardEventName) }
    }

    private fun loadRewardVideo(rewardEventName: String) {
        isRewardVideoRequesting = true
        val saved = requestedOrientation
        ReaderAdHelper.loadReward(
            this, REWARD_AD_ID,
            RewardVideoCallbacks(
                rewardEventName, this, rewardEventName, REWARD_POLICY, Ref.BooleanRef(), Ref.BooleanRef(),
                saved, saved, Ref.BooleanRef(), Ref.BooleanRef(), Ref.BooleanRef()
            )
        )
    }

    /** When the reward video shows: the ad-free time it will give. */
    fun showRewardOnShowDialog(policy: RewardGrantPolicy) {
        Toast.makeText(this, getString(R.string.reward_no_ad_hint, policy.minutes), Toast.LENGTH_SHORT).show()
    }

    /** Loads an interstitial once a chapter, unless one is shown or being loaded. */
    private fun startInterstitialLoad() {
        if (isInterstitialRequesting || mMangaViewModel.hasShownAd() || !mMangaViewModel.isFeedAdEnabledNow()) return
        isInterstitialRequesting = true
        mMangaViewModel.setHasShownAd(true)
        val saved = requestedOrientation
        ReaderAdHelper.loadAndShowInterstitial(this, INTERSTITIAL_AD_ID, { !isFinishing && !isDestroyed },
            InterstitialAdCallbacks(this, Ref.BooleanRef(), saved, saved))
    }

    /** After an interstitial: how to read without ads. */
    fun showAdHintDialog() {
        if (isFinishing || isDestroyed) return
        val dialog = MessageDialog()
        dialog.showDialog(
            supportFragmentManager, getString(R.string.hint), getString(R.string.pre_ad_hint_default_text),
            null, getString(R.string.unlock_now), { MangaReaderDialogFunction(this, dialog, 0).invoke(it) }
        )
    }

    private fun readModeName(mode: ReaderMode) = when (mode) {
        ReaderMode.STANDARD -> R.string.normal_mode
        ReaderMode.REVERSED -> R.string.japanese_comic_mode
        ReaderMode.WEBTOON -> R.string.scroll_mode
    }

    companion object {
        const val EXTRA_INITIAL_READER_STATE =
            "com.brivalor.reader.ui.activity.MangaReaderActivity.EXTRA_INITIAL_READER_STATE"
        const val EXTRA_INITIAL_READER_STATE_IMAGE_INDEX =
            "com.brivalor.reader.ui.activity.MangaReaderActivity.EXTRA_INITIAL_READER_STATE_IMAGE_INDEX"
        private const val EXTRA_CHAPTER_BEAN = "chapterBean"
        private const val EXTRA_MANGA_DETAILS_BEAN = "mangaDetailsBean"
        private const val KEY_READ_MODE = "read_mode"
        private const val KEY_ORIENTATION = "screen_orientation"
        private const val KEY_GUIDE_SHOWN = "key_webtoon_guide_shown"
        private const val KEY_REWARD_DAY = "reward_grant_day"
        private const val KEY_REWARD_COUNT = "reward_grant_count"
        private const val SAVE_HISTORY_DELAY_MS = 500L
        private const val REWARD_PAGE_INTERVAL = 30
        private const val REWARD_COUNTDOWN_SECONDS = 3
        const val REWARD_AD_ID = "YOUR_REWARD_AD_ID"
        const val INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_ID"
        val REWARD_POLICY = RewardGrantPolicy(minutes = 30, dailyLimit = 3)

        private fun MangaReaderActivity.viewModelOf() = mMangaViewModel

        @JvmStatic
        fun onPrevPageClick(activity: MangaReaderActivity, view: View) {
            FireBasePostUtils.onEvent(activity, FireBasePostUtils.BROWSE_PAGE_LAST_CHAPTER_CLICK)
            activity.viewModelOf().loadPrevNextChapter(-1)
        }

        @JvmStatic
        fun onNextPageClick(activity: MangaReaderActivity, view: View) {
            FireBasePostUtils.onEvent(activity, FireBasePostUtils.BROWSE_PAGE_NEXT_CHAPTER_CLICK)
            activity.viewModelOf().loadPrevNextChapter(Int.MAX_VALUE)
        }

        @JvmStatic
        fun onSettingsClick(activity: MangaReaderActivity, view: View) {
            activity.toggleUi()
        }

        @JvmStatic
        fun onBrightnessClick(activity: MangaReaderActivity, view: View) {
            FireBasePostUtils.onEvent(activity, FireBasePostUtils.BROWSE_PAGE_BRIGHTNESS_SETTING)
            activity.binding.brightnessView.isVisible = !activity.binding.brightnessView.isVisible
        }

        /** Turns between portrait and landscape, remembered under screen_orientation. */
        @JvmStatic
        fun onDirectionClick(activity: MangaReaderActivity, view: View) {
            val orientation = if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT)
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            DataStoreUtils.putData(activity, KEY_ORIENTATION, orientation)
            activity.requestedOrientation = orientation
        }

        @JvmStatic
        fun onReadModeClick(activity: MangaReaderActivity, view: View) {
            val dialog = BottomListDialog()
            dialog.showDialog(
                activity.supportFragmentManager,
                ReaderMode.entries.map { activity.getString(activity.readModeName(it)) },
                { MangaReaderDialogFunction(activity, dialog, 1).invoke(it) }
            )
        }

        /** The chapters of the comic: those on disk, or the site's to download. */
        @JvmStatic
        fun onCatalogClick(activity: MangaReaderActivity, view: View) {
            val local = activity.mMangaViewModel.mangaDetailsBean
            if (local != null) {
                MangaActivity.action(activity, local.results.comic.uuid, local.results.comic.name)
            } else {
                onDownloadChapterClick(activity, view)
            }
        }

        /** Chooses chapters of this comic to download. */
        @JvmStatic
        fun onDownloadChapterClick(activity: MangaReaderActivity, view: View) {
            val bean = activity.mMangaViewModel.chapterBean ?: return
            activity.startActivity(
                Intent(activity, DownloadActivity::class.java)
                    .putExtra(EXTRA_CHAPTER_BEAN, bean)
                    .putExtra("title", activity.mMangaViewModel.mangaData.value?.results?.comic?.name ?: bean.name)
            )
        }

        @JvmStatic
        fun onShareClick(activity: MangaReaderActivity, view: View) {
            val name = activity.mMangaViewModel.mangaData.value?.results?.comic?.name ?: return
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, name)
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
        }

        @JvmStatic
        fun onBackClick(activity: MangaReaderActivity, view: View) {
            activity.finish()
        }

        /** A tap in the middle of a page shows or hides the bars. */
        @JvmStatic
        fun onReaderClick(view: View) {
            var context: Context? = view.context
            while (context is ContextWrapper && context !is MangaReaderActivity) context = context.baseContext
            (context as? MangaReaderActivity)?.toggleUi()
        }

        @JvmStatic
        fun onMessageResult(activity: MangaReaderActivity, dialog: MessageDialog, result: Boolean): Any {
            dialog.dismissAllowingStateLoss()
            if (result) VipManager.openVipPurchasePage(activity, VipManager.EntrySource.UNLOCK_NOW)
            return Unit
        }

        /** A read mode was chosen: it is kept under read_mode and shown at once. */
        @JvmStatic
        fun onItemSelected(activity: MangaReaderActivity, dialog: BottomListDialog, position: Int): Any {
            dialog.dismissAllowingStateLoss()
            val mode = ReaderMode.entries[position]
            DataStoreUtils.putData(activity, KEY_READ_MODE, mode.id)
            activity.mMangaViewModel.readerMode.value = mode
            return Unit
        }

        /** A chapter arrived: the title follows it, and an interstitial may load. */
        @JvmStatic
        fun onDetailsLoaded(activity: MangaReaderActivity, bean: MangaDetailsBean): Any {
            activity.binding.title.text = bean.results.comic.name
            activity.handler.post(MangaReaderStartRunnable(activity, 0))
            return Unit
        }

        @JvmStatic
        fun onPageSelected(activity: MangaReaderActivity, index: Int): Any {
            activity.switchToPage(index)
            return Unit
        }

        @JvmStatic
        fun updateReadProgress(activity: MangaReaderActivity, page: Int?, scroll: Int?) {
            val state = activity.mMangaViewModel.readingState.value ?: return
            activity.mMangaViewModel.readingState.value = state.copy(page = page ?: state.page, scroll = scroll ?: state.scroll)
            activity.mMangaViewModel.notifyStateChanged()
        }

        @JvmStatic
        fun saveReadProgress(activity: MangaReaderActivity, page: Int?, scroll: Int?) {
            updateReadProgress(activity, page, scroll)
            activity.scheduleSaveReadingHistory()
        }

        @JvmStatic
        fun readMangaIdExtra(activity: MangaReaderActivity): String? =
            activity.intentParcelable<ChapterBean>(EXTRA_CHAPTER_BEAN)?.comicPathWord
                ?: activity.intentParcelable<MangaDetailsBean>(EXTRA_MANGA_DETAILS_BEAN)?.results?.comic?.uuid

        @JvmStatic
        fun readChapterIndexExtra(activity: MangaReaderActivity): Int =
            activity.intentParcelable<MangaDetailsBean>(EXTRA_MANGA_DETAILS_BEAN)?.results?.chapter?.index ?: 0

        @JvmStatic
        fun loadChapterList(activity: MangaReaderActivity): List<MangaDetailsBean> =
            activity.mMangaViewModel.chapterList.value.orEmpty()

        /** 0 for a chapter from the comic site, 1 for one on disk (as the reading history keeps it). */
        @JvmStatic
        fun readSourceExtra(activity: MangaReaderActivity): Int =
            if (activity.intent.hasExtra(EXTRA_MANGA_DETAILS_BEAN)) 1 else 0

        @JvmStatic
        fun createReaderAdapter(activity: MangaReaderActivity): Any? = activity.getCurrentReader()

        @JvmStatic
        fun getReaderPageCount(activity: MangaReaderActivity): Int = activity.mMangaViewModel.content.value.pages.size

        @JvmStatic
        fun initReaderViewModel(activity: MangaReaderActivity): MangaViewModel = activity.viewModel

        @JvmStatic
        fun preloadInterstitial(activity: MangaReaderActivity) {
            activity.startInterstitialLoad()
        }

        @JvmStatic
        fun preloadRewardVideo(activity: MangaReaderActivity) {
            activity.startRewardVideoLoad(FireBasePostUtils.BUTTON_REWARDED_VIDEO_AD_P)
        }

        /**
         * Gives the ad-free minutes unless the daily limit is reached; true when given.
         */
        @JvmStatic
        fun grantReward(activity: MangaReaderActivity, policy: RewardGrantPolicy): Boolean {
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
            val count = if (DataStoreUtils.getData(activity, KEY_REWARD_DAY, "") == today)
                DataStoreUtils.getData(activity, KEY_REWARD_COUNT, 0) else 0
            if (count >= policy.dailyLimit) {
                Toast.makeText(activity, activity.getString(R.string.reward_ad_free_daily_limit_reached), Toast.LENGTH_SHORT).show()
                return false
            }
            val now = System.currentTimeMillis()
            val until = maxOf(now, DataStoreUtils.getData(activity, MangaViewModel.KEY_AD_FREE_UNTIL, 0L)) + policy.minutes * 60_000L
            DataStoreUtils.putData(activity, MangaViewModel.KEY_AD_FREE_UNTIL, until)
            DataStoreUtils.putData(activity, KEY_REWARD_DAY, today)
            DataStoreUtils.putData(activity, KEY_REWARD_COUNT, count + 1)
            activity.mMangaViewModel.syncCurrentChapterFeedAdPolicy()
            Toast.makeText(activity, activity.getString(R.string.reward_ad_free_granted_with_minutes, policy.minutes), Toast.LENGTH_SHORT).show()
            return true
        }
    }
}

/** Grants the reward once, whichever of verify and complete comes first. */
internal fun grantRewardOnce(
    rewardHandled: Ref.BooleanRef,
    rewardGranted: Ref.BooleanRef,
    activity: MangaReaderActivity,
    from: String,
    grantPolicy: MangaReaderActivity.RewardGrantPolicy,
    rewardResultDialogShown: Ref.BooleanRef,
    rewardClosed: Ref.BooleanRef
) {
    if (rewardHandled.element) return
    rewardHandled.element = true
    activity.runOnUiThread {
        rewardGranted.element = MangaReaderActivity.grantReward(activity, grantPolicy)
        showGrantDialogWhenReady(rewardResultDialogShown, rewardGranted, rewardClosed, activity, grantPolicy)
    }
}

/** The result dialog shows once the video is closed and the reward given. */
internal fun showGrantDialogWhenReady(
    rewardResultDialogShown: Ref.BooleanRef,
    rewardGranted: Ref.BooleanRef,
    rewardClosed: Ref.BooleanRef,
    activity: MangaReaderActivity,
    grantPolicy: MangaReaderActivity.RewardGrantPolicy
) {
    if (rewardResultDialogShown.element || !rewardGranted.element || !rewardClosed.element) return
    rewardResultDialogShown.element = true
    activity.runOnUiThread {
        RewardGrantDialog.showOnActivity(
            activity,
            activity.getString(R.string.reward_grant_dialog_title),
            activity.getString(R.string.reward_grant_dialog_subtitle, grantPolicy.minutes),
            activity.getString(R.string.reward_grant_dialog_promo_title),
            activity.getString(R.string.reward_grant_dialog_promo_desc),
            activity.getString(R.string.reward_grant_dialog_promo_action),
            activity.getString(R.string.reward_grant_dialog_continue)
        ) { VipManager.openVipPurchasePage(activity, VipManager.EntrySource.UNLOCK_NOW) }
    }
}

internal fun restoreRewardOrientationIfNeededOnce(
    orientationRestored: Ref.BooleanRef,
    restoreOrientationAfterAd: Int?,
    activity: MangaReaderActivity,
    restoreSavedOrientationAfterAd: Int?
) = restoreOrientationOnce(orientationRestored, restoreOrientationAfterAd, activity, restoreSavedOrientationAfterAd)

internal fun restoreInterstitialOrientationIfNeededOnce(
    orientationRestored: Ref.BooleanRef,
    restoreOrientationAfterAd: Int?,
    activity: MangaReaderActivity,
    restoreSavedOrientationAfterAd: Int?
) = restoreOrientationOnce(orientationRestored, restoreOrientationAfterAd, activity, restoreSavedOrientationAfterAd)

/** An ad may turn the screen; the reader's orientation comes back once. */
private fun restoreOrientationOnce(restored: Ref.BooleanRef, orientation: Int?, activity: MangaReaderActivity, saved: Int?) {
    if (restored.element) return
    restored.element = true
    val target = orientation ?: saved ?: return
    activity.runOnUiThread { activity.requestedOrientation = target }
}
