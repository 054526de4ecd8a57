/*
 * Anchors the element to the parent's top, with bias 0 between parent start and end keeping it
 * start-aligned.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope

internal object QuoteToValidateTopConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.linkTo(constrainScope.parent.start, constrainScope.parent.end, bias = 0f)
    }
}
