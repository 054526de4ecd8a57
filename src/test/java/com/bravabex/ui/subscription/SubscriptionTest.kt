/*
 * Covers buying a monthly subscription: the listing around a place, the car park's page, then the
 * rates, configuration, contact and payment steps up to success, plus a start day that passes
 * before the quote. quoted() brings the rates screen to a quote for a chosen day and returns the
 * activity together with the rates view model, which the purchase tests then drive directly rather
 * than through widgets. seeded records the orders the account starts with, so newOrder() can
 * single out the one the purchase creates. It must be read before buying, which is why the
 * purchase test touches it first.
 */
package com.bravabex.ui.subscription

import com.bravabex.AppTest
import com.bravabex.domain.commons.Location
import com.bravabex.live.R
import com.bravabex.ui.booking.quote.QuotesInitialSearchArgs
import com.bravabex.ui.misc.clickText
import com.bravabex.ui.misc.fragment
import com.bravabex.ui.misc.hasText
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import com.bravabex.ui.account.subscription.ConfigPhoneFragment
import com.bravabex.ui.account.subscription.ConfigPhoneViewModel
import com.bravabex.ui.carpark.CarParkActivity
import com.bravabex.ui.misc.all
import com.bravabex.ui.misc.allViews
import com.bravabex.ui.view.CompositeButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.threeten.bp.LocalDate
import org.junit.Test

/** Job 12 (its start): the car parks that sell subscriptions around a place, with their car products at their monthly price; tapping one opens its rates. */
class SubscriptionTest : AppTest() {

    @Test
    fun listsTheCarSubscriptionsAroundAPlace() {
        signedIn()
        // Searches around Gare Saint-Lazare's coordinates. The results contain only car parks near
        // that point, so Lyon's must not appear.
        val screen = launch(SubscriptionActivity::class.java,
            SubscriptionActivity.createQuotesIntent(app, QuotesInitialSearchArgs(location = Location("Gare Saint-Lazare", 2.3254, 48.8763))))
        waitUntil { screen.hasText("Parking Saint-Lazare Europe") && screen.hasText("Abonnement mensuel 24/7") && screen.hasText("€189") }
        // A car search shows no motorbike product; Lyon's car park is out of reach.
        assertFalse(screen.hasText("Abonnement moto 24/7"))
        assertFalse(screen.hasText("Parking Bellecour"))
        // Tapping a product opens its rates.
        screen.clickText("Abonnement mensuel 24/7")
        // A non-null rates fragment is enough here; the purchase path also waits for it to resume.
        waitUntil { screen.fragment(SubscriptionRatesFragment::class.java) != null }
    }

    /** The car park's page, opened as the start of a purchase, offers the subscriptions its car park sells: Saint-Lazare's car one opens its car products. */
    @Test
    fun theCarParkPageOffersItsSubscriptions() {
        signedIn()
        val page = launch(CarParkActivity::class.java, CarParkActivity.newIntent(app, 1001, true))
        waitUntil { page.hasText("Parking Saint-Lazare Europe") }
        // Book, car, motorbike, bike: Saint-Lazare sells car and motorbike subscriptions, no bike one.
        val (_, car, moto, bike) = page.allViews().filterIsInstance<CompositeButton>().toList()
        // A button that is not shown is a subscription type the car park does not sell.
        assertEquals(listOf(true, true, false), listOf(car, moto, bike).map { it.isShown })
        car.performClick()
        // The car button starts the subscription activity, and the test follows by launching that
        // intent.
        val products = launch(SubscriptionActivity::class.java, nextStarted(page))
        waitUntil { products.hasText("Abonnement mensuel 24/7") }
        assertFalse(products.hasText("Abonnement moto 24/7"))
    }

