/*
 * Builds an EditEmailViewModel for the current email, passing the shared change use case, the
 * address format checker and the legal URL builder.
 */
package app.account

import app.auth.MailChecker
import com.bravabex.ui.account.EditEmailViewModel
import ee.ChangeEmailUseCase
import legal.LegalUrlBuilder

class EditEmailViewModelFactory(
    private val changeEmailUseCase: ChangeEmailUseCase,
    private val mailChecker: MailChecker,
    private val loadFileUseCase: LegalUrlBuilder,
) {
    fun create(currentEmail: String) = EditEmailViewModel(currentEmail, changeEmailUseCase, mailChecker, loadFileUseCase)
}
