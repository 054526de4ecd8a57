/*
 * Stateless constraint object for the card title, passed directly without remembering;
 * fillToConstraints makes the title span the width between the two compact margins.
 */
package com.bravabex.ui.compose.neopro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import theme.SpacingTokens

// Keeps the title inside the parent with compact margins.
internal object CondensedTitleConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val compact = SpacingTokens.compact()
        scope.top.linkTo(scope.parent.top, compact)
        scope.start.linkTo(scope.parent.start, compact)
        scope.end.linkTo(scope.parent.end, compact)
        scope.width = Dimension.fillToConstraints
    }
}
