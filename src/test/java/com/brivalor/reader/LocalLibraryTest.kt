/*
 * Robolectric tests of the local comic library. Each test clears app data, registers a fresh
 * temporary directory with DiskDocumentsProvider and only then builds LocalMangaActivity, so every
 * URI handed to the import resolves into that directory. Imports go through pick, which answers
 * the picker with a URI: row 0 of the add dialog takes a folder tree and row 1 a single archive
 * document. Each test checks the result twice, on screen in the recycler list and in Room through
 * mangaDao. The later tests first call importFolder to get a comic into the list, then open or
 * delete it.
 */
package com.brivalor.reader

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.ui.activity.LocalMangaActivity
import com.brivalor.reader.ui.activity.MangaActivity
import com.brivalor.reader.ui.activity.MangaReaderActivity
import java.io.File
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LocalLibraryTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every page these tests write is a copy of this one image file. The path is relative to the
     * working directory, and the file is read whenever JUnit creates a test instance.
     */
    private val png = File("stubs/standin/data/images/u1_0.png").readBytes()
    private lateinit var disk: File
    private lateinit var library: LocalMangaActivity

    @Before
    fun setUp() {
        clearAppData()
        disk = Files.createTempDirectory("disk").toFile()
        // The provider learns the directory before the activity exists, so treeUri and documentUri
        // below can point into it.
        DiskDocumentsProvider.register(disk)
        library = Robolectric.buildActivity(LocalMangaActivity::class.java).setup().get()
    }

    private fun list() = library.findViewById<RecyclerView>(R.id.recyclerView)

    /** The add button, the import choice, then the picker's answer. */
    private fun pick(choice: Int, answer: Intent) {
        library.findViewById<View>(R.id.fab).performClick()
        // The last dialog shown is taken as the import choice. performItemClick with a null view
        // still reaches the list's item click listener with the given position.
        val dialog = ShadowDialog.getShownDialogs().last() as AlertDialog
        dialog.listView.performItemClick(null, choice, choice.toLong())
        // The picker never runs. Its request is taken from Robolectric's record of started
        // activities and answered at once with RESULT_OK, which hands the answer intent to the
        // activity's result handling.
        val request = shadowOf(library).nextStartedActivityForResult
        shadowOf(library).receiveResult(request.intent, Activity.RESULT_OK, answer)
    }

    private fun importFolder(name: String, chapters: Map<String, List<String>>) {
        val comic = File(disk, name)
        // mkdirs is needed because the chapter folders do not exist yet. For example, "ch1" to
        // [b.png, a.png] writes two image files under name/ch1.
        chapters.forEach { (chapter, pages) -> pages.forEach { File(comic, "$chapter/$it").apply { parentFile!!.mkdirs() }.writeBytes(png) } }
        pick(0, Intent().setData(DiskDocumentsProvider.treeUri(comic)))
        // The wait also needs a bound view holder at position 0, because the callers read that
        // row's views right after.
        waitUntil { list().adapter?.itemCount == 1 && list().findViewHolderForAdapterPosition(0) != null }
    }

    @Test
    fun aFolderImportsOneChapterASubfolderWithItsCount() {
        // b.png is listed before a.png on purpose, so the order asserted below can only come from
        // the import sorting the pages.
        importFolder("Folder Comic", mapOf("ch1" to listOf("b.png", "a.png"), "ch2" to listOf("c.png")))
        val row = list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Folder Comic", row.findViewById<TextView>(R.id.tv_title).text.toString())
        // Two subfolders make two chapters, so the expected text is chapter_count_format filled
        // with 2.
        assertEquals(app.getString(R.string.chapter_count_format, 2), row.findViewById<TextView>(R.id.tv_chapter_count).text.toString())
        val first = runBlocking { AppDatabase.getDataBase(app).mangaDao().getAllMangaDetails() }
            .first { it.results.chapter.name == "ch1" }
        // Stored page files carry a prefix up to the first '_', so only the part after it is
        // compared. ch1 must come back as a.png, then b.png.
        assertEquals(listOf("a.png", "b.png"), first.results.chapter.contents.map { File(it.localPath!!).name.substringAfter('_') })
    }

    @Test
    fun aZipImportsItsImagesAndAFileThatIsNoArchiveFails() {
        val zip = File(disk, "Zip Comic.cbz")
        ZipOutputStream(zip.outputStream()).use { out ->
            listOf("2.png", "1.png", "notes.txt").forEach { out.putNextEntry(ZipEntry("pages/$it")); out.write(png); out.closeEntry() }
        }
        // Choice 1 takes a single document URI rather than a folder tree.
        pick(1, Intent().setData(DiskDocumentsProvider.documentUri(zip)))
        waitUntil { list().adapter?.itemCount == 1 }
        val chapter = runBlocking { AppDatabase.getDataBase(app).mangaDao().getAllMangaDetails() }.single().results.chapter
        assertEquals(2, chapter.contents.size)

        // The file has a .zip name but holds plain text, and the only sign of failure checked is
        // the import_failed toast.
        val bad = File(disk, "bad.zip").apply { writeText("not an archive") }
        pick(1, Intent().setData(DiskDocumentsProvider.documentUri(bad)))
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.import_failed) }
    }

    @Test
    fun aComicOpensItsChaptersAndTheReaderReadsFromDisk() {
        importFolder("Disk Comic", mapOf("ch1" to listOf("a.png"), "ch2" to listOf("b.png", "c.png")))
        // Robolectric records the started MangaActivity without creating it, so its intent is used
        // below to build that activity by hand.
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val open = shadowOf(library).nextStartedActivity
        assertEquals(MangaActivity::class.java.name, open.component?.className)

        val manga = Robolectric.buildActivity(MangaActivity::class.java, open).setup().get()
        val chapters = manga.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { chapters.adapter?.itemCount == 2 && chapters.findViewHolderForAdapterPosition(0) != null }
        chapters.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val readerIntent = shadowOf(manga).nextStartedActivity
        @Suppress("DEPRECATION")
        val bean = readerIntent.getParcelableExtra<MangaDetailsBean>("mangaDetailsBean")!!
        assertEquals("ch1", bean.results.chapter.name)

        val reader = Robolectric.buildActivity(MangaReaderActivity::class.java, readerIntent).setup().get()
        val model = MangaReaderActivity.initReaderViewModel(reader)
        waitUntil { model.content.value.pages.any { it.url != "ad" } }
        // Ad pages carry the url "ad" and are skipped. Every other url must be the path of a file
        // that exists, so the reader reads from disk.
        assertTrue(model.content.value.pages.filter { it.url != "ad" }.all { File(it.url!!).isFile })
        // The reader's next button must move on to ch2, which shows up in the view model's
        // mangaData.
        reader.findViewById<View>(R.id.next).performClick()
        waitUntil { model.mangaData.value?.results?.chapter?.name == "ch2" }
    }

    @Test
    fun aLongPressDeletesTheComicAndItsFiles() {
        importFolder("Gone Comic", mapOf("ch1" to listOf("a.png")))
        // Imported pages are kept under filesDir/local_manga. The walk must find a file there
        // before the delete and none after it.
        val files = File(app.filesDir, "local_manga")
        assertTrue(files.walk().any { it.isFile })
        list().findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // The long press shows a dialog, and its confirm view starts the delete.
        ShadowDialog.getShownDialogs().last().findViewById<View>(R.id.confirm).performClick()
        waitUntil { library.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertTrue(runBlocking { AppDatabase.getDataBase(app).mangaDao().getAllMangaDetails() }.isEmpty())
        assertTrue(files.walk().none { it.isFile })
    }
}
