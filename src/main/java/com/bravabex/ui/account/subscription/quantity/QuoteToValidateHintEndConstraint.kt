package com.bravabex.ui.account.subscription.quantity

import r2.e_2
import r2.f_2

/**
 * Uses titleRef only. It is a separate type, though its body matches the label constraint.
 */
internal class QuoteToValidateHintEndConstraint(
    private val titleRef: f_2
) : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        constrainScope.k().a(titleRef.e())
        constrainScope.g().a(constrainScope.i().b())
    }
}
