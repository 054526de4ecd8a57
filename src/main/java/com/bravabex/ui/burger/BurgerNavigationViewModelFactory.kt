/*
 * Keeps the four dependencies of BurgerNavigationViewModel and builds the view model from them on
 * demand.
 */
package com.bravabex.ui.burger

import billing.debt.HasUnpaidDebtsUseCase
import com.bravabex.core.referral.ShouldHighlightReferralUseCase
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.order.ObserveIncomingOrdersUseCase

class BurgerNavigationViewModelFactory(
    private val shouldHighlightReferralUseCase: ShouldHighlightReferralUseCase,
    private val observeIncomingOrdersUseCase: ObserveIncomingOrdersUseCase,
    private val hasDebtUseCase: HasUnpaidDebtsUseCase,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * Each call returns a new view model sharing the same use cases and resource provider; nothing
     * is cached.
     */
    fun create() = BurgerNavigationViewModel(shouldHighlightReferralUseCase, observeIncomingOrdersUseCase, hasDebtUseCase, resourceProvider)
}
