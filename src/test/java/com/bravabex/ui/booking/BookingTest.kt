/*
 * Books a car park quote end to end against the test backend, and checks that the quotes list
 * opens a car park's own page. quotes signs in, starts the booking flow with a search around
 * etoile and waits for both car parks to show. toPurchase walks from a priced quote through
 * configuration to the purchase page. The booking test takes the seeded order ids first, so
 * newOrder finds the single order the flow creates. It then marks that order paid in the backend
 * and expects the success page and an ISSUED status.
 */
package com.bravabex.ui.booking

import android.webkit.WebView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.AppTest
import com.bravabex.domain.commons.Location
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.BookingConfirmationDialog
import com.bravabex.ui.booking.purchase.BookingPreparePurchaseFragment
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import com.bravabex.ui.booking.quote.carpark.BookingQuotesCarParkFragment
import com.bravabex.ui.booking.config.BookingConfigurationFragment
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.success.PurchaseSuccessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Job 9: quotes around a place, a car park's quote, vehicle and address, the purchase (3-D Secure if asked), success. */
class BookingTest : AppTest() {

    /** Between Saint-Lazare and Porte Maillot: both car parks are within the 5 km search. */
    private val etoile = Location("Étoile", 2.2950, 48.8738)

    private fun quotes(): BookingFlowActivity {
        signedIn()
        val screen = launch(BookingFlowActivity::class.java,
            BookingFlowActivity.createQuotesSearchIntent(app, QuotesInitialSearchArgs(location = etoile)))
        waitUntil { screen.hasText("Parking Saint-Lazare Europe") && screen.hasText("Parking Porte Maillot") }
        return screen
    }

    /** Picks the first quote (Porte Maillot, the nearer), keeps the account's vehicle and address, and reaches the purchase. */
    private fun BookingFlowActivity.toPurchase() {
        // Only the euro sign is given, so the tap lands on a priced quote row rather than on a car
        // park header.
        clickText("€")
        // Each step goes on once what it needs has loaded: the vehicle and address, then the default card.
        waitUntil { fragment(BookingConfigurationFragment::class.java)?.isResumed == true && hasText("Clio") && hasText("8 rue des Lilas") }
        clickText(app.getString(R.string.continue_flow))
        // The card's digits showing means the default card has loaded, so the purchase can go on.
        waitUntil { fragment(BookingPreparePurchaseFragment::class.java)?.isResumed == true && hasText("4242") }
        // Every switch on the page is turned on without telling them apart, so any switch added to
        // the page later is ticked too.
        all(SwitchCompat::class.java).forEach { it.isChecked = true }
    }

    /**
     * Lazy, so the ids are read the first time seeded is touched; the booking test touches it
     * before the flow starts, so the new order is left out.
     */
    private val seeded by lazy { backend.ordersOf(DEFAULT_EMAIL).map { it.id } }

    /**
     * single throws unless exactly one order is new, so a flow that creates two orders fails here.
     */
    private fun newOrder() = backend.ordersOf(DEFAULT_EMAIL).single { it.id !in seeded }

    @Test
    fun booksACarParkOfTwoAndPaysWhenTheBankConfirms() {
        // Forces the lazy list now, while only seeded orders exist.
        seeded
        val screen = quotes()
        screen.toPurchase()
        screen.clickText(app.getString(R.string.confirm_and_pay))
        // singleOrNull returns null while no new order exists, which keeps the wait polling
        // instead of throwing.
        waitUntil { screen.fragment(BookingConfirmationDialog::class.java) != null && backend.ordersOf(DEFAULT_EMAIL).singleOrNull { it.id !in seeded }?.status == "PENDING" }
        // markPaid confirms the payment in the backend. The app has to notice this by itself, so
        // the next wait allows 60 000 ms.
        assertTrue(backend.markPaid(newOrder().id))
        waitUntil(60_000) { screen.fragment(PurchaseSuccessFragment::class.java)?.isResumed == true }
        // booking_success is formatted with the car park's name, so the message must name the
        // booked car park.
        assertTrue(screen.hasText(app.getString(R.string.booking_success, "Parking Porte Maillot")))
        assertEquals("ISSUED", newOrder().status)
    }

    @Test
    fun aCarParkOpensFromItsHeaderInTheQuotes() {
        val screen = quotes()
        // Tapping the car park's name, not a price, opens the car park's page.
        screen.clickText("Parking Porte Maillot")
        waitUntil { screen.fragment(BookingQuotesCarParkFragment::class.java)?.isResumed == true }
    }
}
