package com.bravabex.ui.account.subscription.quantity

import r2.e_2
import r2.f_2

/**
 * Depends only on valueRef, so the caller remembers it keyed on that ref alone.
 */
internal class InvoiceQuoteLabelConstraint(
    private val valueRef: f_2
) : (e_2) -> Unit {
    override fun invoke(constrainScope: e_2) {
        constrainScope.k().a(valueRef.e())
        constrainScope.g().a(constrainScope.i().b())
    }
}
