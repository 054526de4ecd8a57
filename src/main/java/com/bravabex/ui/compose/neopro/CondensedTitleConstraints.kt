package com.bravabex.ui.compose.neopro

import r2.e_2
import r2.o_2
import r2.q_2
import r2.v_2
import theme.SpacingTokens

// Keeps the title inside the parent with compact margins.
internal object CondensedTitleConstraints : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        val compact = SpacingTokens.compact()
        // All three links use the compact margin, so the title keeps equal spacing from start, top
        // and end.
        q_2.a_2.a(scope.k(), scope.i().e(), compact, 0.0f, 4, null)
        v_2.a_2.a(scope.j(), scope.i().d(), compact, 0.0f, 4, null)
        v_2.a_2.a(scope.g(), scope.i().b(), compact, 0.0f, 4, null)
        // Only the width is set; the height stays the default.
        scope.r(o_2.a_5.a())
    }
}
