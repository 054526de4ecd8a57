package com.bravabex.ui.compose.neopro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Visibility
import theme.SpacingTokens

// Pins the arrow to the parent's side and switches its visibility with the flag.
internal class CondensedArrowConstraints(
    private val isChained: Boolean
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Both horizontal edges are pinned to the parent, so the element is centred between them.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end, SpacingTokens.tight())
        // The flag picks between two Visibility values; the block is rebuilt only when the flag
        // changes.
        scope.visibility = if (isChained) Visibility.Visible else Visibility.Gone
    }
}
