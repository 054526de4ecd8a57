/*
 * Builds a ForgotPasswordEmailSentViewModel for a given email, pairing that per-call value with
 * the RequestPasswordResetUseCase and ResourceProvider the factory keeps for all calls.
 */
package passwordflow

import app.password.RequestPasswordResetUseCase
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.password.ForgotPasswordEmailSentViewModel

class EmailSentViewModelFactory(
    private val requestNewPasswordUseCase: RequestPasswordResetUseCase,
    private val resourceProvider: ResourceProvider,
) {
    fun create(email: String): ForgotPasswordEmailSentViewModel {
        return ForgotPasswordEmailSentViewModel(
            email,
            requestNewPasswordUseCase,
            resourceProvider,
        )
    }
}
