package com.bravabex.ui.compose.neopro

import r2.e_2
import r2.o_2
import r2.q_2
import r2.v_2

// Stretches the header background over the whole parent.
internal object CondensedFillConstraints : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        q_2.a_2.a(scope.k(), scope.i().e(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(scope.j(), scope.i().d(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(scope.g(), scope.i().b(), 0.0f, 0.0f, 6, null)
        // Pinning all four edges to the parent makes the background span it, together with the two
        // dimension calls below.
        q_2.a_2.a(scope.f(), scope.i().a(), 0.0f, 0.0f, 6, null)
        val dimensions = o_2.a_5
        scope.r(dimensions.a())
        // Both width and height get the same value, so the size comes from the four edge links
        // rather than the content.
        scope.p(dimensions.a())
    }
}
