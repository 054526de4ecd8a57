package com.bravabex.ui.compose.neopro

import r2.e_2
import r2.f_2
import r2.o_2
import r2.q_2
import r2.v_2
import theme.SpacingTokens

// Places the subtitle below the title and next to the building icon.
internal class CondensedSubtitleConstraints(
    private val iconRef: f_2,
    private val titleRef: f_2
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        // Three different spacings: tight from the start reference, standard below the top
        // reference, compact to the parent's end.
        q_2.a_2.a(scope.k(), iconRef.a(), SpacingTokens.tight(), 0.0f, 4, null)
        v_2.a_2.a(scope.j(), titleRef.b(), SpacingTokens.standard(), 0.0f, 4, null)
        v_2.a_2.a(scope.g(), scope.i().b(), SpacingTokens.compact(), 0.0f, 4, null)
        // The width is set explicitly; height is never set here.
        scope.r(o_2.a_5.a())
    }
}
