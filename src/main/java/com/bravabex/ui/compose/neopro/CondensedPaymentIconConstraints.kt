/*
 * Same three links as CondensedIconConstraints: top and bottom to iconRef's edges, which centres
 * the element on iconRef's height, and start to titleRef's start with no margin.
 */
package com.bravabex.ui.compose.neopro

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Aligns the payment icon vertically with the payment text.
internal class CondensedPaymentIconConstraints(
    private val iconRef: ConstrainedLayoutReference,
    private val titleRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(iconRef.top)
        scope.bottom.linkTo(iconRef.bottom)
        scope.start.linkTo(titleRef.start)
    }
}
