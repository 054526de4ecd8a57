/*
 * Places the element at the parent's top; bias 0 between parent start and end keeps it flush at
 * the start.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope

internal object InvoiceQuoteTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.linkTo(constrainScope.parent.start, constrainScope.parent.end, bias = 0f)
    }
}
