package com.bravabex.ui.subscription

import android.widget.Button
import com.bravabex.AppTest
import com.bravabex.domain.commons.Location
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import com.bravabex.ui.misc.texts
import org.junit.Test

/** Job 12: subscriptions around a place, a car park's rates, the vehicle, the purchase. */
class SubscriptionTest : AppTest() {

    @Test
    fun subscribesToACarPark() {
        signedIn()
        val screen = launch(SubscriptionActivity::class.java,
            SubscriptionActivity.createQuotesIntent(app, QuotesInitialSearchArgs(location = Location("Gare Saint-Lazare", 2.3254, 48.8763))))
        try { waitUntil { screen.hasText("Abonnement mensuel 24/7") } } finally { println("DBG quotes " + screen.texts()) }
        screen.clickText("Abonnement mensuel 24/7")
        try { waitUntil { screen.fragment(SubscriptionRatesFragment::class.java)?.isResumed == true } } finally { println("DBG next " + screen.texts() + " " + screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }) }
        idle(); Thread.sleep(500); idle()
        println("DBG rates " + screen.texts())
        screen.all(Button::class.java).last().performClick()
        idle(); Thread.sleep(1500); idle()
        println("DBG after " + screen.texts() + " " + screen.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
    }
}
