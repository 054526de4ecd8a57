package com.bravabex.ui.compose.neopro

import r2.e_2
import r2.f_2
import r2.q_2
import r2.v_2

// Aligns the payment icon vertically with the payment text.
internal class CondensedPaymentIconConstraints(
    private val iconRef: f_2,
    private val titleRef: f_2
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        // Same shape as the building icon block: horizontal edges follow one reference, top
        // follows another.
        q_2.a_2.a(scope.k(), iconRef.e(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.f(), iconRef.a(), 0.0f, 0.0f, 6, null)
        // Zero margins everywhere, so the two elements share a top line exactly.
        v_2.a_2.a(scope.j(), titleRef.d(), 0.0f, 0.0f, 6, null)
    }
}
