/*
 * Launches SplashActivity under Robolectric with native graphics and prints the visible text of
 * the activity window and of the latest dialog. It then draws both onto a 1080x1920 bitmap and
 * saves it as target/screen.png. Drawing is wrapped, so on a machine where it fails the run only
 * prints why no PNG was made.
 */
package com.belroto.weather

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belroto.StandIns
import com.belroto.idle
import com.belroto.weather.activity.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (see README): launches the app from SplashActivity as a first launch, with
 * every stand-in serving on loopback, prints what the screen shows and saves it as
 * target/screen.png where the machine can draw it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        println("backend ${StandIns.backend.url}, geocoder ${StandIns.geocoder.url}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // idle runs the work queued during setup before the screen is read.
        idle()
        // listOfNotNull drops the dialog when none has been shown, so the list holds one or two
        // windows, with the activity first.
        val windows = listOfNotNull(splash.window.decorView, ShadowDialog.getLatestDialog()?.window?.decorView)
        println("The screen shows:")
        windows.forEach { print(it, "  ") }
        try {
            val root = windows.first()
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            for (window in windows) {
                // The activity fills the screen; a dialog takes its own size, centred.
                val mode = if (window === root) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST
                window.measure(View.MeasureSpec.makeMeasureSpec(1080, mode), View.MeasureSpec.makeMeasureSpec(1920, mode))
                window.layout(0, 0, window.measuredWidth, window.measuredHeight)
                canvas.save()
                // The offsets are zero for the full-screen activity. A 600 by 400 dialog would
                // move by (1080-600)/2 = 240 and (1920-400)/2 = 760, so it sits centred.
                canvas.translate((1080 - window.measuredWidth) / 2f, (1920 - window.measuredHeight) / 2f)
                window.draw(canvas)
                canvas.restore()
            }
            File("target").mkdirs()
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("saved target/screen.png (${root.javaClass.simpleName})")
        } catch (e: Throwable) {
            println("no PNG on this machine: $e")
        }
    }

    private fun print(view: View, indent: String) {
        // Hidden views and everything under them are skipped, and texts print in tree order at one
        // fixed indent.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println(indent + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), indent)
    }
}
