/*
 * Aligns an element's top with the title reference's top and anchors its end to the parent's end,
 * placing it at the row's end.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QuoteToValidateLabelConstraint(
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(titleRef.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
