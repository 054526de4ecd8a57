/*
 * Checks that the quote repository turns each refusal from the test backend into its own domain
 * error or into an unavailable quote. Each test gets the repository through quotes(), which signs
 * in first, and calls one quote method. It then inspects how the returned Single ends through
 * error(), so a failure is read as a value instead of being thrown. The backend's clock and an
 * on-street session opened beforehand set up the refusals.
 */
package com.bravabex.data.quote

import com.bravabex.AppTest
import com.bravabex.domain.asset.NoTariffGridException
import com.bravabex.domain.booking.ExtendSessionNotPossibleException
import com.bravabex.domain.onstreet.QuoteNotAvailableException
import com.bravabex.domain.quote.EventNotBookableException
import com.bravabex.domain.quote.NoSoldeVikFoundException
import com.bravabex.domain.order.ProductType
import com.bravabex.domain.quote.UnavailabilityReason
import org.junit.Assert.assertEquals
import org.threeten.bp.LocalDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Duration
import java.time.Clock

/** How the quote calls map the server's refusals: events, on-street rates and extensions, pricing grids. */
class QuoteRulesTest : AppTest() {

    private fun quotes(): QuoteRepository {
        signedIn()
        return provided("quoteRepositoryProvider")
    }

    /**
     * materialize() wraps success or failure in a Notification, so blockingGet() always returns;
     * error is the Throwable on failure and null on success, so an unexpected success fails the
     * is-checks.
     */
    private fun io.reactivex.rxjava3.core.Single<*>.error() = materialize().blockingGet().error

    @Test
    fun anUnknownEventIsNotFoundAndAnEventOverIsNotBookable() {
        val quotes = quotes()
        // Local helper: every call uses page 0 with six per page and null for the other two
        // parameters, so only the event id differs between the two checks.
        fun event(id: Long) = quotes.getQuoteProposalsForEvent(id, null, null, pageNumber = 0, pageSize = 6).error()
        assertTrue(event(9999) is NoSoldeVikFoundException)
        // Moves the backend's clock 400 days ahead before asking for event 501; the lookup of id
        // 9999 above ran on the real clock.
        backend.setClock(Clock.offset(Clock.systemUTC(), java.time.Duration.ofDays(400)))
        assertTrue(event(501) is EventNotBookableException)
    }

    @Test
    fun onStreetRefusalsMapToTheirReasons() {
        // Opened before quotes() signs in, on a visitor rate for one hour; its id is used for the
        // extension request below.
        val session = backend.parkOnStreet(DEFAULT_EMAIL, "EF-456-GH", "PAR-R8-VISITOR", java.time.Duration.ofHours(1))
        val quotes = quotes()
        // The resident rate without the right on the vehicle.
        assertTrue(quotes.getProposalsForOnStreetRateAndCar("PAR-R8-RES", "AB-123-CD").error() is QuoteNotAvailableException)
        // An extension past the rate's longest stay.
        assertTrue(quotes.getQuoteProposalsForOnStreetSessionExtend(session, Duration.ofDays(3)).error() is ExtendSessionNotPossibleException)
    }

    @Test
    fun anOnStreetZoneHasNoPricingGrid() {
        assertTrue(quotes().getTariffGrid(2001).error() is NoTariffGridException)
    }

    @Test
    fun aStayShorterThanTheCarParksMinimumIsQuotedUnavailableWithItsReason() {
        val start = LocalDateTime.now().plusDays(1).withHour(10).withMinute(0)
        // One asset, with a 30-minute stay starting tomorrow at 10:00; single() on items and on
        // quotes also requires exactly one proposal.
        val quote = quotes().getQuoteProposalsForAssets(listOf(1001L), start, start.plusMinutes(30), productTypes = listOf(ProductType.BOOKING))
            .blockingGet().items.single().quotes.single()
        // Comparing a Pair checks the availability flag and the reason in one assertion.
        assertEquals(false to UnavailabilityReason.RESERVATION_PERIOD_TOO_SHORT, quote.available to quote.unavailabilityReason)
    }
}
