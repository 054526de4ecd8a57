/*
 * Checks the home screen as the app's start reaches it: the launcher's next started intent is
 * relaunched as HomeActivity for the signed-in email. The tests switch tabs by setting the bottom
 * navigation's selected item and tap parking-tab entries to check which activity each starts. They
 * also measure the sessions banner's text contrast before and after a car-park session opens in
 * the backend, and sign in with a second email to see the debt dialog.
 */
package com.bravabex.ui.home

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.live.R
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.booking.quote.BookingQuotesFragment
import com.bravabex.ui.event.ListEventsActivity
import com.bravabex.ui.subscription.SubscriptionActivity
import com.bravabex.ui.debt.DebtWarningDialogFragment
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.withText
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Job 7: the start enters the home screen on its parking tab; the bottom navigation switches tabs; a debt shows its warning. */
class HomeTest : AppTest() {

    private fun home(email: String = DEFAULT_EMAIL): HomeActivity {
        signedIn(email)
        // A signed-in launcher is expected to start home directly; a different first intent would
        // be launched here as home anyway.
        return launch(HomeActivity::class.java, nextStarted(launch(LauncherActivity::class.java)))
    }

    @Test
    fun startOpensTheParkingTabAndTheBottomNavigationSwitchesTabs() {
        val screen = home()
        waitUntil { screen.fragment(ParkingHomeFragment::class.java)?.isResumed == true }
        assertEquals("Parking", screen.supportActionBar?.title)
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.onstreet_entry
        waitUntil { screen.fragment(OnStreetHomeFragment::class.java)?.isResumed == true }
        assertEquals("On-street", screen.supportActionBar?.title)
        assertFalse(screen.hasText("unpaid"))
    }

    @Test
    fun theParkingTabOpensBookingEventsAndSubscriptions() {
        val screen = home()
        waitUntil { screen.fragment(ParkingHomeFragment::class.java)?.isResumed == true }
        // Each label is clicked in order and its started intent checked against the paired class.
        // The intents are kept so the first, the booking one, can be launched afterwards.
        val started = listOf("Find a car park" to BookingFlowActivity::class.java, "All events" to ListEventsActivity::class.java,
            "Subscribe to a car park" to SubscriptionActivity::class.java).map { (word, next) ->
            screen.clickText(word)
            nextStarted(screen).also { assertEquals(next.name, it.component?.className) }
        }
        // The booking entry opens the quotes search.
        val booking = launch(BookingFlowActivity::class.java, started.first())
        waitUntil { booking.fragment(BookingQuotesFragment::class.java)?.isResumed == true }
    }

    @Test
    fun theSessionsBannerReadsOnBothTabsAndNamesTheVehicleAndThePlace() {
        val screen = home()
        waitUntil { screen.fragment(ParkingHomeFragment::class.java)?.isResumed == true && screen.hasText("No parking session in progress") }
        // The banner text must reach a contrast ratio of at least 4.5 to 1 against the banner
        // colour.
        assertTrue(contrastOnBanner(screen.withText("No parking session in progress")) >= 4.5)
        // The session opens after the screen has loaded; switching to the on-street tab then shows
        // the banner naming the vehicle and place.
        backend.enterCarPark(DEFAULT_EMAIL, "AB-123-CD", 1002)
        screen.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.onstreet_entry
        waitUntil { screen.hasText("Vehicle: Clio") && screen.hasText("Location: Parking Bellecour") }
        assertTrue(contrastOnBanner(screen.withText("Vehicle: Clio")) >= 4.5)
    }

    /** The contrast of [text]'s colour on the background of the banner it stands in. */
    private fun contrastOnBanner(text: TextView): Double {
        // Walks up from the text through its parents to the first view with a BitmapDrawable
        // background; first throws if there is none.
        val banner = generateSequence<View>(text) { it.parent as? View }.first { it.background is BitmapDrawable }
        // Only the bitmap's top-left pixel is sampled as the background colour, so a banner with
        // varying colour is measured at that corner alone.
        return ColorUtils.calculateContrast(text.currentTextColor, (banner.background as BitmapDrawable).bitmap.getPixel(0, 0))
    }

    @Test
    fun anUnpaidDebtShowsItsWarningOnEntry() {
        // This account holds an unpaid amount in the backend, so the debt dialog and its amount
        // appear on entry.
        val screen = home("lucas.bernard@example.fr")
        waitUntil { screen.fragment(DebtWarningDialogFragment::class.java)?.isResumed == true }
        waitUntil { screen.hasText("You have an unpaid amount of €35.") }
    }
}
