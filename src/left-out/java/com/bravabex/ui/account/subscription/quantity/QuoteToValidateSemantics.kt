/*
 * Acts as a semantics block that stores one fixed Measurer as the design info provider of each
 * scope it is invoked on.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class QuoteToValidateSemantics(
    private val constraintSet: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        semanticsScope.designInfoProvider = constraintSet
    }
}
