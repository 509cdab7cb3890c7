/*
 * Robolectric tests of QR scanning. qrPicture draws a code with ZXing's QRCodeWriter into a bitmap
 * and save writes it as a PNG to a temp directory; scanPicture hands that file to
 * QRCodeScanActivity as the gallery picker's answer. One test skips the picture and passes a
 * decoded result straight to onScanResultCallback. Each kind of code is checked by where it ends
 * up: a site link becomes a stored webpage subscription, and another URL returns as SCAN_RESULT
 * and fills the home screen's AddSubsDialog. Plain text and Wi-Fi text open ScanResultActivity.
 * The other tests cover the camera permission popup and the failure toast.
 */
package com.brivalor.reader

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.device.PermissionPopupManager
import com.brivalor.reader.room.AppDatabase
import com.brivalor.reader.ui.activity.QRCodeScanActivity
import com.brivalor.reader.ui.activity.ScanResultActivity
import com.brivalor.reader.ui.dialog.AddSubsDialog
import com.brivalor.reader.ui.fragment.HomeFragment
import com.brivalor.reader.ui.fragment.HomeSubscriptionFragment
import com.google.zxing.BarcodeFormat
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.FrameMetadata
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
class QrTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var dir: File

    @Before
    fun setUp() {
        clearAppData()
        dir = Files.createTempDirectory("pictures").toFile()
    }

    /** A picture of a QR code holding the text, as the gallery would hand it on. */
    private fun qrPicture(text: String): Uri {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
        // Each of the 240 by 240 matrix cells becomes one pixel: opaque black when set, -1
        // otherwise (all bits set, opaque white). The bitmap therefore matches the encoded size
        // one to one.
        for (x in 0 until 240) for (y in 0 until 240) bitmap.setPixel(x, y, if (matrix[x, y]) 0xFF000000.toInt() else -1)
        return save(bitmap)
    }

    private fun save(bitmap: Bitmap): Uri {
        val file = File.createTempFile("pic", ".png", dir)
        // PNG at quality 100 keeps every pixel exact, and the file URI is what the picker would
        // hand back.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The gallery button, then the picker's answer. */
    private fun scanPicture(picture: Uri): QRCodeScanActivity {
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        // A second of looper time passes after setup and before the gallery tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        scan.findViewById<View>(R.id.gallery).performClick()
        // The picker never runs. Its request is answered at once with RESULT_OK and the picture's
        // URI as the data.
        val request = shadowOf(scan).nextStartedActivityForResult
        shadowOf(scan).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picture))
        return scan
    }

    @Test
    fun withoutThePermissionThePopupAsksAndWithItTheScannerOpens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        // Without the camera permission, the scan button shows the popup instead of starting the
        // scanner.
        home.requireView().findViewById<View>(R.id.scan).performClick()
        val popup = PermissionPopupManager.getInstance().permissionPopWin
        assertTrue(popup.isShowing)
        // Tapping tvTitle closes the popup and asks the activity for exactly one permission,
        // CAMERA.
        popup.contentView.findViewById<View>(R.id.tvTitle).performClick()
        assertFalse(popup.isShowing)
        assertEquals(listOf(Manifest.permission.CAMERA),
            shadowOf(main).lastRequestedPermission?.requestedPermissions?.toList())

        home.requireView().findViewById<View>(R.id.scan).performClick()
        // Tapping relative also closes the popup, and no permission request is checked for it.
        PermissionPopupManager.getInstance().permissionPopWin.contentView.findViewById<View>(R.id.relative).performClick()
        assertFalse(PermissionPopupManager.getInstance().permissionPopWin.isShowing)

        // Once the permission is granted, the same button starts QRCodeScanActivity for a result.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        home.requireView().findViewById<View>(R.id.scan).performClick()
        assertEquals(QRCodeScanActivity::class.java.name, shadowOf(main).nextStartedActivityForResult.intent.component?.className)
    }

    @Test
    fun aSiteCodeIsSavedAsAWebPageSubscription() {
        // The query names an app and a title. Such a link is saved as a subscription of type
        // webpage, titled from its title parameter, and the scan screen finishes.
        val scan = scanPicture(qrPicture("https://site.example/h5/comic?app=blufox-1.0.0&title=Site"))
        waitUntil { scan.isFinishing }
        val saved = runBlocking { AppDatabase.getDataBase(app).subscriptionDao().getAllSubscriptionsWithSubData() }.single().subscription
        assertEquals("Site", saved.title)
        assertEquals("webpage", saved.type)
    }

    @Test
    fun anotherUrlGoesBackToHomesAddDialogAndTextShowsOnItsOwnPage() {
        val url = "https://feeds.example/rss.xml"
        val scan = scanPicture(qrPicture(url))
        waitUntil { scan.isFinishing }
        // Any other URL goes back to the caller unchanged, under SCAN_RESULT.
        assertEquals(url, shadowOf(scan).resultIntent.getStringExtra("SCAN_RESULT"))

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("f0") as HomeFragment
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        home.requireView().findViewById<View>(R.id.scan).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        // A fresh MainActivity gets that result by answering its own scan request, because the
        // scan activity above had no caller.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", url))
        val subs = home.childFragmentManager.findFragmentById(R.id.homeContentContainer) as HomeSubscriptionFragment
        // The add dialog lives in the subscription fragment's child manager and is ready once its
        // view exists.
        waitUntil { subs.childFragmentManager.findFragmentByTag("AddSubsDialog")?.view != null }
        val add = subs.childFragmentManager.findFragmentByTag("AddSubsDialog") as AddSubsDialog
        assertEquals(url, add.requireView().findViewById<EditText>(R.id.editText).text.toString())

        // Text that is not a URL finishes the scan screen and starts ScanResultActivity, which
        // shows the text as it was given.
        val text = scanPicture(qrPicture("just some words"))
        waitUntil { text.isFinishing }
        val shown = shadowOf(text).nextStartedActivity
        assertEquals(ScanResultActivity::class.java.name, shown.component?.className)
        val page = Robolectric.buildActivity(ScanResultActivity::class.java, shown).setup().get()
        assertEquals("just some words", page.findViewById<TextView>(R.id.textView).text.toString())
    }

    @Test
    fun aCameraFrameReachesTheSameResultHandler() {
        val scan = Robolectric.buildActivity(QRCodeScanActivity::class.java).setup().get()
        // A Wi-Fi code is text of its own kind, not an address.
        val result = com.google.zxing.Result("WIFI:S:home;T:WPA;P:secret;;", null, null, BarcodeFormat.QR_CODE)
        // The result goes to the same callback a camera frame would use, with an empty frame and 1
        // by 1 metadata.
        scan.onScanResultCallback(AnalyzeResult(ByteArray(0), 0, FrameMetadata(1, 1, 0), result))
        val shown = shadowOf(scan).nextStartedActivity
        assertEquals(ScanResultActivity::class.java.name, shown.component?.className)
        // The text reaches the result page unchanged, under the extra "text".
        assertEquals("WIFI:S:home;T:WPA;P:secret;;", shown.getStringExtra("text"))
        assertTrue(scan.isFinishing)
    }

    @Test
    fun aPictureWithoutACodeSaysSo() {
        // An all-white bitmap holds no code to find.
        val blank = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(-1) }
        val scan = scanPicture(save(blank))
        waitUntil(20_000) { ShadowToast.getTextOfLatestToast() == app.getString(R.string.import_failed) }
        // On failure the scan screen stays open, unlike after any decoded code.
        assertFalse(scan.isFinishing)
    }
}
