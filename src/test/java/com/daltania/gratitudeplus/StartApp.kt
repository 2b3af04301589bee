/*
 * Runs the app once the way a user would see it: an optional stored user is set up before
 * launchMain, the window is sized by hand, and then it reports the destination and on-screen texts
 * and draws the window into a PNG.
 */
package com.daltania.gratitudeplus

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under Robolectric (README): launches MainActivity as a fresh install, or with
 * a stored user when -Dstart.user="Name" is given, prints the texts on the screen and writes the
 * screen to target/start.png. Not part of the test run (surefire does not pick this name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val name = System.getProperty("start.user")
        // The user is stored before launchMain so it is in place when the activity starts. A blank
        // or missing property keeps the fresh-install path.
        if (!name.isNullOrBlank()) AppTestSupport.storeUser(name = name)
        val activity = AppTestSupport.launchMain()
        val root = activity.window.decorView
        // The decor view is forced to exactly 1080 by 1920 pixels so the view tree matches the
        // bitmap created below, whatever screen size is configured.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        // getResourceEntryName turns the destination id into its name, such as homeFragment; the
        // !! fails the run when no destination is set.
        println("Screen: " + activity.resources.getResourceEntryName(AppTestSupport.destination(activity)!!))
        AppTestSupport.texts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start.png")
        // PNG is lossless, so quality 100 has no effect. The path is relative to the working
        // directory.
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath}")
    }
}
