/*
 * Launches SplashActivity with a launcher intent against the test backend and follows the chain of
 * activities it starts, at most five hops. Each hop waits until the activity finishes or a dialog
 * shows. It can tap the privacy confirm, then runs the looper 4 s and builds whatever activity was
 * started next. The last screen's visible texts, including a showing dialog's, are printed and
 * drawn to a PNG.
 */
package com.caldedor.shortplay

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.caldedor.shortplay.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start: the backend stand-in, then the manifest's launcher activity through MyApplication,
 * following each activity it starts. Prints the texts on screen and writes
 * target/screenshots/start.png. `-Dstart.agree=true` agrees to the privacy dialog of a first run.
 * Run: mvn -B -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunner {

    @Test
    fun start() {
        TestBackend.start()
        // Action MAIN with category LAUNCHER makes it the same intent a home-screen start would
        // send.
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        // The cap of five hops stops the chain even if activities keep starting each other.
        for (hop in 0 until 5) {
            // Waits up to 15 s and throws if neither condition has come true by then.
            TestBackend.idleUntil(15_000) { activity.isFinishing || ShadowDialog.getLatestDialog()?.isShowing == true }
            if (System.getProperty("start.agree") == "true") {
                // Confirms only a dialog that is still showing; tv_confirm is that dialog's agree
                // button.
                ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.tv_confirm)?.performClick()
            }
            // Gives delayed starts, such as a splash timer, 4 s to fire before the next started
            // intent is read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4))
            // No further start ends the chain; the current activity is the one reported.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
            // The next activity is built with the same intent the app started, so its extras reach
            // it.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        // A condition that is already true runs the looper exactly once, flushing pending work.
        TestBackend.idleUntil { true }
        // A dialog counts only if it is still showing.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("== ${activity.javaClass.simpleName}" + (dialog?.let { " + dialog" } ?: ""))
        listOfNotNull(activity.window.decorView, dialog?.window?.decorView).forEach { printTexts(it) }
        screenshot(activity.window.decorView, dialog?.window?.decorView)
    }

    private fun printTexts(view: View) {
        // Hidden subtrees are skipped, so only what is on screen is printed.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun screenshot(root: View, over: View?) {
        // 720×1280 px is the configured 360×640 dp screen at xhdpi's density of 2.
        val w = 720
        val h = 1280
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (view in listOfNotNull(root, over)) {
            // The root is always measured to the full size. A dialog's decor is measured only when
            // it has no width yet: exactly 720 wide and at most 1280 high.
            if (view === root || view.width == 0) {
                view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, if (view === root) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST))
                view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            }
            canvas.save()
            // Centres each view; for example, a 600×400 dialog is drawn at x 60 and y 440.
            canvas.translate(((w - view.width) / 2).toFloat(), ((h - view.height) / 2).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val out = File("target/screenshots/start.png")
        out.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${out.absolutePath}")
    }
}
