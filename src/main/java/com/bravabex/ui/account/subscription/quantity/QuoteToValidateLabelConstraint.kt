package com.bravabex.ui.account.subscription.quantity

import r2.e_2
import r2.f_2

/**
 * Needs only titleRef. The same body appears in the hint-end and error-label constraints.
 */
internal class QuoteToValidateLabelConstraint(
    private val titleRef: f_2
) : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        constrainScope.k().a(titleRef.e())
        constrainScope.g().a(constrainScope.i().b())
    }
}
