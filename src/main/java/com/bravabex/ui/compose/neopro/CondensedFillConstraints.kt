/*
 * Stateless constraint object that links all four edges to the parent with no margins and sets
 * both dimensions to fillToConstraints, so the element takes exactly the parent's size.
 */
package com.bravabex.ui.compose.neopro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

// Stretches the header background over the whole parent.
internal object CondensedFillConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
        val dimensions = Dimension
        scope.width = dimensions.fillToConstraints
        scope.height = dimensions.fillToConstraints
    }
}
