package com.bravabex.ui.compose.neopro

import r2.e_2
import r2.q_2
import r2.v_2
import r2.w_2
import theme.SpacingTokens

// Pins the arrow to the parent's side and switches its visibility with the flag.
internal class CondensedArrowConstraints(
    private val isChained: Boolean
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        // Both horizontal edges are pinned to the parent, so the element is centred between them.
        q_2.a_2.a(scope.k(), scope.i().e(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.f(), scope.i().a(), 0.0f, 0.0f, 6, null)
        v_2.a_2.a(scope.g(), scope.i().b(), SpacingTokens.tight(), 0.0f, 4, null)
        // The flag picks between two w_2.b values; the block is rebuilt only when the flag
        // changes.
        scope.q(if (isChained) w_2.b.c() else w_2.b.a())
    }
}
