/*
 * Each create call builds a view model for the given session id; the quote use case and the price
 * formatter are the same for every session.
 */
package immediate

import account.quote.QuoteWithSessionUseCase
import com.bravabex.ui.session.immediate.ImmediateBookingViewModel
import ui.format.PriceFormat

/**
 * Builds the immediate booking view model of one parking session.
 */
class ImmediateBookingViewModelFactory(
    private val getImmediateBookings: QuoteWithSessionUseCase,
    private val priceFormatter: PriceFormat
) {
    fun create(sessionId: Long) = ImmediateBookingViewModel(sessionId, getImmediateBookings, priceFormatter)
}
