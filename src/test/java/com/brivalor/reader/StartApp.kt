package com.brivalor.reader

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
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
import standin.StandInServer

/**
 * Starts the app as a user does: the manifest's launcher activity, then each activity it opens.
 * `-Dtaps=a,b` taps the views showing those texts in turn. Prints the texts on screen and saves
 * target/screen.png. The stand-in backend answers at 127.0.0.1:8765 meanwhile.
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
        var activity = launch(Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className))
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

    private fun launch(type: Class<*>): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(type as Class<Activity>).setup().get()
        idle()
        return follow(activity)
    }

    /** The activity that the given one opened, if any, else the given one. */
    private fun follow(activity: Activity): Activity {
        val next = shadowOf(activity).nextStartedActivity ?: return activity
        return launch(Class.forName(next.component!!.className))
    }

    private fun topView(activity: Activity): View =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** Lets a few seconds pass on the main looper, so that the splash ad and its countdown end. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))

    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
