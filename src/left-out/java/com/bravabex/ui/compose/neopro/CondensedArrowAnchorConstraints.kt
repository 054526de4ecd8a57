/*
 * Supplies the constraint block for the payment text: it sits below iconRef and after titleRef by
 * the standard spacing, stops short of the parent's bottom and end by the compact spacing, and
 * fills the width left between its start and end links.
 */
package com.bravabex.ui.compose.neopro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import theme.SpacingTokens

// Places the payment text below the subtitle and next to the payment image.
internal class CondensedArrowAnchorConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val standard = SpacingTokens.standard()
        val compact = SpacingTokens.compact()

        scope.top.linkTo(iconRef.bottom, standard)
        scope.bottom.linkTo(scope.parent.bottom, compact)
        scope.start.linkTo(titleRef.end, standard)
        scope.end.linkTo(scope.parent.end, compact)
        scope.width = Dimension.fillToConstraints
    }
}
