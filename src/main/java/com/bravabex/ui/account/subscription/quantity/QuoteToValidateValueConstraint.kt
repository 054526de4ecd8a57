package com.bravabex.ui.account.subscription.quantity

import r2.e_2
import r2.f_2
import theme.SpacingTokens

internal class QuoteToValidateValueConstraint(
    private val titleRef: f_2,
    private val valueRef: f_2
) : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        // Passes inlineSpace and then regionSpace, where the sibling constraints pass only
        // inlineSpace.
        constrainScope.k().a(
            titleRef.a(),
            SpacingTokens.inlineSpace,
            SpacingTokens.regionSpace
        )
        // Bias 0f keeps the value at the start side of the span that ends at valueRef.
        constrainScope.o(constrainScope.i().d(), valueRef.d(), bias = 0f)
    }
}
