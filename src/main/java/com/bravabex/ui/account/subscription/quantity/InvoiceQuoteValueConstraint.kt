/*
 * Places an element inline spacing below the top reference, between parent start and the label
 * reference's start.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import theme.SpacingTokens

internal class InvoiceQuoteValueConstraint(
    private val topRef: ConstrainedLayoutReference,
    private val labelRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(topRef.bottom, SpacingTokens.inlineSpace)
        // Bias 0 keeps it at the start side when it is narrower than that span.
        constrainScope.linkTo(constrainScope.parent.start, labelRef.start, bias = 0f)
    }
}
