/*
 * When run, reads the state at that moment and calls confirm only if it is a QuotedState; any
 * other state does nothing.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.compose.runtime.State

private class StateActionHandler(private val state: State<QuantityState>) : () -> Unit {

    override fun invoke() {
        (state.value as? QuantityState.QuotedState)?.apply {
            confirm()
        }
    }
}
