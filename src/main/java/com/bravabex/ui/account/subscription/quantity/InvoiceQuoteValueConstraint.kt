package com.bravabex.ui.account.subscription.quantity

import r2.e_2
import r2.f_2
import theme.SpacingTokens

/**
 * Holds two sibling refs. The caller remembers it per ref pair, so a new instance appears only
 * when a ref changes.
 */
internal class InvoiceQuoteValueConstraint(
    private val topRef: f_2,
    private val labelRef: f_2
) : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        constrainScope.k().a(topRef.a(), SpacingTokens.inlineSpace)
        // Bias 0f keeps the text at the start side of the span that ends at labelRef.
        constrainScope.o(constrainScope.i().d(), labelRef.d(), bias = 0f)
    }
}
