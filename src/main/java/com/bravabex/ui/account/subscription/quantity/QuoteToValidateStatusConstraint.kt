/*
 * Places an element inline spacing below the title reference, across the parent width, shown only
 * while the status reports loading.
 */
package com.bravabex.ui.account.subscription.quantity

import subscriptions.QuoteSummary as ValidationState
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Visibility
import theme.SpacingTokens

internal class QuoteToValidateStatusConstraint(
    private val titleRef: ConstrainedLayoutReference,
    private val status: ValidationState
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(titleRef.bottom, SpacingTokens.inlineSpace)
        // Bias 0 keeps it at the start when it is narrower than the parent.
        constrainScope.linkTo(constrainScope.parent.start, constrainScope.parent.end, bias = 0f)
        // The visibility depends only on status.isLoading: Visibility.Visible while loading,
        // Visibility.Gone otherwise.
        constrainScope.visibility =
            if (status.isLoading) {
                Visibility.Visible
            } else {
                // Gone removes the element from layout, so it takes no space while not loading.
                Visibility.Gone
            }
    }
}
