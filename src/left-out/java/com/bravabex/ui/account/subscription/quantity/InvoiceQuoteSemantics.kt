package com.bravabex.ui.account.subscription.quantity

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Sets the constraint set as the semantics scope's designInfoProvider. The set is fixed at construction.
 */
class InvoiceQuoteSemantics(
    private val constraintSet: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.designInfoProvider = constraintSet
    }
}
