/*
 * Holds the reader's state in flows (pages, reading position, mode and bar state) and the library
 * and download state in LiveData. Online chapters go through requestJson, requestChapter and
 * prepareReaderContents and are handed to the screen on Main. Stored chapters come from mangaDao,
 * and imports copy images under filesDir/local_manga/<comic>/<chapter> before adding a chapter
 * row. Pages are handed out in batches, and while feed ads are on, full batches get an ad slot.
 * Download groups run in Fetch; their ids live in the settings store, and every progress refresh
 * takes progressLock.
 */
package com.brivalor.reader.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson2.JSON
import com.brivalor.reader.ADVConstant
import com.brivalor.reader.bean.Chapter
import com.brivalor.reader.bean.ChapterBean
import com.brivalor.reader.bean.Comic
import com.brivalor.reader.bean.Content
import com.brivalor.reader.bean.DownloadProgressBean
import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.bean.MangaGroup
import com.brivalor.reader.bean.MangaListBean
import com.brivalor.reader.bean.Restrict
import com.brivalor.reader.bean.Results
import com.brivalor.reader.bean.Subscription
import com.brivalor.reader.http.OkHttpClientProvider
import com.brivalor.reader.manager.VipManager
import com.brivalor.reader.reader.ReaderContent
import com.brivalor.reader.reader.ReaderMode
import com.brivalor.reader.reader.ui.bean.ReaderState
import com.brivalor.reader.reader.ui.bean.ReaderUiState
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.room.entity.ReadingHistoryEntity
import com.brivalor.reader.util.DataStoreUtils
import com.brivalor.reader.util.DownloadManager
import com.brivalor.reader.viewmodel.importLocalFolder as importLocalFolderSuspend
import com.brivalor.reader.viewmodel.loadDownloadProgress as loadDownloadProgressSuspend
import com.tonyodev.fetch2.AbstractFetchListener
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.Error
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2.FetchListener
import com.tonyodev.fetch2.Status
import java.io.File
import java.util.UUID
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * A page with this url is an ad slot, not a picture; getNextPageBatch does not count it, and
 * syncCurrentChapterFeedAdPolicy can strip it.
 */
private const val AD_PLACEHOLDER_URL = "ad"
/**
 * A batch gets an ad slot only when it has at least this many pages, so a short final batch never
 * does.
 */
private const val FEED_AD_INTERVAL = 5
private const val PAGE_BATCH_SIZE = 5
/**
 * Extra pages loaded past the page to restore; see resolveInitialLoadSizeForRestore.
 */
private const val BOUNDS_PAGE_OFFSET = 1
/**
 * Scale of the saved percent: the last page always gives 100.
 */
private const val HISTORY_PROGRESS_MAX = 100

/**
 * Serves the comic screens: the reader (a chapter from the comic site or from disk, shown in
 * batches of PAGE_BATCH_SIZE pages), the local library, chapter downloads and web bookmarks.
 */
class MangaViewModel(application: Application) : AndroidViewModel(application) {

    val mangaDao = AppDatabase.getDataBase(application).mangaDao()
    val subscriptionDao = AppDatabase.getDataBase(application).subscriptionDao()
    private val historyDao = AppDatabase.getDataBase(application).readingHistoryDao()

    // Reader
    val content = MutableStateFlow(ReaderContent(emptyList(), null))
    val readerMode = MutableStateFlow<ReaderMode?>(null)
    val readingState = MutableStateFlow<ReaderState?>(null)
    val currentState: ReaderState? get() = readingState.value
    val uiState = MutableStateFlow<ReaderUiState?>(null)
    val _mangaData = MutableLiveData<MangaDetailsBean>()
    val mangaData: LiveData<MangaDetailsBean> = _mangaData
    val _mangaGroup = MutableLiveData<MangaGroup?>()
    val isDataLoading = MutableLiveData(false)
    /**
     * Non-null means the open chapter came from disk: loadPrevNextChapter then walks the stored
     * chapters, and saveReadingHistory records it as local.
     */
    var mangaDetailsBean: MangaDetailsBean? = null
    var chapterBean: ChapterBean? = null
    /**
     * The latest load started here; a new load replaces the reference without cancelling the
     * previous job.
     */
    var loadingJob: Job? = null
    private var pageJob: Job? = null
    /**
     * Null until the first syncCurrentChapterFeedAdPolicy; only a change from true to false strips
     * ad slots.
     */
    var lastFeedAdEnabledSnapshot: Boolean? = null
    private var adShown = false

