/*
 * Creates AutoApplyPromoCodeViewModel instances, pairing the per-call code and optional type with
 * the add use case and analytics held here.
 */
package promo.ui

import com.bravabex.analytics.Analytics
import app.promo.AddPromoCodeUseCase
import com.bravabex.ui.promo.AutoApplyPromoCodeViewModel

class AutoApplyPromoCodeViewModelFactory(
        private val addPromoCodeUseCase: AddPromoCodeUseCase,
        private val analytics: Analytics
) {
    fun create(code: String, codeType: String?) =
            AutoApplyPromoCodeViewModel(code, codeType, addPromoCodeUseCase, analytics)
}
