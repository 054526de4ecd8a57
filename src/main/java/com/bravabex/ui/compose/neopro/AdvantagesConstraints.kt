package com.bravabex.ui.compose.neopro

import r2.e_2
import r2.f_2
import r2.o_2
import r2.q_2
import r2.v_2
import theme.SpacingTokens

// Places an advantage row next to the icon and below the title, filling the remaining space.
internal class AdvantagesConstraints(
    private val iconRef: f_2,
    private val titleRef: f_2
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        val standard = SpacingTokens.standard()

        // Start is tied to the icon's end with the standard gap; the trailing 4 is a default mask
        // so only the margin argument is passed explicitly.
        q_2.a_2.a(scope.k(), iconRef.a(), standard, 0.0f, 4, null)
        v_2.a_2.a(scope.j(), titleRef.b(), standard, 0.0f, 4, null)
        v_2.a_2.a(scope.g(), scope.i().b(), 0.0f, 0.0f, 6, null)
        // The width is set explicitly here; height is never set in this block.
        scope.r(o_2.a_5.a())
    }
}
