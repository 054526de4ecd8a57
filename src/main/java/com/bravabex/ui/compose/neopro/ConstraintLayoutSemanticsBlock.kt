package com.bravabex.ui.compose.neopro

import a2.w_2
import r2.r_2
import r2.u_2

class ConstraintLayoutSemanticsBlock(
    private val holder: r_2
) : (w_2) -> Unit {
    /**
     * Forwards the semantics scope and holder to u_2.a unchanged.
     */
    override fun invoke(scope: w_2) {
        u_2.a(scope, holder)
    }
}
