package com.bravabex.ui.compose.neopro

import o2.h_2
import r2.e_2
import r2.f_2
import r2.o_2
import r2.q_2
import r2.v_2
import theme.SpacingTokens

// Fills the parent and overlaps the following element by the tight spacing.
internal class ExpandedTitleConstraints(
    private val iconRef: f_2
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        q_2.a_2.a(scope.k(), scope.i().e(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(scope.j(), scope.i().d(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(scope.g(), scope.i().b(), 0.0f, 0.0f, 6, null)
        // The negative tight margin pulls the end past the reference's start, so the two elements
        // overlap by that amount.
        q_2.a_2.a(scope.f(), iconRef.a(), h_2.g(-SpacingTokens.tight()), 0.0f, 4, null)
        val dimensions = o_2.a_5
        scope.r(dimensions.a())
        // Both dimensions are set with the same value, so the size follows the edge links.
        scope.p(dimensions.a())
    }
}
