package com.bravabex.ui.account.subscription.quantity

import r2.e_2

/**
 * Stateless single instance. Bias 0f places the element at the start of its span.
 */
internal object QuoteToValidateTopConstraint : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        constrainScope.k().a(constrainScope.i().e())
        constrainScope.o(constrainScope.i().d(), constrainScope.i().b(), bias = 0f)
    }
}
