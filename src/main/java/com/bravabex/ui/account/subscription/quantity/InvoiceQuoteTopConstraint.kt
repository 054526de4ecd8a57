package com.bravabex.ui.account.subscription.quantity

import r2.e_2

/**
 * Stateless, so one shared instance serves every composition. Its body matches
 * QuoteToValidateTopConstraint.
 */
internal object InvoiceQuoteTopConstraint : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        constrainScope.k().a(constrainScope.i().e())
        // Bias 0f places the element at the start of its span instead of centering it.
        constrainScope.o(constrainScope.i().d(), constrainScope.i().b(), bias = 0f)
    }
}
