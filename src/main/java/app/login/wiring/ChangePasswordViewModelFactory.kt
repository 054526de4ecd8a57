/*
 * Holds the resource provider, password-change use case and terms-of-service checker, and builds a
 * new ChangeTempPasswordViewModel from those same three objects on each call.
 */
package app.login.wiring

import app.password.ChangeTempPasswordUseCase
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.login.ChangeTempPasswordViewModel
import legal.TosConsentChecker

class ChangePasswordViewModelFactory(
    private val resourceProvider: ResourceProvider,
    private val changePasswordUseCase: ChangeTempPasswordUseCase,
    private val checkGlobalTOSUseCase: TosConsentChecker,
){
    fun createChangePasswordViewModel(): ChangeTempPasswordViewModel {
        return ChangeTempPasswordViewModel(
            resourceProvider = resourceProvider,
            changePasswordUseCase = changePasswordUseCase,
            checkTosUseCase = checkGlobalTOSUseCase,
        )
    }
}
