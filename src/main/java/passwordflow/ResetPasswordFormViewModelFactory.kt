/*
 * Builds a ResetPasswordFormViewModel from a per-call email and nonce, matching the fields of
 * ResetPasswordFormFragmentArgs, plus the held SetNewPasswordUseCase and ResourceProvider; email
 * may be null.
 */
package passwordflow

import app.password.SetNewPasswordUseCase
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.password.ResetPasswordFormViewModel

class ResetPasswordFormViewModelFactory(
    private val resetPasswordWithValidationCodeUseCase: SetNewPasswordUseCase,
    private val resourceProvider: ResourceProvider,
) {
    fun create(email: String?, nonce: String): ResetPasswordFormViewModel {
        return ResetPasswordFormViewModel(
            email,
            nonce,
            resetPasswordWithValidationCodeUseCase,
            resourceProvider,
        )
    }
}
