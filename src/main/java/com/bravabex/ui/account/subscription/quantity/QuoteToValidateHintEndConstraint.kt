/*
 * Keeps an element on the title reference's row by matching their tops, with its end pinned to the
 * parent's end edge.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QuoteToValidateHintEndConstraint(
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(titleRef.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
