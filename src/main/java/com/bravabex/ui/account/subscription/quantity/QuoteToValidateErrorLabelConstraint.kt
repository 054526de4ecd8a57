package com.bravabex.ui.account.subscription.quantity

import r2.e_2
import r2.f_2

/**
 * Body matches QuoteToValidateLabelConstraint, but a change to one does not affect the other.
 */
internal class QuoteToValidateErrorLabelConstraint(
    private val titleRef: f_2
) : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        constrainScope.k().a(titleRef.e())
        constrainScope.g().a(constrainScope.i().b())
    }
}
