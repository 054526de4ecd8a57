/*
 * Checks the events flow. The list opens an event's quotes, and an event quote is bought through
 * to success. The map and the car park list both open a car park's event quotes, while an event
 * sold with its ticket opens a web page. pick signs in, waits in Compose for an event title, taps
 * it and returns the intent started. salon launches that intent or builds the same booking intent
 * directly, then waits for both car parks. The purchase test records the seeded orders first and
 * finds the new order by leaving those out.
 */
package com.bravabex.ui.event

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.bravabex.AppTest
import com.bravabex.domain.commons.Location
import com.bravabex.domain.promo.BookableNoNameEvent
import com.bravabex.live.R
import com.bravabex.ui.booking.BookingFlowActivity
import com.bravabex.ui.booking.config.BookingConfigurationFragment
import com.bravabex.ui.booking.event.carpark.SoldeVikCarParkFragment
import com.bravabex.ui.booking.event.map.EventQuoteMapFragment
import com.bravabex.ui.booking.purchase.BookingConfirmationDialog
import com.bravabex.ui.booking.purchase.BookingPreparePurchaseFragment
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.success.PurchaseSuccessFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 10: the events list opens an event's quotes (list or map); an event quote is bought at the event's flat price. */
class EventsTest : AppTest() {

    /**
     * The empty rule finds the Compose event list inside the activity that launch starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun pick(title: String): Intent {
        signedIn()
        val list = launch(ListEventsActivity::class.java, ListEventsActivity.createIntent(app))
        // The list may be slow to load, hence 60 000 ms; runCatching turns the absent-node error
        // into a condition that can be polled.
        waitUntil(60_000) { runCatching { compose.onNodeWithText(title).assertExists() }.isSuccess }
        compose.onNodeWithText(title).performClick()
        return nextStarted(list)
    }

    /** The event's quotes, opened from the events list or (the intent the list starts) directly. */
    private fun salon(fromList: Boolean = true): BookingFlowActivity {
        // The direct path skips pick, which signs in by itself, so it calls signedIn before it
        // builds the booking intent.
        val intent = if (fromList) pick("Salon de l'automobile") else signedIn().let {
            // The event id 501 must match the one the purchase test expects on the order.
            BookingFlowActivity.createSoldeVikIntent(app, BookableNoNameEvent(501, "event_501", "Salon de l'automobile", null, "",
                Location("Salon de l'automobile", 2.284, 48.879)))
        }
        val screen = launch(BookingFlowActivity::class.java, intent)
        waitUntil { screen.hasText("Parking Porte Maillot") && screen.hasText("Parking Saint-Lazare Europe") }
        return screen
    }

    @Test
    fun anEventQuoteIsBoughtAtTheEventsFlatPrice() {
        // These are the order ids that exist before the flow, so the order the flow creates is the
        // only one outside this list.
        val seeded = backend.ordersOf(DEFAULT_EMAIL).map { it.id }
        val screen = salon()
        waitUntil { screen.hasText("From ") } // the event's range, in the dates picker's spinner
        screen.clickText("Forfait Salon de l'automobile")
        // Continue once the account's vehicle and billing address have loaded, as a user waits to see them.
        waitUntil { screen.fragment(BookingConfigurationFragment::class.java)?.isResumed == true && screen.hasText("Clio") && screen.hasText("8 rue des Lilas") }
        screen.clickText(app.getString(R.string.continue_flow))
        waitUntil { screen.fragment(BookingPreparePurchaseFragment::class.java)?.isResumed == true && screen.hasText("4242") }
        // A literal "null" on the page would come from formatting an absent value into a text.
        assertFalse(screen.hasText("null"))
        // Every switch is turned on without telling them apart.
        screen.all(SwitchCompat::class.java).forEach { it.isChecked = true }
        screen.clickText(app.getString(R.string.confirm_and_pay))
        // This is a lambda, so each call reads the backend again; singleOrNull gives null until
        // exactly one new order exists.
        val order = { backend.ordersOf(DEFAULT_EMAIL).singleOrNull { it.id !in seeded } }
        waitUntil { screen.fragment(BookingConfirmationDialog::class.java) != null && order()?.status == "PENDING" }
        // The order carries the event's id, which shows it was bought as an event quote.
        assertEquals(501L, order()!!.eventId)
        assertTrue(backend.markPaid(order()!!.id))
        waitUntil(60_000) { screen.fragment(PurchaseSuccessFragment::class.java)?.isResumed == true }
        assertEquals("ISSUED", order()!!.status)
    }

    @Test
    fun theEventMapOpensACarParksEventQuotes() {
        val screen = salon(fromList = false)
        // clickMenuItem fires the activity's map menu action.
        shadowOf(screen).clickMenuItem(R.id.show_map)
        waitUntil { screen.fragment(EventQuoteMapFragment::class.java)?.isResumed == true }
        lateinit var map: GoogleMap
        // The map arrives through a callback, which stores it in the lateinit that the lambdas
        // below read.
        screen.first(MapView::class.java).getMapAsync { map = it }
        // Saint-Lazare's pin: the quote markers stand at their car park.
        val lazare = { map.markers.firstOrNull { it.position.latitude == 48.8763 && it.tag != null } }
        waitUntil { lazare() != null }
        map.clickMarker(lazare()!!)
        waitUntil { screen.fragment(SoldeVikCarParkFragment::class.java)?.isResumed == true && screen.hasText("Forfait Salon de l'automobile") }
        screen.clickText("Forfait Salon de l'automobile")
        waitUntil { screen.fragment(BookingConfigurationFragment::class.java)?.isResumed == true }
        // The configuration page names the car park whose pin was tapped.
        assertTrue(screen.hasText("Parking Saint-Lazare Europe"))
    }

    @Test
    fun anEventSoldWithItsTicketOpensItsPage() {
        val next = pick("Concert au parc de la Tête d'Or")
        // This event opens its page through a view intent and does not open the booking flow.
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals("https://bravabex.example.fr/event/502", next.dataString)
    }

    @Test
    fun theEventListOpensACarParksEventQuotes() {
        val screen = salon(fromList = false)
        // Tapping the car park's row in the event quotes list opens that car park's event quotes.
        screen.clickText("Parking Saint-Lazare Europe")
        waitUntil { screen.fragment(SoldeVikCarParkFragment::class.java)?.isResumed == true && screen.hasText("Forfait Salon de l'automobile") }
    }
}
