/*
 * Robolectric tests of on-street parking, from the zone map to the purchase, and of the zone's
 * resident subscription, checked against orders in the fake backend. zoneRates() opens the flow on
 * a fixed location and clicks the one polygon the map draws. pay() walks the rate, quote and
 * prepare screens. seeded records the account's order ids before any purchase so that newOrder()
 * can pick out the single order a test created, which is why each buying test touches seeded
 * first.
 */
package com.bravabex.ui.onstreet

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.bravabex.AppTest
import com.bravabex.domain.commons.Location
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.BookingConfirmationDialog
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.pickDuration
import com.bravabex.ui.misc.touchText
import com.bravabex.ui.success.PurchaseSuccessFragment
import com.bravabex.ui.util.view.LoadingButton
import com.bravabex.ui.view.LocalDatePickerButton
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate

/**
 * Job 13: on-street parking, from the zone map through rate and duration quote to the purchase, paid when
 * the bank confirms (or ticketless for a right holder); job 14: the zone's resident subscription.
 */
class OnStreetTest : AppTest() {

    /** Opens the flow on Paris 8e as the on-street tab does, and taps the zone drawn there. */
    private fun zoneRates(): OnStreetFlowActivity {
        signedIn()
        val screen = launch(OnStreetFlowActivity::class.java,
            OnStreetFlowActivity.createIntentWithArgs(app, "Paris 8e", Location("Paris 8e", 2.3150, 48.8750)))
        // getMapAsync hands the map over through a callback; the wait below polls until it has
        // arrived and its zone polygon is drawn.
        var map: GoogleMap? = null
        screen.first(MapView::class.java).getMapAsync { map = it }
        waitUntil { map!!.polygons.isNotEmpty() }
        // single(): the location must draw exactly one zone, and clicking it opens the rate list.
        map!!.clickPolygon(map!!.polygons.single())
        waitUntil { screen.fragment(OnStreetSelectRateFragment::class.java)?.isResumed == true && screen.hasText("Visiteur") }
        return screen
    }

    /**
     * Lazy, so the ids are read the first time seeded is touched, which the tests do before
     * buying.
     */
    private val seeded by lazy { backend.ordersOf(DEFAULT_EMAIL).map { it.id } }

    /**
     * single() fails unless exactly one order is missing from the snapshot.
     */
    private fun newOrder() = backend.ordersOf(DEFAULT_EMAIL).single { it.id !in seeded }

    /** Picks the Visitor rate, the duration quoted at [price], and the purchase screen's pay button. */
    private fun OnStreetFlowActivity.pay(price: String) {
        clickText("Visiteur")
        // Quote rows read "for <price>", so the duration is chosen by its quoted price.
        waitUntil { fragment(OnStreetQuoteFragment::class.java)?.isResumed == true && hasText("for $price") }
        clickText("for $price")
        // The prepare screen must show the price together with the saved payment and vehicle
        // details, 4242 and Clio, before paying.
        waitUntil { fragment(OnStreetPreparePurchaseFragment::class.java)?.isResumed == true && hasText(price) && hasText("4242") && hasText("Clio") }
        // touchText rather than clickText, so the pay button must lie within the window and not be
        // covered.
        touchText(app.getString(R.string.confirm_and_pay))
    }

    @Test
    fun quotesTheChosenDurationThenPaysOnlyWhenTheBankConfirms() {
        seeded
        val screen = zoneRates()
        screen.pay("€6")
        // Unpaid: the order waits for the bank (€6 less the account’s €5 credit) and no success shows.
        waitUntil { screen.fragment(BookingConfirmationDialog::class.java) != null && backend.ordersOf(DEFAULT_EMAIL).singleOrNull { it.id !in seeded }?.status == "PENDING" }
        // Gives an early success screen time to appear, so its absence is meaningful.
        Thread.sleep(500); idle()
        assertNull(screen.fragment(OnStreetSuccessFragment::class.java))
        // Simulates the bank's confirmation in the backend; success is then awaited with a
        // 60-second limit.
        assertTrue(backend.markPaid(newOrder().id))
        waitUntil(60_000) { screen.fragment(OnStreetSuccessFragment::class.java)?.isResumed == true }
        assertTrue(screen.hasText("Your parking is paid until"))
        assertEquals("ISSUED" to "PAR-R8-VISITOR", newOrder().status to newOrder().rateId)
    }

