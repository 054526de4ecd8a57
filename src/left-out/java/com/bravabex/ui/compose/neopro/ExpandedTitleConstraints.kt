package com.bravabex.ui.compose.neopro

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import theme.SpacingTokens

// Fills the parent and overlaps the following element by the tight spacing.
internal class ExpandedTitleConstraints(
    private val iconRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // The negative tight margin pulls the bottom past the reference's bottom, so the two elements
        // overlap by that amount.
        scope.bottom.linkTo(iconRef.bottom, -SpacingTokens.tight())
        val dimensions = Dimension
        scope.width = dimensions.fillToConstraints
        // Both dimensions are set with the same value, so the size follows the edge links.
        scope.height = dimensions.fillToConstraints
    }
}
