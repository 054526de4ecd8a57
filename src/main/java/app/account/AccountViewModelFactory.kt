/*
 * Holds the logout, hands-free, unpaid-debt and analytics dependencies and builds a new
 * AccountViewModel from them on each create call.
 */
package app.account

import app.auth.LogoutAction
import handsfree.ObserveHandsFreeUseCase
import billing.debt.GetUnpaidDebtsUseCase
import com.bravabex.analytics.Analytics
import com.bravabex.ui.account.AccountViewModel

class AccountViewModelFactory (
    private val logoutUseCase: LogoutAction,
    private val observeHandsFree: ObserveHandsFreeUseCase,
    private val getUserDebtUseCase: GetUnpaidDebtsUseCase,
    private val analytics: Analytics
) {

    fun create(): AccountViewModel {
        // The argument order differs from the constructor's: the hands-free observer goes first,
        // then logout.
        return AccountViewModel(observeHandsFree, logoutUseCase, getUserDebtUseCase, analytics)
    }


}
