/*
 * Places an element inline spacing below the title reference, between parent start and the value
 * reference's start.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import theme.SpacingTokens

internal class QuoteToValidateErrorValueConstraint(
    private val titleRef: ConstrainedLayoutReference,
    private val valueRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(titleRef.bottom, SpacingTokens.inlineSpace)
        // Bias 0 keeps it at the start side when it is narrower than that span.
        constrainScope.linkTo(constrainScope.parent.start, valueRef.start, bias = 0f)
    }
}
