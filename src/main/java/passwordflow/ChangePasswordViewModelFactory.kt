/*
 * Holds a ChangePasswordUseCase, GetEmailUseCase and ResourceProvider and passes them to each
 * ChangePasswordViewModel it creates, so every view model from one factory gets the same
 * instances.
 */
package passwordflow

import account.factory.GetEmailUseCase
import app.password.ChangePasswordUseCase
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.password.ChangePasswordViewModel

class ChangePasswordViewModelFactory(
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val getEmailUseCase: GetEmailUseCase,
    private val resourceProvider: ResourceProvider,
) {
    fun create(): ChangePasswordViewModel {
        return ChangePasswordViewModel(
            changePasswordUseCase,
            getEmailUseCase,
            resourceProvider,
        )
    }
}
