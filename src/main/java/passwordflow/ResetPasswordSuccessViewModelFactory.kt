/*
 * Creates a ResetPasswordSuccessViewModel on each call, handing it the IsUserLoggedInUseCase and
 * Analytics instances the factory was built with.
 */
package passwordflow

import account.factory.IsUserLoggedInUseCase
import com.bravabex.analytics.Analytics
import com.bravabex.ui.password.ResetPasswordSuccessViewModel

class ResetPasswordSuccessViewModelFactory(
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val analytics: Analytics,
) {
    fun create(): ResetPasswordSuccessViewModel {
        return ResetPasswordSuccessViewModel(isUserLoggedInUseCase, analytics)
    }
}
