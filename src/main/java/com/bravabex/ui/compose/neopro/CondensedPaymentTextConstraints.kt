package com.bravabex.ui.compose.neopro

import r2.e_2
import r2.f_2
import r2.q_2
import r2.v_2
import theme.SpacingTokens

// Aligns the payment image with the payment text, next to the payment icon.
internal class CondensedPaymentTextConstraints(
    private val iconRef: f_2,
    private val titleRef: f_2
) : (e_2) -> Unit {
    override fun invoke(scope: e_2) {
        // Horizontal edges follow the first reference, so this element sits in the same column as
        // it.
        q_2.a_2.a(scope.k(), iconRef.e(), 0.0f, 0.0f, 6, null)
        q_2.a_2.a(scope.f(), iconRef.a(), 0.0f, 0.0f, 6, null)
        // Sits below the second reference with the standard gap rather than aligning tops.
        v_2.a_2.a(scope.j(), titleRef.b(), SpacingTokens.standard(), 0.0f, 4, null)
    }
}
