/*
 * Walks an on-street session's extension end to end: choose a duration, see the quote, pay, and
 * find the order issued on the backend. The flow opens straight on the session by its id. The test
 * waits for each fragment in turn because every step completes asynchronously. Payment completes
 * only once the test marks the session's second order paid on the backend.
 */
package com.bravabex.ui.session.onstreet

import androidx.lifecycle.ViewModelProvider
import com.bravabex.AppTest
import com.bravabex.live.R
import com.bravabex.ui.misc.first
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.pickDuration
import com.bravabex.ui.session.unclosed.SessionFlowActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration

/** Job 15: an on-street session's Extend asks a duration, quotes it and, paid, adds the time to the session. */
class ExtendOnStreetTest : AppTest() {

    @Test
    fun extendsTheSessionByTheChosenDuration() {
        val id = backend.parkOnStreet(DEFAULT_EMAIL, "EF-456-GH", "PAR-R8-VISITOR", Duration.ofHours(1))
        signedIn()
        val flow = launch(SessionFlowActivity::class.java, SessionFlowActivity.createIntent(app, id))
        waitUntil { flow.hasText("EF-456-GH") && flow.hasText("Extend") }
        flow.clickText("Extend")
        waitUntil { flow.fragment(ExtendOnStreetSessionQuoteFragment::class.java)?.isResumed == true }
        // 1 h 15 through the picker (the rate's 15-minute minimum is preset)
        flow.pickDuration(1, 15)
        // Lets the picker's change settle before the price is asked for.
        idle()
        flow.clickText("See the price")
        // Paying waits for the default card, which this screen loads without showing it.
        waitUntil { flow.fragment(ExtendOnStreetPrePurchaseFragment::class.java)?.takeIf { it.isResumed }
            ?.let { ViewModelProvider(it)[ExtendOnStreetPrePurchaseViewModel::class.java].paymentSource.get() } != null && flow.hasText("Pay the extension") }
        // The quoted price for 1 h 15 at this rate.
        assertTrue(flow.hasText("€7.50"))
        flow.clickText("Pay the extension")
        // The session's first order pays for its original hour. The extension adds a second order,
        // whose appearance shows that payment has started.
        waitUntil { backend.session(id).orderIds.size == 2 }
        // Only after this is marked paid can the app reach its success screen.
        backend.markPaid(backend.session(id).orderIds[1])
        // Allowed a longer wait than the default for the paid order to reach the app.
        waitUntil(60_000) { flow.fragment(ExtendOnStreetSuccessFragment::class.java)?.isResumed == true }
        assertTrue(flow.hasText("Your parking is extended until"))
        // Once paid, the extension's order is ISSUED.
        assertEquals("ISSUED", backend.order(backend.session(id).orderIds[1]).status)
    }
}
