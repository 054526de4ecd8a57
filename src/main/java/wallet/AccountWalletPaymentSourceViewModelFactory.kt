/*
 * Creates the view model for one payment source, combining the per-screen card and uniqueness flag
 * with the set-default and delete-card use cases it holds.
 */
package wallet

import app.quabevio.DeleteCreditCardUseCase
import app.quabevio.SetDefaultCardUseCase
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.ui.account.wallet.AccountWalletPaymentSourceViewModel

class AccountWalletPaymentSourceViewModelFactory(
    private val setDefaultCardUseCase: SetDefaultCardUseCase,
    private val deleteCreditCard: DeleteCreditCardUseCase
) {
    fun createViewModel(paymentSource: UserRegisteredPaymentSource, isUniqueCard: Boolean) = AccountWalletPaymentSourceViewModel(paymentSource, isUniqueCard, setDefaultCardUseCase, deleteCreditCard)
}
