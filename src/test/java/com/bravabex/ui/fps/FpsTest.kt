/*
 * Drives the fines-payment screen in Robolectric. It waits for the city list to load, then taps
 * rows found by their city text. For each tap it checks the view intent that starts, or, once the
 * activity is stopped, that no activity starts at all.
 */
package com.bravabex.ui.fps

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.AppTest
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.views
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Test

/** Job 35: the cities whose fines are paid online are listed; the chosen city's payment site opens outside the app. */
class FpsTest : AppTest() {

    /**
     * Finds a row by scanning each attached child's descendant views for a TextView whose text
     * equals the city. Only children currently laid out are searched, so a city scrolled off
     * screen is not found and first throws NoSuchElementException.
     */
    private fun RecyclerView.row(city: String): View = (0 until childCount).map(::getChildAt)
        .first { row -> views(row).any { it is TextView && it.text == city } }

    @Test
    fun theChosenCitysPaymentSiteOpensInTheBrowser() {
        signedIn()
        val screen = launch(FpsActivity::class.java, FpsActivity.createIntent(app))
        waitUntil { screen.hasText("Lyon") }
        val list = screen.first(RecyclerView::class.java)
        assertEquals(5, list.childCount)
        list.row("Lyon").performClick()
        val site = nextStarted(screen)
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals("https://fps.example.fr/lyon", site.dataString)
        // A second tap on another row starts a second intent, so each row carries its own site
        // rather than the list sharing one.
        list.row("Nice").performClick()
        assertEquals("https://fps.example.fr/nice", nextStarted(screen).dataString)
    }

    @Test
    fun aTapOnceTheScreenIsStoppedOpensNothing() {
        signedIn()
        val controller = Robolectric.buildActivity(FpsActivity::class.java, FpsActivity.createIntent(app)).setup()
        waitUntil { controller.get().hasText("Paris") }
        // The row view is captured before the activity is paused and stopped, so the later click
        // reaches a listener on a stopped screen.
        val paris = controller.get().first(RecyclerView::class.java).row("Paris")
        controller.pause().stop()
        paris.performClick()
        assertNull(shadowOf(controller.get()).nextStartedActivity)
        controller.destroy()
    }
}
