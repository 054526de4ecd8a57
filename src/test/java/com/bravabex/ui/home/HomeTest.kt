package com.bravabex.ui.home

import com.bravabex.AppTest
import com.bravabex.activity.LauncherActivity
import com.bravabex.live.R
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.event.ListEventsActivity
import com.bravabex.ui.subscription.SubscriptionActivity
import com.bravabex.ui.debt.DebtWarningDialogFragment
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Job 7: the start enters the home screen on its parking tab; the bottom navigation switches tabs; a debt shows its warning. */
class HomeTest : AppTest() {

    private fun home(email: String = DEFAULT_EMAIL): HomeActivity {
        signedIn(email)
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
        listOf(BookingFlowActivity::class.java, ListEventsActivity::class.java, SubscriptionActivity::class.java).forEachIndexed { i, next ->
            screen.clickText(listOf("Find a car park", "All events", "Subscribe to a car park")[i])
            assertEquals(next.name, nextStarted(screen).component?.className)
        }
    }

    @Test
    fun anUnpaidDebtShowsItsWarningOnEntry() {
        val screen = home("lucas.bernard@example.fr")
        waitUntil { screen.fragment(DebtWarningDialogFragment::class.java)?.isResumed == true }
        waitUntil { screen.hasText("You have an unpaid amount of €35.") }
    }
}
