/*
 * Places an element below the title reference, between parent start and the value reference's
 * start.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import theme.SpacingTokens

internal class QuoteToValidateValueConstraint(
    private val titleRef: ConstrainedLayoutReference,
    private val valueRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Inline spacing is the margin, and region spacing replaces it when the title reference is
        // gone.
        constrainScope.top.linkTo(
            titleRef.bottom,
            SpacingTokens.inlineSpace,
            SpacingTokens.regionSpace
        )
        constrainScope.linkTo(constrainScope.parent.start, valueRef.start, bias = 0f)
    }
}
