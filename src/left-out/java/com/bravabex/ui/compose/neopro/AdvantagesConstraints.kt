package com.bravabex.ui.compose.neopro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import theme.SpacingTokens

// Places an advantage row next to the icon and below the title, filling the remaining space.
internal class AdvantagesConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val standard = SpacingTokens.standard()

        // Start is tied to the icon's end with the standard gap; the trailing 4 is a default mask
        // so only the margin argument is passed explicitly.
        scope.top.linkTo(iconRef.bottom, standard)
        scope.start.linkTo(titleRef.end, standard)
        scope.end.linkTo(scope.parent.end)
        // The width is set explicitly here; height is never set in this block.
        scope.width = Dimension.fillToConstraints
    }
}
