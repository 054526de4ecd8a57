/*
 * Creates InactivePromoCodesViewModel instances; each call to create returns a new view model
 * wired to the same promo-code query, price formatter and analytics.
 */
package promo.ui

import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.promo.GetUserPromoCodesUseCase
import ui.format.PriceFormat
import com.bravabex.ui.promo.InactivePromoCodesViewModel

class InactivePromoCodesViewModelFactory(
        private val getPromoCodes: GetUserPromoCodesUseCase,
        private val priceFormatter: PriceFormat,
        private val analytics: Analytics
) {
    fun create(): InactivePromoCodesViewModel =
            InactivePromoCodesViewModel(getPromoCodes, priceFormatter, analytics)
}