    /** Saint-Lazare's monthly car subscription, at its rates screen, with the quote asked for [start] (a day its calendar offers) once [meanwhile] ran. */
    private fun quoted(start: LocalDate, meanwhile: () -> Unit = {}): Pair<SubscriptionActivity, SubscriptionRatesViewModel> {
        signedIn()
        val screen = launch(SubscriptionActivity::class.java,
            SubscriptionActivity.createQuotesIntent(app, QuotesInitialSearchArgs(location = Location("Gare Saint-Lazare", 2.3254, 48.8763))))
        waitUntil { screen.hasText("Abonnement mensuel 24/7") }
        screen.clickText("Abonnement mensuel 24/7")
        waitUntil { screen.fragment(SubscriptionRatesFragment::class.java)?.isResumed == true }
        // The rates fragment's own view model, so setting its date drives what the screen quotes.
        val rates = ViewModelProvider(screen.fragment(SubscriptionRatesFragment::class.java)!!)[SubscriptionRatesViewModel::class.java]
        rates.getSelectedDate().set(start)
        // Runs after the date is chosen but before the commitment is confirmed, so it can change
        // the backend between the two.
        meanwhile()
        rates.confirmCommitment()
        // Either a proposal or an error ends the wait, so the refusal case returns here too.
        waitUntil { rates.getProposalState().get() != null || rates.getErrorState().get() != null }
        return screen to rates
    }

    /**
     * Lazy, so the set of existing order ids is fixed on first read. Read after the purchase, it
     * would already include the new order and newOrder() would find none.
     */
    private val seeded by lazy { backend.ordersOf(DEFAULT_EMAIL).map { it.id } }
    /**
     * single throws unless exactly one new order exists.
     */
    private fun newOrder() = backend.ordersOf(DEFAULT_EMAIL).single { it.id !in seeded }

    /** Job 12 past the rates: a start day's quote, the account's car and address, contact preferences declined, the purchase paid by the bank, success. */
    @Test
    fun buysTheSubscriptionWhenTheBankConfirms() {
        // Makes seeded record the orders before anything is bought.
        seeded
        // A start three days ahead keeps the day valid for the quote.
        val (screen, rates) = quoted(LocalDate.now().plusDays(3))
        rates.proceedToProposal()
        waitUntil { screen.fragment(SubscriptionConfigurationDetailsFragment::class.java)?.isResumed == true }
        val config = ViewModelProvider(screen.fragment(SubscriptionConfigurationDetailsFragment::class.java)!!)[SubscriptionConfigureDetailsViewModel::class.java]
        // Waits for the form to load the account's car and address before submitting it.
        waitUntil(60_000) { config.selectedCar.get() != null && config.postalAddress.get() != null }
        config.submitConfiguration()
        waitUntil { screen.fragment(ConfigPhoneFragment::class.java)?.isResumed == true }
        ViewModelProvider(screen.fragment(ConfigPhoneFragment::class.java)!!)[ConfigPhoneViewModel::class.java].onOptionTwoClicked()
        // 4242 showing means the account's card is loaded on the purchase screen.
        waitUntil { screen.fragment(SubscriptionPreparePurchaseFragment::class.java)?.isResumed == true && screen.hasText("4242") }
        // Every switch on the purchase screen is turned on before paying.
        screen.all(SwitchCompat::class.java).forEach { it.isChecked = true }
        screen.clickText(app.getString(R.string.confirm_and_pay))
        // Uses singleOrNull, because the new order may not exist yet while waiting.
        waitUntil { backend.ordersOf(DEFAULT_EMAIL).singleOrNull { it.id !in seeded }?.status == "PENDING" }
        // The test plays the bank's confirmation on the new order.
        assertTrue(backend.markPaid(newOrder().id))
        waitUntil(60_000) { screen.fragment(SubscriptionSuccessFragment::class.java)?.isResumed == true }
        assertEquals("ISSUED", newOrder().status)
    }

    /** The start day passes while the rates are open (the server's day moves on): the server refuses the quote and the screen offers nothing to buy. */
    @Test
    fun aStartDayPassedMeanwhileIsRefused() {
        // The day comes from the backend's clock and is carried from java.time to the threetenbp
        // LocalDate through its text. meanwhile moves that clock one day ahead, so the chosen day
        // has already passed when the commitment is confirmed.
        val (screen, rates) = quoted(LocalDate.parse(backend.now().toLocalDate().toString())) { backend.setClock(java.time.Clock.offset(java.time.Clock.systemUTC(), java.time.Duration.ofDays(1))) }
        // The quote was refused, so no proposal is set.
        assertNull(rates.getProposalState().get())
        rates.proceedToProposal()
        idle()
        // Proceeding without a proposal does not open the configuration step.
        assertNull(screen.fragment(SubscriptionConfigurationDetailsFragment::class.java))
    }
}
