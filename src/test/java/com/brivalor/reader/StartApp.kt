package com.brivalor.reader

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

/**
 * Starts the app as a user does: the manifest's launcher activity, then each activity it opens.
 * `-Dtaps=a,b` taps the views showing those texts in turn (`@name`: the view whose id is that
 * name). Prints the texts on screen and each new toast, and saves target/screen.png. The
 * stand-in backend answers at 127.0.0.1:8765 meanwhile.
 * Run with `mvn -q test -Dtest=StartApp [-Dtaps=...]`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = StandInServer(File("stubs/standin/data"), 8765, null)
        try {
            startAndTap()
        } finally {
            backend.stop()
        }
    }

    private fun startAndTap() {
        val app = RuntimeEnvironment.getApplication()
        var activity = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        for (text in System.getProperty("taps", "").split(",").filter { it.isNotBlank() }) {
            val shown = find(topView(activity), text) ?: error("No view shows \"$text\"")
            // The nearest clickable view that holds the text, as a finger's tap reaches it.
            val view = generateSequence(shown) { it.parent as? View }.firstOrNull { it.isClickable } ?: shown
            println("tap: $text")
            view.performClick()
            idle()
            activity = follow(activity)
        }
        val screen = topView(activity)
        println("screen: ${activity.javaClass.simpleName}")
        texts(screen).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/screen.png")
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return follow(activity)
    }

    /** The activity that the given one opened, if any, else the given one. */
    private fun follow(activity: Activity): Activity {
        printToast()
        val next = shadowOf(activity).nextStartedActivity ?: return activity
        if (next.component == null) {
            println("opens outside the app: $next")
            return follow(activity)
        }
        return launch(next)
    }

    private fun topView(activity: Activity): View =
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.rootView
            ?: ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView
            ?: activity.window.decorView

    private var toastShown: android.widget.Toast? = null

    /** Prints the latest toast's text, or the texts of its own view, once. */
    private fun printToast() {
        val toast = ShadowToast.getLatestToast() ?: return
        if (toast === toastShown) return
        toastShown = toast
        val text = ShadowToast.getTextOfLatestToast() ?: toast.view?.let { texts(it, false).joinToString(" ") }
        println("toast: $text")
    }

    /**
     * Lets a few seconds pass on the main looper, so that the splash ad and its countdown end,
     * and real time too, so that the backend stand-in's answers land.
     */
    private fun idle() = repeat(3) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        Thread.sleep(400)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether any part of the view is on screen. */
    private fun onScreen(view: View) = view.isShown && view.getGlobalVisibleRect(Rect())

    private fun find(view: View, text: String): View? = when {
        !onScreen(view) -> null
        // Only ids with a package byte are resource ids; the others are generated or none.
        text.startsWith("@") && view.id > 0xffffff && view.resources.getResourceEntryName(view.id) == text.substring(1) -> view
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** The texts on screen; a toast's own view, never laid out on a screen, takes all its texts. */
    private fun texts(view: View, screenOnly: Boolean = true): List<String> = when {
        screenOnly && !onScreen(view) -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), screenOnly) }
        else -> emptyList()
    }
}
