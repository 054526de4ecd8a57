/*
 * Creates ForgotPasswordFormViewModel instances from three held dependencies, passed in
 * constructor order: a MailChecker, a RequestPasswordResetUseCase and a GetEmailUseCase, with no
 * per-call input.
 */
package passwordflow

import account.factory.GetEmailUseCase
import app.auth.MailChecker
import app.password.RequestPasswordResetUseCase
import com.bravabex.ui.password.ForgotPasswordFormViewModel

class FormViewModelFactory(
    private val emailValidUseCase: MailChecker,
    private val requestNewPasswordByMailUseCase: RequestPasswordResetUseCase,
    private val getEmailUseCase: GetEmailUseCase,
) {
    fun create(): ForgotPasswordFormViewModel {
        return ForgotPasswordFormViewModel(
            emailValidUseCase,
            requestNewPasswordByMailUseCase,
            getEmailUseCase,
        )
    }
}
