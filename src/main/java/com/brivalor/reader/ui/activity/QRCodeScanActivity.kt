/*
 * Scans a QR code from the camera preview or from an image the user picks, and routes the decoded
 * text. Camera frames reach onScanResultCallback through the QR-only analyzer. A picked image goes
 * through decodeQRCodeAsync, then decodeBitmapForAlbum (downsampling and EXIF orientation), then
 * decodeBitmapWithFallback, which tries several decoders on the image and on transformed copies.
 * Both paths end in stopScan, which either saves a subscription for codes carrying the expected
 * app parameter, returns other URLs to the caller, or opens a text result screen. The flags
 * isAlbumDecoding and isPickMediaLaunching, together with a tap debounce, keep the two paths and
 * repeated picker launches from overlapping.
 */
package com.brivalor.reader.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.OpenableColumns
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.NotFoundException
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.QRCodeAnalyzer
import com.king.zxing.util.CodeUtils
import com.brivalor.reader.R
import com.brivalor.reader.WindowInsetsDispatcher
import com.brivalor.reader.bean.Subscription
import com.brivalor.reader.bean.SubscriptionWithRSSItems
import com.brivalor.reader.http.DomainHostManager
import com.brivalor.reader.util.FireBasePostUtils
import com.brivalor.reader.viewmodel.RSSViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL
import kotlin.math.abs

/**
 * Extends BarcodeCameraScanActivity, from which the cameraScan used below is inherited; this class
 * supplies the layout, the analyzer and the handling of results.
 */
class QRCodeScanActivity: BarcodeCameraScanActivity() {
    private val viewModel: RSSViewModel by viewModels()
    private lateinit var toolBar: Toolbar
    private lateinit var gallery: TextView
    private lateinit var loadingLayout: FrameLayout
    /**
     * True while a picked image is being decoded; camera results are ignored and gallery taps are
     * refused during that time.
     */
    private var isAlbumDecoding = false
    /**
     * Set just before the picker opens and cleared when it returns, so a second tap cannot open
     * another picker in between.
     */
    private var isPickMediaLaunching = false
    /**
     * elapsedRealtime of the last accepted gallery tap, compared against
     * PICK_MEDIA_CLICK_DEBOUNCE_MS.
     */
    private var lastPickMediaClickAt = 0L
    /**
     * Registered as a field initializer so that it exists before the activity starts, which
     * registerForActivityResult requires; a null uri means the picker was closed without a choice.
     */
    private val pickMedia = registerForActivityResult(
        ActivityResultContracts.PickVisualMedia()
    ) { uri ->
        if (uri == null) {
            // Cleared before setAlbumDecoding runs, because setAlbumDecoding reads this flag to
            // decide whether the gallery button is enabled again.
            isPickMediaLaunching = false
            setAlbumDecoding(false)
            return@registerForActivityResult
        }
        isPickMediaLaunching = false
        // Shows the loading overlay and pauses camera analysis before the background decode
        // starts.
        setAlbumDecoding(true)
        lifecycleScope.launch {
            val traceId = "album_${System.currentTimeMillis()}"
            logAlbumUriMeta(traceId, uri)
            // Trimming means a whitespace-only result counts as a failure, just like null.
            val result = decodeQRCodeAsync(uri, traceId)?.trim()
            if (result.isNullOrEmpty()) {
                // On failure the overlay hides and camera analysis resumes; on success the
                // decoding state is left on, and stopScan pauses analysis itself.
                setAlbumDecoding(false)
                Toast.makeText(this@QRCodeScanActivity, getString(R.string.import_failed), Toast.LENGTH_SHORT).show()
            } else {
                FireBasePostUtils.onEvent(this@QRCodeScanActivity, FireBasePostUtils.HOME_SCAN_ALBUM_RECOGNITION_SUCCESS)
                stopScan(result)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qrcode_scan
    }

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        // Plays a beep on each camera hit.
        cameraScan.setPlayBeep(true)
    }

    /**
     * 初始化解码配置
     */
    override fun createAnalyzer(): Analyzer<Result>? {
        // 初始化解码配置
        val hints = DecodeConfig().apply {
            // 设置只识别二维码会提升扫码速度，可根据实际需求积极配置参考 DecodeFormatManager 这个工具类
            setHints(DecodeFormatManager.QR_CODE_HINTS)

            // 设置扫码区域比例
            areaRectRatio = 0.8f
        }

        return QRCodeAnalyzer(hints)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        toolBar = findViewById(R.id.toolBar)
        ViewCompat.setOnApplyWindowInsetsListener(toolBar, WindowInsetsDispatcher(0))
        toolBar.setNavigationOnClickListener(QRCodeClickListener(this, 0))

        gallery = findViewById(R.id.gallery)
        loadingLayout = findViewById(R.id.layout_loading)

        gallery.setOnClickListener(QRCodeClickListener(this, 1))
    }

    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Camera frames can still arrive while a picked image decodes, so they are dropped here to
        // keep both paths from calling stopScan.
        if (isAlbumDecoding) return

        val code = result.result.text
        stopScan(code)
    }

