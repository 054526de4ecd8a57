/*
 * Puts an element on the title reference's row, with its top aligned to the title's top and its
 * end pinned to the parent's end.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class QuoteToValidateErrorLabelConstraint(
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(titleRef.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
