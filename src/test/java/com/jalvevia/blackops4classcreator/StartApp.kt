package com.jalvevia.blackops4classcreator

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric, its host: launches MainActivity, writes a screenshot of the
 * window to target/screen.png and prints the texts on screen.
 * Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val activity = Host.start()
        val window = activity.window.decorView
        // The decor view has a size only after Host.start laid the window out. A zero width or
        // height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        // The path is relative to the working directory, and the target directory must already
        // exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Title: ${activity.title}")
        println("On screen: " + Host.texts(window).filter { it.isNotBlank() }.joinToString(" | "))
        println("Screenshot: target/screen.png")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Running through JUnit lets Robolectric's runner set up the app. The exit code is 1
            // on any failure, after the traces are printed.
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
