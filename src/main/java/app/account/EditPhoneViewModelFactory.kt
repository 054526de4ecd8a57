/*
 * Builds an EditPhoneViewModel from the current phone, which may be null, plus the shared save use
 * case and legal URL builder.
 */
package app.account

import com.bravabex.ui.account.EditPhoneViewModel
import legal.LegalUrlBuilder
import phone.SavePhoneUseCase

class EditPhoneViewModelFactory(
    private val savePhoneUseCase: SavePhoneUseCase,
    private val loadFileUseCase: LegalUrlBuilder,
) {
    fun create(currentPhone: String?) = EditPhoneViewModel(currentPhone, savePhoneUseCase, loadFileUseCase)
}
