package com.bravabex.ui.account.subscription.quantity

import model.ValidationState
import r2.e_2
import r2.f_2
import r2.w_2
import theme.SpacingTokens

/**
 * status is read on every invoke, so a changed loading flag takes effect only when invoke runs
 * again.
 */
internal class QuoteToValidateStatusConstraint(
    private val titleRef: f_2,
    private val status: ValidationState
) : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        constrainScope.k().a(titleRef.a(), SpacingTokens.inlineSpace)
        constrainScope.o(constrainScope.i().d(), constrainScope.i().b(), bias = 0f)
        // The value passed to q depends only on status.isLoading: w_2.b.c() while loading,
        // w_2.b.a() otherwise.
        constrainScope.q(
            if (status.isLoading) {
                w_2.b.c()
            } else {
                w_2.b.a()
            }
        )
    }
}
