/*
 * Creates the wallet view model from the payment-source and CMI card observers and the analytics
 * it holds, building a new instance on each call.
 */
package wallet

import com.bravabex.analytics.Analytics
import com.bravabex.ui.account.wallet.AccountWalletViewModel
import payment.card.ObserveCmiCards
import payment.card.ObservePaymentSources

class AccountWalletViewModelFactory(
    private val observeCards: ObservePaymentSources,
    private val observeCMI: ObserveCmiCards,
    private val analytics: Analytics
) {
    fun createViewModel() = AccountWalletViewModel(observeCards, observeCMI, analytics)
}
