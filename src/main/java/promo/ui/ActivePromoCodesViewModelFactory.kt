/*
 * Builds an ActivePromoCodesViewModel from the five collaborators given to the constructor, so
 * callers get a view model without supplying its dependencies.
 */
package promo.ui

import com.bravabex.analytics.Analytics
import app.promo.AddPromoCodeUseCase
import app.promo.PromoCodeUrlParser
import com.bravabex.domain.account.promo.GetUserPromoCodesUseCase
import ui.format.PriceFormat
import com.bravabex.ui.promo.ActivePromoCodesViewModel

class ActivePromoCodesViewModelFactory(
        private val useCase: GetUserPromoCodesUseCase,
        private val addCodeUseCase: AddPromoCodeUseCase,
        private val priceFormatter: PriceFormat,
        private val promoCodeExtractor: PromoCodeUrlParser,
        private val analytics: Analytics
) {
    /**
     * Each call returns a new view model, but every instance shares the same injected
     * collaborators.
     */
    fun create(): ActivePromoCodesViewModel =
            ActivePromoCodesViewModel(
                    useCase,
                    addCodeUseCase,
                    priceFormatter,
                    promoCodeExtractor,
                    analytics
            )
}