    // Local library
    val localMangaList = MutableLiveData<List<MangaDetailsBean>>()
    /**
     * Keyed by comic uuid; counts only chapters with a page on disk.
     */
    val localMangaChapterCounts = MutableLiveData<Map<String, Int>>()
    val chapterList = MutableLiveData<List<MangaDetailsBean>?>()

    // Downloads
    val mangaGroupPath = MutableLiveData<MangaListBean?>()
    val isLoading = MutableLiveData(false)
    val isDownloading = MutableLiveData(false)
    val groupIds = MutableLiveData<List<Int>>()
    val downloadProgressList = MutableLiveData<List<DownloadProgressBean>>()
    private val cacheDir: File by lazy { MangaViewModelSupplier(this, 0).invoke() as File }
    /**
     * Kept as a Lazy so onCleared can ask isInitialized without creating the Fetch instance just
     * to remove a listener.
     */
    private val fetchLazy = lazy { MangaViewModelSupplier(this, 1).invoke() as Fetch }
    val fetch: Fetch by fetchLazy
    private var onAllDownloadsCompleted: ((Boolean) -> Unit)? = null
    // One progress refresh at a time, so that an older snapshot never lands after a newer one.
    private val progressLock = Mutex()
    /**
     * Only completed and failed downloads start a refresh; progress ticks are ignored.
     */
    private val fetchListener: FetchListener = object : AbstractFetchListener() {
        override fun onCompleted(download: Download) = onDownloadChanged()
        override fun onError(download: Download, error: Error, throwable: Throwable?) = onDownloadChanged()
        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {}
    }

    // ---- web pages ----

