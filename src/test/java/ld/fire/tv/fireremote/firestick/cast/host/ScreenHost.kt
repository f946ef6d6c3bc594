/*
 * Test helper that runs activities through Robolectric's controller and drives the main looper in
 * step with real time. The real-time steps let coroutines on IO threads progress while posted UI
 * work runs. follow starts whatever activity another one started, since Robolectric only records
 * those starts. texts and show collect the visible text in layout order and save numbered PNGs of
 * a screen for inspection.
 */
package ld.fire.tv.fireremote.firestick.cast.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Runs activities under Robolectric as Android would, follows the screens they start, prints and saves what they show. */
object ScreenHost {
    /**
     * The directory is relative to the working directory and is created once, when the object is
     * first used.
     */
    val outDir = File("target/screens").apply { mkdirs() }
    /**
     * This counter is shared across all calls in the JVM, so file numbers keep rising across
     * tests.
     */
    private var shot = 0

    /** Starts [intent]'s activity and lets the main looper run for [millis] of clock time. */
    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null, millis: Long = 0): ActivityController<T> {
        // setup takes the activity through create, start, post-create, resume and visible.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        idle(millis)
        return controller
    }

    /** Advances the main looper's clock and real time together, in small steps so posted work chains. */
    fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // Already-due tasks run first, so zero millis still flushes pending work.
        looper.idle()
        var left = millis
        while (left > 0) {
            // The time advances in slices of at most 100 ms, so 250 runs as 100, 100 and 50, and
            // work posted in one slice can be picked up in the next.
            val step = minOf(left, 100L)
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS)
            Thread.sleep(step) // coroutines on Dispatchers.IO wait in real time
            left -= step
        }
        looper.idle()
    }

    /** The activity [from] started last, created and resumed, or null. */
    fun follow(from: Activity, millis: Long = 0): ActivityController<Activity>? {
        // Reading the next started intent removes it from the shadow's queue, so each started
        // activity is followed only once.
        val next = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next.component!!.className) as Class<Activity>
        return start(cls, next, millis)
    }

    /** The visible texts of [activity]'s window, in layout order. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            // A hidden view is skipped together with everything under it.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Prints the screen's texts and saves a PNG of it under target/screens. */
    fun show(activity: Activity, label: String = activity.javaClass.simpleName): File {
        val root = activity.window.decorView
        // A window not yet laid out has zero size, so it is drawn at 1080 by 1920 instead.
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The third shot labelled Main becomes 03-Main.png.
        val file = File(outDir, "%02d-%s.png".format(++shot, label))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== $label (${file.path})")
        texts(activity).forEach { println("   $it") }
        return file
    }
}
