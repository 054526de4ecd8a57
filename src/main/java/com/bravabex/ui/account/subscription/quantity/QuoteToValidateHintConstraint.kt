/*
 * Sets an element inline spacing under the title reference and bounds it horizontally by parent
 * start and the value reference's start.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import theme.SpacingTokens

internal class QuoteToValidateHintConstraint(
    private val titleRef: ConstrainedLayoutReference,
    private val valueRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(titleRef.bottom, SpacingTokens.inlineSpace)
        // Zero bias keeps it start-aligned within that span.
        constrainScope.linkTo(constrainScope.parent.start, valueRef.start, bias = 0f)
    }
}
