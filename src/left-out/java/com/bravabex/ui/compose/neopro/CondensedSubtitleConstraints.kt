/*
 * Constraint block used for the subtitle: the field named iconRef gives the top edge and titleRef
 * the start edge, so callers pass the title first and the building icon second.
 */
package com.bravabex.ui.compose.neopro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import theme.SpacingTokens

// Places the subtitle below the title and next to the building icon.
internal class CondensedSubtitleConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only the top is linked, so the height follows the content.
        scope.top.linkTo(iconRef.bottom, SpacingTokens.tight())
        scope.start.linkTo(titleRef.end, SpacingTokens.standard())
        scope.end.linkTo(scope.parent.end, SpacingTokens.compact())
        scope.width = Dimension.fillToConstraints
    }
}
