package com.bravabex.ui.account.subscription.quantity

import r2.e_2
import r2.f_2
import theme.SpacingTokens

/**
 * Calls both j() and g() and sets no bias, unlike the other constraints here.
 */
internal class QuoteToValidateErrorConstraint(
    private val titleRef: f_2
) : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        constrainScope.k().a(titleRef.a(), SpacingTokens.inlineSpace)
        constrainScope.j().a(constrainScope.i().d())
        constrainScope.g().a(constrainScope.i().b())
    }
}
