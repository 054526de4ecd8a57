package com.bravabex.ui.compose.neopro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import theme.SpacingTokens

// Aligns the payment image with the payment text, next to the payment icon.
internal class CondensedPaymentTextConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Horizontal edges follow the first reference, so this element sits in the same column as
        // it.
        scope.top.linkTo(iconRef.top)
        scope.bottom.linkTo(iconRef.bottom)
        // Sits below the second reference with the standard gap rather than aligning tops.
        scope.start.linkTo(titleRef.end, SpacingTokens.standard())
    }
}
