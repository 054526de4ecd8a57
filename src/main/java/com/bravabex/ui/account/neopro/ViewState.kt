/*
 * The states of the NeoPro account page; each non-loading state carries the callbacks its buttons
 * invoke, so the screen makes no view model calls of its own.
 */
package com.bravabex.ui.account.neopro

import com.bravabex.domain.neopro.NeoProConfiguration
import ui.format.PriceFormatter

/** What the account NeoPro page shows. */
sealed interface ViewState {
    object Loading : ViewState
    class Loaded(val configuration: NeoProConfiguration, val onUnsubscribe: (String) -> Unit) : ViewState
    class NotFound(val priceFormatter: PriceFormatter, val onSubscribe: () -> Unit) : ViewState
    class Error(val error: Throwable, val onRetry: () -> Unit) : ViewState
}
