package com.bravabex.ui.subscription

import com.bravabex.AppTest
import com.bravabex.domain.commons.Location
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import org.junit.Assert.assertFalse
import org.junit.Test

/** Job 12 (its start): the car parks that sell subscriptions around a place, with their car products at their monthly price; tapping one opens its rates. */
class SubscriptionTest : AppTest() {

    @Test
    fun listsTheCarSubscriptionsAroundAPlace() {
        signedIn()
        val screen = launch(SubscriptionActivity::class.java,
            SubscriptionActivity.createQuotesIntent(app, QuotesInitialSearchArgs(location = Location("Gare Saint-Lazare", 2.3254, 48.8763))))
        waitUntil { screen.hasText("Parking Saint-Lazare Europe") && screen.hasText("Abonnement mensuel 24/7") && screen.hasText("€189") }
        // A car search shows no motorbike product; Lyon's car park is out of reach.
        assertFalse(screen.hasText("Abonnement moto 24/7"))
        assertFalse(screen.hasText("Parking Bellecour"))
        // Tapping a product opens its rates.
        screen.clickText("Abonnement mensuel 24/7")
        waitUntil { screen.fragment(SubscriptionRatesFragment::class.java) != null }
    }
}
