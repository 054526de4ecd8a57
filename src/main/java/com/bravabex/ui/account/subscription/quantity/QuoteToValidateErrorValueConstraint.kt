package com.bravabex.ui.account.subscription.quantity

import r2.e_2
import r2.f_2
import theme.SpacingTokens

/**
 * Both refs are captured at construction, so a new instance is needed when either ref changes.
 */
internal class QuoteToValidateErrorValueConstraint(
    private val titleRef: f_2,
    private val valueRef: f_2
) : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        constrainScope.k().a(titleRef.a(), SpacingTokens.inlineSpace)
        constrainScope.o(constrainScope.i().d(), valueRef.d(), bias = 0f)
    }
}
