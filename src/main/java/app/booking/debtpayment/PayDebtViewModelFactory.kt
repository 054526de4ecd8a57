/*
 * Builds a DebtPaymentViewModel for one unpaid debt and payment source, passing the browser screen
 * size and user agent straight through and giving every view model the same use case the factory
 * was constructed with.
 */
package app.booking.debtpayment

import billing.debt.PayDebtUseCase
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.debt.UnpaidDebt

class PayDebtViewModelFactory(
    private val payOrPollDebtUseCase: PayDebtUseCase
) {
    fun create(
        unpaidDebt: UnpaidDebt,
        paymentSource: UserPaymentSource,
        browserScreenHeight: Int,
        browserScreenWidth: Int,
        browserUserAgent: String,
    ) = DebtPaymentViewModel(
        browserScreenHeight = browserScreenHeight,
        browserScreenWidth = browserScreenWidth,
        browserUserAgent = browserUserAgent,
        unpaidDebt = unpaidDebt,
        paymentSource = paymentSource,
        payOrPollDebtUseCase = payOrPollDebtUseCase
    )
}
