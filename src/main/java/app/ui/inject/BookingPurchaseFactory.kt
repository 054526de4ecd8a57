/*
 * Builds one PurchasePresenter per purchase. It merges three injected collaborators (price
 * formatting, the OrderPurchaseFlow and the OrderCompletedUseCase) with the booking's asset,
 * quote, vehicle, payment source, browser metrics and addresses. The factory keeps no state
 * besides those collaborators.
 */
package app.ui.inject

import app.order.purchase.OrderPurchaseFlow
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.booking.purchase.PurchasePresenter
import order.OrderCompletedUseCase
import ui.format.PriceFormat

class BookingPurchaseFactory(
        private val priceFormatter: PriceFormat,
        private val doPurchaseQuoteUseCase: OrderPurchaseFlow,
        private val orderCompletedUseCase: OrderCompletedUseCase
) {
    fun createPurchaseViewModel(assetSummary: AssetSummary,
                                quoteProposal: QuoteProposal,
                                vehicle: Vehicle,
                                payment: UserPaymentSource,
                                browserScreenHeight: Int,
                                browserScreenWidth: Int,
                                browserUserAgent: String,
                                address: UserPostalAddress?,
                                deliveryAddress: UserPostalAddress?
                                ): PurchasePresenter {
        // Arguments are reordered for the presenter: address follows payment and comes before the
        // browser height, width and user agent, while deliveryAddress comes last; both addresses
        // may be null and are passed on as given.
        return PurchasePresenter(
                assetSummary,
                quoteProposal,
                vehicle,
                payment,
                address,
                browserScreenHeight,
                browserScreenWidth,
                browserUserAgent,
            priceFormatter,
                doPurchaseQuoteUseCase,
                orderCompletedUseCase,
            deliveryAddress
        )
    }
}
