/*
 * A single Robolectric test used as a launcher. It resolves the package's launch intent, builds
 * that activity and reports it, then waits for the activity it starts. That second activity is
 * launched through AppTest, so it is torn down after the test, and its window is drawn into a PNG.
 * Native graphics mode makes the drawn bitmap hold rendered pixels.
 */
package com.bravabex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app: the manifest's LAUNCHER activity under Robolectric, with the stubs/ server up.
 * Prints the resumed activity and the texts on screen, follows the start to the screen it opens,
 * and saves a screenshot. Not a *Test class, so `mvn test` skips it:
 *   mvn -B test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false [-Dscreenshot=FILE.png]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp : AppTest() {

    @Test
    fun launch() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no LAUNCHER activity in the manifest")
        // Built directly instead of through launch, so it is not among the activities
        // closeActivities tears down.
        val launcher = Robolectric.buildActivity(Activity::class.java.classLoader!!
            .loadClass(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        report(launcher.get())
        val next = nextStarted(launcher.get())
        val screen = launch(Activity::class.java.classLoader!!.loadClass(next.component!!.className)
            .asSubclass(Activity::class.java), next)
        report(screen)
        val root = screen.window.decorView
        // Sized from the decor view's laid-out size, which follows AppTest's qualifiers; for
        // example, 360dp at xhdpi is 720 px wide.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // The screenshot system property replaces the default path; a relative path resolves
        // against the working directory.
        val out = File(System.getProperty("screenshot") ?: "target/screenshot.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: $out (${bmp.width}x${bmp.height})")
    }

    private fun report(activity: Activity) {
        idle()
        val resumed = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
        println("RESUMED: ${resumed.joinToString { it.javaClass.name }}")
        println("TEXTS: " + texts(activity.window.decorView).joinToString(" | "))
    }

    /**
     * A view that is not visible is skipped along with its whole subtree. Blank texts are dropped,
     * and texts come depth-first in child order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
