package com.bravabex.ui.account.subscription.quantity

import a2.w_2
import r2.r_2
import r2.u_2

/**
 * Same body as InvoiceQuoteSemantics. The constraint set is fixed at construction.
 */
class QuoteToValidateSemantics(
    private val constraintSet: r_2
) : (w_2) -> Unit {
    override fun invoke(semanticsScope: w_2) {
        u_2.a(semanticsScope, constraintSet)
    }
}
