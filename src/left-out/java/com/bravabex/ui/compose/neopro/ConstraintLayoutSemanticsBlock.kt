/*
 * A semantics lambda that, when applied to a semantics receiver, exposes the given constraint
 * layout Measurer as its design info provider.
 */
package com.bravabex.ui.compose.neopro

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * The holder is fixed at construction, so every invocation assigns the same Measurer instance.
 */
class ConstraintLayoutSemanticsBlock(
    private val holder: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Sets the holder as the semantics scope's designInfoProvider.
     */
    override fun invoke(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = holder
    }
}
