/*
 * Keeps the code submitter and resender and, for each login passed in, builds a new
 * ValidateAccountWithCodeViewModel bound to that login.
 */
package app.login.wiring

import app.auth.ValidationCodeResender
import com.bravabex.domain.login.ValidationCodeSubmitter
import com.bravabex.ui.login.ValidateAccountWithCodeViewModel

class ValidationCodeViewModelFactory(
    private val submitValidationCode: ValidationCodeSubmitter,
    private val resendValidationCode: ValidationCodeResender,
) {
    fun createValidationCodeViewModel(login: String): ValidateAccountWithCodeViewModel {
        return ValidateAccountWithCodeViewModel(
            login = login,
            submitValidationCode = submitValidationCode,
            resendValidationCode = resendValidationCode,
        )
    }
}