    /** Marks the web-page subscription of this address as the site's main page. */
    fun setMainPage(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing happens when no subscription has this address.
            subscriptionDao.getSubscription(url)?.let { subscriptionDao.setMainPage(it.id) }
        }
    }

    /** Saves the page as a web-page subscription; false when it is saved already. */
    fun saveBookmark(name: String, url: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // The address is the key: a page saved once gets false on later tries.
            if (subscriptionDao.getSubscription(url) != null) {
                reportBookmarkFalse(callback)
                return@launch
            }
            subscriptionDao.insertSubscription(
                Subscription(title = name, icon = null, link = url, desc = null, originUrl = url, type = "webpage")
            )
            reportBookmarkTrue(callback)
        }
    }

    // ---- reader ----

    /** Opens an online chapter: its pages come from the comic site. */
    fun fetchMangaData(bean: ChapterBean) {
        chapterBean = bean
        // Read synchronously on the calling thread; the stored text must be the name of a
        // ReaderMode constant, or valueOf throws.
        readerMode.value = ReaderMode.valueOf(DataStoreUtils.getData(getApplication(), "read_mode", ReaderMode.WEBTOON.id))
        loadingJob = viewModelScope.launch(Dispatchers.IO) {
            isDataLoading.postValue(true)
            // A failed request or parse gives null; fetchMangaDataUpdate is then not called, and
            // only the loading flag is reset.
            val response = requestChapter(bean.url)
            if (response != null) {
                // Sets a fresh position at page 0 only if none exists, so a position restored
                // earlier survives.
                ensureReaderStateInitialized(response.results.chapter.uuid)
                withContext(Dispatchers.Main) { fetchMangaDataUpdate(this@MangaViewModel, response) }
            }
            isDataLoading.postValue(false)
        }
    }

    /** Opens a chapter stored on disk. */
    fun fetchMangaDataByLocal(bean: MangaDetailsBean) {
        loadingJob = viewModelScope.launch(Dispatchers.IO) { fetchMangaDataByLocal(bean, this@MangaViewModel) }
    }

    /** Reads a chapter from the comic site, its pages put in reading order. */
    private fun requestChapter(url: String): MangaDetailsBean? {
        val json = requestJson(url) ?: return null
        // Any failure, from the network to a parse error, ends as null rather than an exception.
        val response = runCatching { JSON.parseObject(json, MangaDetailsBean::class.java) }.getOrNull()
            ?: return null
        // useStaticUrl keeps each page's url as the site sent it, with no switch to a local path.
        response.results.chapter.contents = prepareReaderContents(response.results.chapter, useStaticUrl = true)
        return response
    }

    private fun requestJson(url: String): String? {
        val request = Request.Builder().url(url).get()
            .addHeader("User-Agent", System.getProperty("http.agent").orEmpty() + " iDOKit/1.0.0 RSSX/1.0.0")
            .addHeader("platform", "5")
            .build()
        // use closes the response; exceptions become null.
        return runCatching {
            OkHttpClientProvider.executeWithDomainRetry(getApplication(), request)?.use { it.body?.string() }
        }.getOrNull()
    }

    fun ensureReaderStateInitialized(uuid: String) {
        if (readingState.value == null) {
            readingState.value = ReaderState(uuid, 0, 0)
        }
    }

    /** The chapter now open comes from disk. */
    fun updateChapterByLocal(bean: MangaDetailsBean) {
        mangaDetailsBean = bean
    }

    /**
     * Puts the chapter's pages in reading order (words gives each page's place) and tags each
     * with its chapter and index. A page without a url takes its local path as url.
     */
    fun prepareReaderContents(chapter: Chapter, useStaticUrl: Boolean): List<Content> {
        // Pages are reordered only when there is exactly one word per page; with 3 words for 4
        // pages the list stays as received.
        val ordered = if (chapter.words.size == chapter.contents.size) {
            chapter.words.zip(chapter.contents).sortedWith(ContentsByWordsComparator()).map { it.second }
        } else {
            chapter.contents
        }
        // index is the position after ordering, not as received. Only when useStaticUrl is false
        // does a page whose url is null take its localPath.
        return ordered.mapIndexed { index, content ->
            content.copy(
                url = if (useStaticUrl || content.url != null) content.url else content.localPath,
                chapterId = chapter.uuid,
                index = index,
                prev = chapter.prev,
                next = chapter.next
            )
        }
    }

    /** Keeps the saved position for this chapter within its pages, or starts it at the top. */
    fun alignRestoreStateForChapter(chapterKey: String, contentList: List<Content>): ReaderState {
        val state = readingState.value
        // Example: saved page 12 in a 10-page chapter becomes 9, and with no pages it becomes 0. A
        // state for another chapter is replaced by page 0, scroll 0.
        val aligned = if (state != null && state.chapterId == chapterKey) {
            state.copy(page = state.page.coerceIn(0, (contentList.size - 1).coerceAtLeast(0)))
        } else {
            ReaderState(chapterKey, 0, 0)
        }
        readingState.value = aligned
        return aligned
    }

    /** The first batch reaches past the page to restore, and is at least one batch long. */
    fun resolveInitialLoadSizeForRestore(list: List<Content>, state: ReaderState?): Int {
        // Example: restoring page 7 gives 7 + 1 + 1 = 9 pages; with no state it is 2, raised to 5;
        // a 6-page chapter caps either at 6.
        val restoreEnd = (state?.page ?: 0) + 1 + BOUNDS_PAGE_OFFSET
        return maxOf(PAGE_BATCH_SIZE, restoreEnd).coerceAtMost(list.size)
    }

    /** Publishes the bars' state from the chapter and the reading position. */
    fun notifyStateChanged() {
        val chapter = _mangaData.value?.results?.chapter ?: return
        val total = chapter.contents.size
        // The page is clamped to the chapter and shown counting from 1: page 3 of 10 is reported
        // as 4 of 10. The last flag is true only for chapters of two or more pages.
        val page = (readingState.value?.page ?: 0).coerceIn(0, (total - 1).coerceAtLeast(0))
        uiState.value = ReaderUiState(page + 1, total, chapter.name, total > 1)
    }

    /** The pages shown changed; the visible range is lower..upper of content's pages. */
    fun onCurrentPageChanged(lower: Int, upper: Int) {
        // The previous job and a snapshot of the pages are taken now, before the new job starts,
        // and handed to the four-argument onCurrentPageChanged, run on Main.
        val previous = pageJob
        val pages = content.value.pages
        pageJob = viewModelScope.launch(Dispatchers.Main) { onCurrentPageChanged(previous, pages, lower, upper) }
    }

    /**
     * The next PAGE_BATCH_SIZE pages of the chapter after those shown, followed by an ad page
     * when feed ads are on.
     */
    fun getNextPageBatch(allPageData: List<Content>, pageData: List<Content>, insertFeedAd: Boolean): List<Content> {
        // Ad slots already shown are not counted, so they do not shift the offset. Example: 12
        // pages, with 5 pages and 1 ad shown, gives shown = 5 and a batch of pages 5..9; with ads
        // on, an ad slot tagged with page 9's chapter and index follows.
        val shown = pageData.count { it.url != AD_PLACEHOLDER_URL }
        val batch = allPageData.drop(shown).take(PAGE_BATCH_SIZE)
        // The batch is empty when every page is shown; a 2-page remainder gets no ad.
        if (batch.isEmpty() || !insertFeedAd || batch.size < FEED_AD_INTERVAL) return batch
        val last = batch.last()
        return batch + Content(url = AD_PLACEHOLDER_URL, chapterId = last.chapterId, index = last.index)
    }

    fun isFeedAdEnabledNow(): Boolean {
        val app = getApplication<Application>()
        // Ads need the feed switch on, no VIP, and the ad-free end time (a millisecond timestamp,
        // 0 when never set) to have passed.
        return ADVConstant.getFeedOpen(app) && !VipManager.isVip(app) &&
            System.currentTimeMillis() >= DataStoreUtils.getData(app, KEY_AD_FREE_UNTIL, 0L)
    }

    /** Drops the ad pages shown when feed ads have been switched off since the last look. */
    fun syncCurrentChapterFeedAdPolicy() {
        val enabled = isFeedAdEnabledNow()
        // Turning ads back on adds nothing here.
        if (lastFeedAdEnabledSnapshot == true && !enabled) {
            content.value = ReaderContent(content.value.pages.filter { it.url != AD_PLACEHOLDER_URL }, currentState)
        }
        lastFeedAdEnabledSnapshot = enabled
    }

    fun setHasShownAd(shown: Boolean) {
        adShown = shown
    }

    fun hasShownAd(): Boolean = adShown

    /** Opens the next chapter for a position at or after the end, the previous for a negative one. */
    fun loadPrevNextChapter(position: Int) {
        val chapter = _mangaData.value?.results?.chapter ?: return
        val isNext = position >= 0
        loadingJob = viewModelScope.launch(Dispatchers.IO) {
            isDataLoading.postValue(true)
            val local = mangaDetailsBean
            if (local != null) {
                // Neighbours are the chapters of the same comic in the order the DAO returns them;
                // if the open chapter is not among them, index is -1 and only the hint is shown.
                val chapters = mangaDao.getMangaListByUuidByIndex(local.results.comic.uuid)
                val index = chapters.indexOfFirst { it.results.chapter.uuid == chapter.uuid }
                val target = chapters.getOrNull(if (isNext) index + 1 else index - 1)
                withContext(Dispatchers.Main) {
                    if (index < 0 || target == null) {
                        if (isNext) showNextHint(this@MangaViewModel) else showPrevHint(this@MangaViewModel)
                    } else {
                        readingState.value = ReaderState(target.results.chapter.uuid, 0, 0)
                        applyFetchedMangaDataByLocal(target)
                    }
                }
            } else {
                // The neighbour's uuid replaces the current chapterId in the address; every
                // occurrence of it is replaced.
                val uuid = if (isNext) chapter.next else chapter.prev
                val bean = chapterBean
                val response = if (uuid.isNullOrEmpty() || bean == null) null
                else requestChapter(bean.url.replace(bean.chapterId, uuid))
                withContext(Dispatchers.Main) {
                    if (response == null || bean == null || uuid == null) {
                        if (isNext) showNextHint(this@MangaViewModel) else showPrevHint(this@MangaViewModel)
                    } else {
                        // chapterBean moves to the new chapter, so a further step and the history
                        // start from it.
                        chapterBean = bean.copy(url = bean.url.replace(bean.chapterId, uuid), chapterId = uuid)
                        readingState.value = ReaderState(response.results.chapter.uuid, 0, 0)
                        applyFetchedNextMangaData(response)
                    }
                }
            }
            // Reached after either branch, so the flag is cleared after the hint or the switch.
            isDataLoading.postValue(false)
        }
    }

    /** Keeps the comic's entry of the reading history at the position now read. */
    fun saveReadingHistory() {
        // Values are read on the calling thread before the IO job starts, so a later chapter
        // switch does not change what is saved.
        val data = _mangaData.value ?: return
        val state = readingState.value ?: return
        val local = mangaDetailsBean
        val chapter = data.results.chapter
        val comic = data.results.comic
        // At least 1, so an empty chapter cannot divide by zero.
        val total = chapter.contents.size.coerceAtLeast(1)
        viewModelScope.launch(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            val existing = historyDao.getByKey(comic.uuid)
            // One entry per comic, keyed by its uuid, so each save overwrites the last. Percent
            // example: page 4 of 10 gives (4 + 1) × 100 / 10 = 50. createdAt keeps the time of the
            // first save.
            historyDao.upsert(
                ReadingHistoryEntity(
                    historyKey = comic.uuid,
                    sourceType = if (local != null) 1 else 0,
                    comicUuid = comic.uuid,
                    comicPathWord = comic.pathWord,
                    comicName = comic.name,
                    author = chapterBean?.author,
                    chapterId = chapter.uuid,
                    chapterName = chapter.name,
                    chapterIndex = chapter.index,
                    chapterCount = chapter.count,
                    page = state.page,
                    scroll = state.scroll,
                    percent = (state.page + 1) * HISTORY_PROGRESS_MAX / total,
                    chapterBeanJson = if (local == null) chapterBean?.let { JSON.toJSONString(it) } else null,
                    createdAt = existing?.createdAt ?: now,
                    updatedAt = now
                )
            )
        }
    }

    // ---- local library ----

    /** One entry per comic on disk, by name, with its chapter count. */
    fun loadLocalMangaList() {
        viewModelScope.launch(Dispatchers.IO) {
            val all = mangaDao.getAllMangaDetails()
                .filter { bean -> bean.results.chapter.contents.any { !it.localPath.isNullOrEmpty() } }
            val byComic = all.groupBy { it.results.comic.uuid }
            localMangaChapterCounts.postValue(byComic.mapValues { it.value.size })
            // The first chapter of each comic stands for it in the list.
            localMangaList.postValue(byComic.values.map { it.first() }.sortedWith(LocalMangaListComparator()))
        }
    }

    fun loadMangaGroupListByUuid(uuid: String) {
        viewModelScope.launch(Dispatchers.IO) {
            chapterList.postValue(mangaDao.getMangaListByUuidByIndex(uuid))
        }
    }

    /** Removes the comic's chapters, its subscription and the files of its pages. */
    fun deleteLocalManga(context: Context, uuid: String, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            mangaDao.getMangaListByUuid(uuid).forEach { bean ->
                bean.results.chapter.contents.forEach { content -> content.localPath?.let { File(it).delete() } }
                mangaDao.delete(bean)
            }
            File(localMangaDir(context), uuid).deleteRecursively()
            // Here the subscription is looked up by the comic uuid.
            subscriptionDao.getSubscription(uuid)?.let { subscriptionDao.deleteSubscription(it) }
            withContext(Dispatchers.Main) { deleteLocalMangaCallback(callback) }
        }
    }

    fun importLocalFolder(context: Context, uri: Uri, callback: (Boolean, String) -> Unit) {
        viewModelScope.launch { importLocalFolderSuspend(context, uri, callback) }
    }

    /** Imports a zip or cbz as one chapter: its images, by name, become the pages. */
    fun importLocalZip(context: Context, uri: Uri, callback: (Boolean, String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val comicUuid = UUID.randomUUID().toString()
            // The file name without its last extension becomes the title, with a fixed fallback
            // title when no name is found.
            val title = DocumentFile.fromSingleUri(context, uri)?.name?.substringBeforeLast('.') ?: "本地漫画"
            val unzipDir = File(context.cacheDir, "zip_$comicUuid")
            val imported = runCatching {
                unzipDir.mkdirs()
                // A null stream throws, and like any other error inside runCatching it ends as
                // false.
                context.contentResolver.openInputStream(uri)!!.use { input ->
                    ZipInputStream(input).use { zip ->
                        var entry = zip.nextEntry
                        while (entry != null) {
                            // Folders inside the archive are dropped, so all images land in
                            // unzipDir; of two entries with the same name, the later copy stays.
                            val name = File(entry.name).name
                            if (!entry.isDirectory && isImageName(name)) {
                                File(unzipDir, name).outputStream().use { zip.copyTo(it) }
                            }
                            entry = zip.nextEntry
                        }
                    }
                }
                // Pages are the extracted images in the comparator's order; the chapter uses the
                // title for both comic and chapter, at index 0.
                val images = unzipDir.listFiles()?.sortedWith(MangaViewModelImportLocalZipSortedBy()).orEmpty()
                if (images.isEmpty()) false else {
                    saveLocalChapter(context, comicUuid, title, 0, title, images.map { it.name to it.inputStream() })
                    true
                }
            }.getOrDefault(false)
            // Runs on success and failure alike; by then the pages have already been copied to
            // local_manga.
            unzipDir.deleteRecursively()
            withContext(Dispatchers.Main) {
                if (imported) notifyLocalZipImported(callback, comicUuid) else notifyLocalZipFailed(callback)
            }
        }
    }

    /** Copies the images of one folder, by name, as one chapter of the comic. */
    suspend fun importDocumentFolderAsChapter(
        context: Context,
        folder: DocumentFile,
        uuid: String,
        title: String,
        index: Int,
        chapterTitle: String
    ) {
        // Only files with an image name count; an empty folder adds no chapter and reports
        // nothing.
        val images = folder.listFiles()
            .filter { it.isFile && isImageName(it.name.orEmpty()) }
            .sortedWith(MangaViewModelImportDocumentFolderAsChapterSortedBy())
        if (images.isEmpty()) return
        // All streams are opened before copying starts, and each is closed after its copy; a null
        // stream throws to the caller.
        saveLocalChapter(context, uuid, title, index, chapterTitle,
            images.map { it.name.orEmpty() to context.contentResolver.openInputStream(it.uri)!! })
    }

    /**
     * Example: "p01.JPG" gives "jpg", which maps to image/jpeg. A name with no dot has an empty
     * extension and is never an image.
     */
    private fun isImageName(name: String): Boolean =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substringAfterLast('.', "").lowercase())
            ?.startsWith("image/") == true || name.substringAfterLast('.', "").lowercase() in IMAGE_EXTENSIONS

    private fun localMangaDir(context: Context) = File(context.filesDir, "local_manga")

    private suspend fun saveLocalChapter(
        context: Context,
        comicUuid: String,
        title: String,
        index: Int,
        chapterTitle: String,
        pages: List<Pair<String, java.io.InputStream>>
    ) {
        // A new uuid each call, so importing the same folder twice gives two chapters.
        val chapterUuid = UUID.randomUUID().toString()
        val dir = File(localMangaDir(context), "$comicUuid/$chapterUuid").apply { mkdirs() }
        val contents = pages.mapIndexed { i, (name, input) ->
            val file = File(dir, "%04d_%s".format(i, name))
            input.use { source -> file.outputStream().use { source.copyTo(it) } }
            Content(url = null, localPath = file.absolutePath, chapterId = chapterUuid, index = i)
        }
        val chapter = Chapter(index, chapterUuid, 0, index, contents.size, chapterTitle, comicUuid, "",
            null, "", 0, 0, "", "", null, null, contents, emptyList(), false)
        val comic = Comic(title, comicUuid, "", Restrict(0, ""))
        mangaDao.insert(MangaDetailsBean(0, 200, "", Results(true, false, false, false, false, comic, chapter, false)))
    }

    // ---- downloads ----

    fun updateChapter(bean: ChapterBean) {
        chapterBean = bean
    }

    /**
     * Null when no chapter is set or its address has no host; otherwise the site's comic API
     * address for comicPathWord, with path appended.
     */
    private fun comicUrl(path: String): String? {
        val bean = chapterBean ?: return null
        val host = Uri.parse(bean.url).authority ?: return null
        return "https://$host/api/v3/comic/${bean.comicPathWord}$path"
    }

    /** Reads the comic's default group and the first page of its chapters. */
    fun loadMangaList() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            // Any failure leaves group null, and that null is still published.
            val group = comicUrl("")?.let { requestJson(it) }
                ?.let { runCatching { JSON.parseObject(it, MangaGroup::class.java) }.getOrNull() }
            // Published on Main and finished before loadMangaPage, which reads the group path from
            // _mangaGroup and falls back to default.
            withContext(Dispatchers.Main) { publishMangaGroup(group) }
            mangaGroupPath.postValue(loadMangaPage(0))
            isLoading.postValue(false)
        }
    }

    suspend fun loadMangaPage(offset: Int): MangaListBean? {
        val groupPath = _mangaGroup.value?.results?.groups?.defaultGroup?.pathWord ?: "default"
        // offset counts chapters: offset 200 with pages of 100 asks for the third page.
        val url = comicUrl("/group/$groupPath/chapters?limit=$CHAPTER_PAGE_SIZE&offset=$offset") ?: return null
        return withContext(Dispatchers.IO) {
            requestJson(url)?.let { runCatching { JSON.parseObject(it, MangaListBean::class.java) }.getOrNull() }
        }
    }

    /** Reads each chosen chapter and queues its pages, one download group a chapter. */
    fun loadAllDownloadData(list: List<MangaListBean.Manga>) {
        val bean = chapterBean ?: return
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            // Chapters are handled one after another; one that cannot be read is skipped, and the
            // rest go on.
            list.forEach { manga ->
                val details = requestChapter(bean.url.replace(bean.chapterId, manga.uuid)) ?: return@forEach
                downloadImages(details, this@MangaViewModel)
                DownloadManager.recordDownload(getApplication(), System.currentTimeMillis())
            }
            isLoading.postValue(false)
        }
    }

    fun getGroupIdsForData(): Set<Int> =
        DataStoreUtils.getData(getApplication(), KEY_GROUP_IDS, emptySet<String>()).map { it.toInt() }.toSet()

    fun loadDownloadGroupIds() {
        fetch.getAllGroupIds(MangaViewModelCallback(this, 0))
    }

    fun loadDownloadProgress(groupIds: Set<Int>) {
        // The lock keeps this refresh from running beside the one in onDownloadChanged.
        viewModelScope.launch(Dispatchers.IO) { progressLock.withLock { loadDownloadProgressSuspend(groupIds) } }
    }

    /** Retries the failed downloads of the group. */
    fun retry(groupId: Int) {
        fetch.getDownloadsInGroup(groupId, MangaViewModelCallback(this, 1))
    }

    fun resumeAll() {
        fetch.resumeAll()
    }

    fun registerFetchListener() {
        fetch.addListener(fetchListener)
    }

    fun unRegisterFetchListener() {
        fetch.removeListener(fetchListener)
    }

    fun setOnAllDownloadsCompleted(callback: (Boolean) -> Unit) {
        onAllDownloadsCompleted = callback
    }

    /** Refreshes the progress, and tells when no download is left to finish. */
    private fun onDownloadChanged() {
        viewModelScope.launch(Dispatchers.IO) {
            val ids = getGroupIdsForData()
            progressLock.withLock { loadDownloadProgressSuspend(ids) }
            // Pending means any download in a stored group that is neither completed nor failed.
            // With no stored groups nothing is pending, so completion is reported at once; it is
            // reported again on each later event.
            val pending = ids.flatMap { getDownloadsInGroupSuspend(fetch, it) }
                .any { it.status != Status.COMPLETED && it.status != Status.FAILED }
            if (!pending) {
                isDownloading.postValue(false)
                withContext(Dispatchers.Main) { onAllDownloadsCompleted?.invoke(true) }
            }
        }
    }

    /**
     * Keeps the low 31 bits, so the id is between 0 and 2147483647.
     */
    fun generateGroupId(): Int = (UUID.randomUUID().mostSignificantBits and 0x7fffffff).toInt()

    fun createBufferFile(url: String): File {
        // Example: "x/p1.png?s=2" gives "png", and a url with no dot gives "jpg". The name is a
        // uuid made from the url's bytes, so one url always maps to one file.
        val extension = url.substringAfterLast('.', "jpg").substringBefore('?').take(5)
        return File(cacheDir, "${UUID.nameUUIDFromBytes(url.toByteArray())}.$extension")
    }

    @Synchronized
    fun saveGroupId(groupId: Int) {
        val ids = getGroupIdsForData() + groupId
        DataStoreUtils.putData(getApplication(), KEY_GROUP_IDS, ids.map { it.toString() }.toSet())
    }

    @Synchronized
    fun deleteGroupId(groupId: Int) {
        val ids = getGroupIdsForData() - groupId
        DataStoreUtils.putData(getApplication(), KEY_GROUP_IDS, ids.map { it.toString() }.toSet())
    }

    suspend fun getDownloadsInGroupSuspend(fetch: Fetch, id: Int): List<Download> =
        suspendCancellableCoroutine { fetch.getDownloadsInGroup(id, MangaViewModelGetDownloadsInGroupSuspend(it)) }

    override fun onCleared() {
        super.onCleared()
        // Checking first avoids creating a Fetch only to detach from it.
        if (fetchLazy.isInitialized()) {
            fetch.removeListener(fetchListener)
        }
    }

    companion object {
        /**
         * Public; isFeedAdEnabledNow compares its stored millisecond time with now.
         */
        const val KEY_AD_FREE_UNTIL = "reward_ad_free_until"
        private const val KEY_GROUP_IDS = "download_group_ids"
        private const val CHAPTER_PAGE_SIZE = 100
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp")

        /**
         * Creates filesDir/downloads if it is missing, on every call.
         */
        @JvmStatic
        fun resolveCacheDir(model: MangaViewModel): File =
            File(model.getApplication<Application>().filesDir, "downloads").apply { mkdirs() }

        /**
         * At most three downloads run at once.
         */
        @JvmStatic
        fun createFetch(model: MangaViewModel): Fetch = Fetch.getInstance(
            FetchConfiguration.Builder(model.getApplication())
                .setDownloadConcurrentLimit(3)
                .build()
        )

        @JvmStatic
        fun postGroupIds(model: MangaViewModel, ids: List<Int>) {
            model.groupIds.postValue(ids)
        }

        @JvmStatic
        fun retryGroupDownloads(model: MangaViewModel, downloads: List<Download>) {
            // Only failed downloads are retried; others are left as they are.
            downloads.filter { it.status == Status.FAILED }.forEach { model.fetch.retry(it.id) }
        }
    }
}
