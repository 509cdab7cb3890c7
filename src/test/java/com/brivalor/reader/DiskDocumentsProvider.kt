/*
 * Answers DocumentsContract queries and file opens from a directory on disk. A document id is a
 * file's path relative to root, and root itself is ".". query returns the document's row, or its
 * children's rows for a children Uri. openFile opens the file read-only. register must come first,
 * because it sets the root that every id and Uri is built from and creates the provider under
 * AUTHORITY.
 */
package com.brivalor.reader

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.DocumentsContract.Document
import java.io.File
import org.robolectric.Robolectric

/**
 * The system's documents over a folder on disk, so that the folder and file pickers can be
 * answered with the tree or document Uri the system would give.
 */
class DiskDocumentsProvider : ContentProvider() {
    override fun onCreate() = true

    /** A document's row, or its children's rows for a ".../children" Uri. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val id = DocumentsContract.getDocumentId(uri)
        return cursor(projection).apply {
            // For a file rather than a directory, listFiles gives null, so the children cursor
            // stays empty.
            if (uri.lastPathSegment == "children") file(id).listFiles()?.forEach { addFile(this, it) }
            else addFile(this, file(id))
        }
    }

    /**
     * The requested mode is ignored, and every file opens read-only.
     */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(file(DocumentsContract.getDocumentId(uri)), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    private fun cursor(projection: Array<out String>?) = MatrixCursor(projection ?: COLUMNS)

    private fun addFile(cursor: MatrixCursor, file: File) {
        val values = mapOf(
            Document.COLUMN_DOCUMENT_ID to id(file),
            Document.COLUMN_DISPLAY_NAME to file.name,
            Document.COLUMN_MIME_TYPE to if (file.isDirectory) Document.MIME_TYPE_DIR else mime(file),
            Document.COLUMN_FLAGS to 0,
            Document.COLUMN_SIZE to file.length(),
            Document.COLUMN_LAST_MODIFIED to file.lastModified()
        )
        // Fills only the projected columns in their order, with null for any column it does not
        // know.
        cursor.addRow(cursor.columnNames.map { values[it] })
    }

    /**
     * Matches the extension without regard to case: "cover.PNG" gives image/png, "a.cbz" gives
     * application/zip.
     */
    private fun mime(file: File) = when (file.extension.lowercase()) {
        "png" -> "image/png"
        "zip", "cbz" -> "application/zip"
        else -> "application/octet-stream"
    }

    companion object {
        const val AUTHORITY = "com.brivalor.reader.test.documents"
        private val COLUMNS = arrayOf(Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED)
        lateinit var root: File

        /**
         * With root /r, the file /r/a/b.zip gets id a/b.zip, while /r itself gives "" and so ".".
         * File(root, ".") then leads back to root.
         */
        private fun id(file: File) = file.relativeTo(root).path.ifEmpty { "." }
        private fun file(id: String) = File(root, id)

        fun register(root: File) {
            this.root = root
            // Creating the provider under AUTHORITY lets content resolver calls for these Uris
            // reach it.
            Robolectric.buildContentProvider(DiskDocumentsProvider::class.java).create(AUTHORITY)
        }

        fun treeUri(dir: File): Uri = DocumentsContract.buildTreeDocumentUri(AUTHORITY, id(dir))
        fun documentUri(file: File): Uri = DocumentsContract.buildDocumentUri(AUTHORITY, id(file))
    }
}
