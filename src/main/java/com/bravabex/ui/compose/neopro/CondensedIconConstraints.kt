package com.bravabex.ui.compose.neopro

import r2.e_2
import r2.f_2
import r2.q_2
import r2.v_2

// Aligns the building icon vertically with the subtitle text.
internal class CondensedIconConstraints(
    private val iconRef: f_2,
    private val titleRef: f_2
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        // Start and end both follow the reference's edges, so the icon lines up horizontally with
        // that element.
        q_2.a_2.a(scope.k(), iconRef.e(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.f(), iconRef.a(), 0.0f, 0.0f, 6, null)
        // Top is tied to the reference's top with zero margin, so both share a top line.
        v_2.a_2.a(scope.j(), titleRef.d(), 0.0f, 0.0f, 6, null)
    }
}
