/*
 * Supplies the shared confirm and change use cases to an EmailOtpViewModel built for each target
 * address.
 */
package app.account

import com.bravabex.ui.account.EmailOtpViewModel
import ee.ChangeEmailUseCase
import ee.ConfirmEmailUseCase

class EditEmailConfirmViewModelFactory(
    private val confirmEmailUseCase: ConfirmEmailUseCase,
    private val changeEmailUseCase: ChangeEmailUseCase,
) {
    fun create(targetEmail: String) = EmailOtpViewModel(targetEmail, confirmEmailUseCase, changeEmailUseCase)
}
