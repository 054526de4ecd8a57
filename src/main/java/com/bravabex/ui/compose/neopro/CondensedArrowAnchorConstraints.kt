package com.bravabex.ui.compose.neopro

import r2.e_2
import r2.f_2
import r2.o_2
import r2.q_2
import r2.v_2
import theme.SpacingTokens

// Places the payment text below the subtitle and next to the payment image.
internal class CondensedArrowAnchorConstraints(
    private val iconRef: f_2,
    private val titleRef: f_2
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        val standard = SpacingTokens.standard()
        val compact = SpacingTokens.compact()

        // Start uses the standard gap but the parent end uses compact, so horizontal padding is
        // asymmetric.
        q_2.a_2.a(scope.k(), iconRef.a(), standard, 0.0f, 4, null)
        q_2.a_2.a(scope.f(), scope.i().a(), compact, 0.0f, 4, null)
        // Vertical spacing mirrors the horizontal one: standard below the reference, compact to
        // the parent's end edge.
        v_2.a_2.a(scope.j(), titleRef.b(), standard, 0.0f, 4, null)
        v_2.a_2.a(scope.g(), scope.i().b(), compact, 0.0f, 4, null)
        // Only the width is set here.
        scope.r(o_2.a_5.a())
    }
}
