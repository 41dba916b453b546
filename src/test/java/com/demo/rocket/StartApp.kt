/*
 * Drives the main looper in 100 ms steps and builds each newly started activity in turn, so the
 * app can be followed from its launcher screen. launch hands every activity it reaches to a
 * callback and returns the last one. The test prints each screen's visible texts and renders the
 * last window into a bitmap.
 */
package com.demo.rocket

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start: runs the app in its host (Robolectric) from the manifest's launcher activity, lets time pass
 * through the splash, prints every activity reached with its visible texts and saves the last screen as
 * target/start-screen.png. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val last = launch(seconds = 15) { println("reached ${it.javaClass.name}: ${visibleTexts(it.window.decorView)}") }
        val root = last.window.decorView
        // Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out still
        // yields a 1×1 image.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/start-screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("last screen written to target/start-screen.png")
    }

    companion object {
        /** Starts the launcher activity and follows every activity it starts, for [seconds] of app time. */
        fun launch(seconds: Int, onReached: (Activity) -> Unit = {}): Activity {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            // Throws a NullPointerException if the package has no launcher entry or the intent
            // names no component.
            val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            var current: Activity = Robolectric.buildActivity(cls, intent).setup().get()
            onReached(current)
            // Runs seconds * 10 steps of 100 ms: launch(12) gives 120 steps, or 12 s of looper
            // time.
            repeat(seconds * 10) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                // Robolectric removes each intent it returns, so every start is followed once.
                // Application-level starts are checked before the current activity's, and at most
                // one new activity is built per step.
                val next = shadowOf(app).nextStartedActivity ?: shadowOf(current).nextStartedActivity
                if (next != null) {
                    @Suppress("UNCHECKED_CAST")
                    current = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
                    onReached(current)
                }
            }
            return current
        }

        /**
         * Walks the view tree depth-first. A view that is not VISIBLE drops its whole subtree, and
         * empty texts are skipped.
         */
        fun visibleTexts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
