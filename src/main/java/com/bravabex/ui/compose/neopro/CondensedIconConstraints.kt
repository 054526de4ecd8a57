/*
 * Constraint block that centres an element vertically on iconRef by linking its top and bottom to
 * iconRef's edges, and lines up its start with titleRef's start.
 */
package com.bravabex.ui.compose.neopro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Aligns the building icon vertically with the subtitle text.
internal class CondensedIconConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(iconRef.top)
        scope.bottom.linkTo(iconRef.bottom)
        scope.start.linkTo(titleRef.start)
    }
}
