/*
 * Holds the long-lived collaborators for the extend pre-purchase screen, formatters, analytics,
 * payment sources, legal URL building and A/B testing. It combines them with per-navigation values
 * to build ExtendOnStreetPrePurchaseViewModel. Each createViewModel call builds a new view model
 * around the same shared collaborators.
 */
package app.onstreet.extend

import com.bravabex.analytics.Analytics
import com.bravabex.domain.abtesting.ABTestingCoordinator
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.session.ParkingSession
import com.bravabex.ui.session.onstreet.ExtendOnStreetPrePurchaseViewModel
import org.threeten.bp.Duration
import payment.card.ObservePaymentSources
import legal.LegalUrlBuilder
import ui.format.DurationFormatter
import ui.format.PriceFormat

class ExtendOnStreetPrePurchaseViewModelFactory(
  private val priceFormatter: PriceFormat,
  private val analytics: Analytics,
  private val durationFormatter: DurationFormatter,
  private val getUserCards: ObservePaymentSources,
  private val loadFileUseCase: LegalUrlBuilder,
  private val abTestingCoordinator: ABTestingCoordinator
) {
  /**
   * Some names change on the way through. proposal becomes quoteProposal, getUserCards becomes
   * userCardsUseCase, and userDuration becomes durationForQuote, and a null userDuration is passed
   * on as null. Keep these pairings when renaming parameters.
   */
  fun createViewModel(
    session: ParkingSession,
    proposal: QuoteProposal,
    userDuration: Duration?
  ): ExtendOnStreetPrePurchaseViewModel = ExtendOnStreetPrePurchaseViewModel(
    session = session,
    quoteProposal = proposal,
    priceFormatter = priceFormatter,
    analytics = analytics,
    durationFormatter = durationFormatter,
    userCardsUseCase = getUserCards,
    loadFileUseCase = loadFileUseCase,
    durationForQuote = userDuration,
    abTestingCoordinator = abTestingCoordinator
  )
}