    private fun setAlbumDecoding(decoding: Boolean) {
        isAlbumDecoding = decoding
        loadingLayout.visibility = if (decoding) View.VISIBLE else View.GONE
        // The button is enabled only when no decode is running and no picker launch is pending,
        // and it is dimmed to half alpha otherwise.
        gallery.isEnabled = !decoding && !isPickMediaLaunching
        gallery.alpha = if (gallery.isEnabled) 1f else 0.5f
        // Camera analysis is paused for exactly as long as an album decode runs.
        cameraScan.setAnalyzeImage(!decoding)
    }

    /**
     * Runs on the IO dispatcher and turns any exception into null. The oriented bitmap is recycled
     * in finally, even when the fallback returns early or throws.
     */
    private suspend fun decodeQRCodeAsync(imageUri: Uri, traceId: String): String? {
        return withContext(Dispatchers.IO) {
            try {
                decodeBitmapForAlbum(imageUri, traceId)?.let { decoded ->
                    try {
                        decodeBitmapWithFallback(decoded, imageUri, traceId)
                    } finally {
                        if (!decoded.isRecycled) {
                            decoded.recycle()
                        }
                    }
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Works in two passes: a bounds-only read gives the size, then a second read decodes with a
     * power-of-two sample size. EXIF orientation is applied last.
     */
    private fun decodeBitmapForAlbum(imageUri: Uri, traceId: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        contentResolver.openInputStream(imageUri)?.use { input ->
            BitmapFactory.decodeStream(input, null, bounds)
        }
        val w = bounds.outWidth
        val h = bounds.outHeight
        // Non-positive bounds mean the stream could not be opened or is not a decodable image.
        if (w <= 0 || h <= 0) {
            return null
        }
        val sampleSize = calculateInSampleSize(w, h, MAX_DECODE_EDGE)
        val decodeOptions = BitmapFactory.Options().apply {
            inJustDecodeBounds = false
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inSampleSize = sampleSize
        }
        // The stream is opened again because the bounds pass consumed the first one.
        val bitmap = contentResolver.openInputStream(imageUri)?.use { input ->
            BitmapFactory.decodeStream(input, null, decodeOptions)
        }
        if (bitmap == null) {
            return null
        }
        val orientation = readExifOrientation(imageUri)
        toExifOrientationText(orientation)
        // These two orientations need no transform, so the sampled bitmap is returned as it is.
        if (orientation == ExifInterface.ORIENTATION_NORMAL || orientation == ExifInterface.ORIENTATION_UNDEFINED) {
            return bitmap
        }

        val rotated = applyExifOrientation(bitmap, orientation)
        // applyExifOrientation returns its input for an unknown orientation or on failure, so the
        // original is recycled only when a distinct bitmap came back.
        return if (rotated != bitmap && !bitmap.isRecycled) {
            bitmap.recycle()
            rotated
        } else {
            rotated
        }
    }

    // Tries the original image first, then rotated, flipped and enlarged copies.
    private fun decodeBitmapWithFallback(decoded: Bitmap, imageUri: Uri, traceId: String): String? {
        // Each variant goes through three decoders in turn: CodeUtils with QR hints,
        // tryParseCodeSafely with all formats, then the four-binarizer ZXing pass. Copies made
        // here are tracked and recycled in finally, while decoded stays owned by the caller.
        val extraBitmaps = mutableListOf<Bitmap>()
        try {
            CodeUtils.parseCode(decoded, DecodeFormatManager.QR_CODE_HINTS)?.let { return it }
            tryParseCodeSafely(decoded, traceId, "origin")?.let { return it }
            recordDecodeFailStep(traceId, imageUri, "code_utils", "miss")
            decodeByZxing(decoded, traceId, "origin")?.let { return it }
            recordDecodeFailStep(traceId, imageUri, "zxing_origin", "miss")

            for (degree in listOf(90f, 180f, 270f)) {
                val rotated = rotateBitmap(decoded, degree)
                // The transform helpers return the source on failure, and only distinct copies are
                // tracked so the caller's bitmap is not recycled here.
                if (rotated != decoded) {
                    extraBitmaps.add(rotated)
                }
                CodeUtils.parseCode(rotated, DecodeFormatManager.QR_CODE_HINTS)?.let { return it }
                tryParseCodeSafely(rotated, traceId, "rotate_$degree")?.let { return it }
                decodeByZxing(rotated, traceId, "rotate_$degree")?.let { return it }
            }

            val flipped = flipBitmap(decoded)
            if (flipped != decoded) {
                extraBitmaps.add(flipped)
                CodeUtils.parseCode(flipped, DecodeFormatManager.QR_CODE_HINTS)?.let { return it }
                tryParseCodeSafely(flipped, traceId, "flip")?.let { return it }
                decodeByZxing(flipped, traceId, "flip")?.let { return it }
            }

            // Enlarging applies only to a mid-sized shorter edge. For example, 600x800 becomes
            // 1200x1600, while a 1500x2000 image skips this stage.
            val minEdge = minOf(decoded.width, decoded.height)
            if (minEdge in 320..900) {
                val enlarged = scaleBitmap(decoded, 2f)
                if (enlarged != decoded) {
                    extraBitmaps.add(enlarged)
                    CodeUtils.parseCode(enlarged, DecodeFormatManager.QR_CODE_HINTS)?.let { return it }
                    tryParseCodeSafely(enlarged, traceId, "enlarge_2x")?.let { return it }
                    decodeByZxing(enlarged, traceId, "enlarge_2x")?.let { return it }
                }
            }

            recordDecodeFailStep(traceId, imageUri, "final", "miss")
            return null
        } finally {
            extraBitmaps.forEach { bitmap ->
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }
    }

    private fun recordDecodeFailStep(traceId: String, imageUri: Uri, stage: String, reason: String) {
        // Failed decode steps are not reported anywhere.
    }

    /**
     * Returns true for text of at most 12 characters that is all digits, such as "12345678";
     * all-formats results like that are treated as misses.
     */
    private fun isSuspiciousParseCodeResult(text: String): Boolean {
        if (text.length > 12) {
            return false
        }
        return text.all { it.isDigit() }
    }

    /**
     * Builds a luminance source from the ARGB pixels, which needs width*height ints; a 2048x1536
     * image takes about 3.1 million ints. Images with an edge of 1 pixel or less are skipped.
     */
    private fun decodeByZxing(bitmap: Bitmap, traceId: String, stage: String): String? {
        val width = bitmap.width
        val height = bitmap.height
        if (width <= 1 || height <= 1) {
            return null
        }
        
        // 获取位图像素数据
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        
        // 创建 ZXing 位图源
        val source = RGBLuminanceSource(width, height, pixels)
        
        // 设置解码提示
        val hints = hashMapOf<DecodeHintType, Any>(
            DecodeHintType.TRY_HARDER to true,
            DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
            DecodeHintType.CHARACTER_SET to "UTF-8"
        )
        
        // 尝试不同的二值化方法
        val attempts = listOf(
            "hybrid" to BinaryBitmap(HybridBinarizer(source)),
            "global" to BinaryBitmap(GlobalHistogramBinarizer(source)),
            "hybrid_invert" to BinaryBitmap(HybridBinarizer(source.invert())),
            "global_invert" to BinaryBitmap(GlobalHistogramBinarizer(source.invert()))
        )
        
        // A fresh reader is used for each attempt and the first non-empty text wins. The inverted
        // sources cover light codes on dark backgrounds, and NotFoundException is the normal
        // outcome when no code is found.
        for ((mode, bit) in attempts) {
            try {
                val reader = MultiFormatReader()
                reader.setHints(hints)
                val res = reader.decodeWithState(bit)
                val text = res?.text
                if (!text.isNullOrEmpty()) {
                    return text
                }
            } catch (e: NotFoundException) {
                // ignore
            } catch (ignore: Exception) {
                // ignore
            }
        }
        return null
    }


    fun isValidUrlUsingURLClass(text: String): Boolean {
        return try {
            val u = URL(text)
            u.toURI()
            true
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * Shared end point of the camera and album paths; an empty code or the literal text "null" is
     * ignored.
     */
    private fun stopScan(code: String) {
        if (code == "null" || code.isEmpty()) {
            return
        }
        // Analysis stops here so that later frames cannot reach this method again while the page
        // is closing.
        cameraScan.setAnalyzeImage(false)
        if (checkQRCodeFormat(code)) {
            FireBasePostUtils.onEventSingleMap(this, FireBasePostUtils.HOME_SCAN_SUCCEED_P, "comic")
            val scannedUri = Uri.parse(code)
            DomainHostManager.recordScanHost(this, scannedUri.host)
            scannedUri.getQueryParameter("app")
            val title = scannedUri.getQueryParameter("title")
            val link = "${scannedUri.scheme}://${scannedUri.authority}${scannedUri.path}"
            val subscription = Subscription(
                title = title ?: link,
                icon = "copy_mange",
                link = scannedUri.toString(),
                desc = "",
                originUrl = scannedUri.toString(),
                type = "webpage",
            )
            val data = SubscriptionWithRSSItems(subscription, mutableListOf())
            // The save runs in this activity's view model, so the page closes once it is done.
            lifecycleScope.launch {
                // join waits until the save finishes before the page closes.
                viewModel.saveRSS(data).join()
                finish()
            }
        } else {
            // Any other well-formed URL goes back to the caller as SCAN_RESULT with RESULT_OK.
            if (isValidUrlUsingURLClass(code)) {
                FireBasePostUtils.onEventSingleMap(this, FireBasePostUtils.HOME_SCAN_SUCCEED_P, "rss")
                val intent = Intent()
                intent.putExtra("SCAN_RESULT", code)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                FireBasePostUtils.onEventSingleMap(this, FireBasePostUtils.HOME_SCAN_SUCCEED_P, "other")
                // Text that is not a URL is shown in ScanResultActivity under the "text" extra.
                val intent = Intent(this, ScanResultActivity::class.java)
                intent.putExtra("text", code)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Doubles the sample size until the longest edge divided by it fits reqMaxSize. For 4000x3000
     * with 2048, 4000/1 is too large, and 4000/2 = 2000 fits, so the result is 2. Integer division
     * means 4097 also gives 2.
     */
    private fun calculateInSampleSize(width: Int, height: Int, reqMaxSize: Int): Int {
        var sampleSize = 1
        val maxEdge = maxOf(width, height)
        while (maxEdge / sampleSize > reqMaxSize) {
            sampleSize *= 2
        }
        return sampleSize.coerceAtLeast(1)
    }

    /**
     * Returns NORMAL when the tag is absent and UNDEFINED when the stream cannot be opened or
     * read; in both cases decodeBitmapForAlbum skips rotation.
     */
    private fun readExifOrientation(imageUri: Uri): Int {
        return try {
            contentResolver.openInputStream(imageUri)?.use { input ->
                ExifInterface(input).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
            } ?: ExifInterface.ORIENTATION_UNDEFINED
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_UNDEFINED
        }
    }

    /**
     * TRANSPOSE is a 90° rotation followed by a horizontal mirror, and TRANSVERSE is 270° followed
     * by the same mirror. Callers compare the returned bitmap with the source to learn whether a
     * copy was made.
     */
    private fun applyExifOrientation(source: Bitmap, orientation: Int): Bitmap {
        val matrix = Matrix()
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.setRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.setRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.setRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.setScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.setScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.setRotate(90f)
                matrix.postScale(-1f, 1f)
            }

            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.setRotate(270f)
                matrix.postScale(-1f, 1f)
            }

            else -> return source
        }
        return try {
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        } catch (e: Exception) {
            source
        }
    }

    /**
     * Maps orientation constants to names; values it does not know become "UNKNOWN_" followed by
     * the number.
     */
    private fun toExifOrientationText(orientation: Int): String {
        return when (orientation) {
            ExifInterface.ORIENTATION_NORMAL -> "NORMAL"
            ExifInterface.ORIENTATION_UNDEFINED -> "UNDEFINED"
            ExifInterface.ORIENTATION_ROTATE_90 -> "ROTATE_90"
            ExifInterface.ORIENTATION_ROTATE_180 -> "ROTATE_180"
            ExifInterface.ORIENTATION_ROTATE_270 -> "ROTATE_270"
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> "FLIP_HORIZONTAL"
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> "FLIP_VERTICAL"
            ExifInterface.ORIENTATION_TRANSPOSE -> "TRANSPOSE"
            ExifInterface.ORIENTATION_TRANSVERSE -> "TRANSVERSE"
            else -> "UNKNOWN_$orientation"
        }
    }

    /**
     * Angles under 0.1° return the source unchanged. With 90° or 270° the copy's width and height
     * are swapped.
     */
    private fun rotateBitmap(source: Bitmap, degree: Float): Bitmap {
        if (abs(degree) < 0.1f) return source
        return try {
            val matrix = Matrix().apply { postRotate(degree) }
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        } catch (e: Exception) {
            source
        }
    }

    /**
     * Mirrors left to right and returns the source if creating the copy fails.
     */
    private fun flipBitmap(source: Bitmap): Bitmap {
        return try {
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
        } catch (e: Exception) {
            source
        }
    }

    /**
     * Factors of 1 or less return the source. Filtering is off, so pixels are repeated rather than
     * blended.
     */
    private fun scaleBitmap(source: Bitmap, factor: Float): Bitmap {
        if (factor <= 1f) return source
        return try {
            val targetWidth = (source.width * factor).toInt().coerceAtLeast(1)
            val targetHeight = (source.height * factor).toInt().coerceAtLeast(1)
            Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false)
        } catch (e: Exception) {
            source
        }
    }

    /**
     * Decodes with all formats, trims the text, and rejects empty or short all-digit results.
     */
    private fun tryParseCodeSafely(bitmap: Bitmap, traceId: String, variant: String): String? {
        val text = CodeUtils.parseCode(bitmap, DecodeFormatManager.ALL_HINTS)?.trim().orEmpty()
        if (text.isEmpty()) return null
        if (isSuspiciousParseCodeResult(text)) {
            return null
        }
        return text
    }

    /**
     * Reads the MIME type, display name and size; the values are not kept, and the cursor is read
     * only when the column index is not -1.
     */
    private fun logAlbumUriMeta(traceId: String, uri: Uri) {
        contentResolver.getType(uri)
        try {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                if (cursor.moveToFirst()) {
                    if (nameIndex >= 0) {
                        cursor.getString(nameIndex)
                    }
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                        cursor.getLong(sizeIndex)
                    }
                }
            }
        } catch (e: Exception) {
            // metadata is informational only
        }
    }

    fun checkQRCodeFormat(qrContent: String): Boolean {
        // True only when the app query parameter equals the expected id exactly. The title is not
        // required. Text such as a Wi-Fi or mail code has no query to read.
        val uri = qrContent.toUri()
        // getQueryParameter throws on opaque URIs such as "mailto:x", so those are checked with
        // isHierarchical first and treated as having no app id.
        val appId = if (uri.isHierarchical) uri.getQueryParameter("app") else null
        if (appId != "blufox-1.0.0") {
            return false
        }
        uri.getQueryParameter("title")
        return true
    }

    companion object {
        private const val TAG = "QRCodeScanActivity"
        /**
         * Upper limit on the longest edge of a picked image after sampling.
         */
        private const val MAX_DECODE_EDGE = 2048
        /**
         * Gallery taps closer together than this are ignored.
         */
        private const val PICK_MEDIA_CLICK_DEBOUNCE_MS = 900L

        @JvmStatic
        fun onNavigationClick(activity: QRCodeScanActivity, view: View) = activity.finish()

        @JvmStatic
        fun onGalleryClick(activity: QRCodeScanActivity, view: View) {
            if (activity.isAlbumDecoding || activity.isPickMediaLaunching) return

            val now = SystemClock.elapsedRealtime()
            if (now - activity.lastPickMediaClickAt < PICK_MEDIA_CLICK_DEBOUNCE_MS) {
                return
            }
            activity.lastPickMediaClickAt = now
            activity.isPickMediaLaunching = true
            activity.pickMedia.launch(
                PickVisualMediaRequest(
                    ActivityResultContracts.PickVisualMedia.ImageOnly
                )
            )
        }

        @JvmStatic
        fun applyInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            return insets
        }
    }
}