    @Test
    fun aDurationPickedOutsideThePresetsIsQuotedAndBought() {
        seeded
        val screen = zoneRates()
        screen.clickText("Visiteur")
        waitUntil { screen.fragment(OnStreetQuoteFragment::class.java)?.isResumed == true && screen.hasText("for €6") }
        // 2 h 45 min is picked in the duration dialog rather than from a preset row.
        screen.pickDuration(2, 45)
        idle()
        screen.first(LoadingButton::class.java).performClick()
        // The quote for the picked duration must come to €16.50.
        waitUntil { screen.fragment(OnStreetPreparePurchaseFragment::class.java)?.isResumed == true && screen.hasText("€16.50") && screen.hasText("4242") && screen.hasText("Clio") }
        screen.touchText(app.getString(R.string.confirm_and_pay))
        waitUntil { backend.ordersOf(DEFAULT_EMAIL).any { it.id !in seeded } }
        // 2 h 45 min is 165 minutes between the order's start and its end.
        assertEquals(java.time.Duration.ofMinutes(165), java.time.Duration.between(newOrder().start, newOrder().end))
    }

    @Test
    fun aQuarterHourCoveredByTheAccountsCreditNeedsNoBank() {
        seeded
        val screen = zoneRates()
        // €1.50 is covered by the account's credit, so success follows with no pending wait or
        // markPaid, and the order carries the PARKING5 promo code.
        screen.pay("€1.50")
        waitUntil { screen.fragment(OnStreetSuccessFragment::class.java)?.isResumed == true }
        assertEquals("ISSUED" to "PARKING5", newOrder().status to newOrder().promoCode)
    }

    @Test
    fun aRateWhoseRightHoldersNeedNoTicketEndsWithoutPurchase() {
        seeded
        // The right on AB-123-CD and the ticketless flag on the resident rate let the flow end
        // without any order.
        backend.grantRight(DEFAULT_EMAIL, "AB-123-CD", "RES-PAR8")
        backend.setTicketless("PAR-R8-RES", true)
        val screen = zoneRates()
        screen.clickText("Résident")
        waitUntil { screen.fragment(OnStreetSuccessTicketlessFragment::class.java)?.isResumed == true }
        assertTrue(screen.hasText("without a ticket"))
        // The order ids are unchanged, so nothing was bought.
        assertEquals(seeded, backend.ordersOf(DEFAULT_EMAIL).map { it.id })
    }

    /** Job 14: the zone's resident subscription ("zone - Résident"), buyable only with the right on the vehicle. */
    @Test
    fun withoutTheRightTheResidentSubscriptionIsListedDisabled() {
        val screen = zoneRates()
        // "- Résident" picks the subscription row, whose text is the zone name followed by " -
        // Résident".
        screen.clickText("- Résident")
        // Lets the click settle so the absence of the quote screen is meaningful.
        idle()
        assertNull(screen.fragment(OnStreetSubscriptionQuoteFragment::class.java))
    }

    @Test
    fun aResidentBuysAWeekFromTheChosenDayOnceTheBankConfirms() {
        seeded
        backend.grantRight(DEFAULT_EMAIL, "AB-123-CD", "RES-PAR8")
        val screen = zoneRates()
        screen.clickText("- Résident")
        // Both prices are listed, and €9 is the one bought below.
        waitUntil { screen.fragment(OnStreetSubscriptionQuoteFragment::class.java)?.isResumed == true && screen.hasText("€9") && screen.hasText("€45") }
        screen.clickText("€9")
        waitUntil { screen.fragment(OnStreetSubscriptionPrePurchaseFragment::class.java)?.isResumed == true && screen.hasText("4242") }
        screen.touchText(app.getString(R.string.confirm_and_pay))
        // The first pay tap asks for a start date instead of paying.
        waitUntil { screen.hasText(app.getString(R.string.onstreet_sub_please_select_date)) }
        // Three days ahead, so the chosen date lies in the future.
        val start = LocalDate.now().plusDays(3)
        // DatePickerDialog months start at 0, hence monthValue - 1 in the date set below.
        screen.first(LocalDatePickerButton::class.java).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(start.year, start.monthValue - 1, start.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The prompt disappears once the date has been taken.
        waitUntil { !screen.hasText(app.getString(R.string.onstreet_sub_please_select_date)) }
        screen.touchText(app.getString(R.string.confirm_and_pay))
        waitUntil { screen.fragment(BookingConfirmationDialog::class.java) != null && backend.ordersOf(DEFAULT_EMAIL).singleOrNull { it.id !in seeded }?.status == "PENDING" }
        assertTrue(backend.markPaid(newOrder().id))
        waitUntil(60_000) { screen.fragment(PurchaseSuccessFragment::class.java)?.isResumed == true }
        // The subscription must cover the vehicle holding the right and be the PAR-R8-RES-W
        // product.
        val sub = backend.subscription(newOrder().subscriptionId)
        assertEquals(listOf("AB-123-CD") to "PAR-R8-RES-W", sub.plates to sub.productId)
        // Compared as ISO strings, because the picked date is a threeten-bp LocalDate while the
        // order's start is a java.time value.
        assertEquals(start.toString(), newOrder().start.toLocalDate().toString())
    }
}
