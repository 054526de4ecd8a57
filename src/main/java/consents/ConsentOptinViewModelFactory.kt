/*
 * Builds a new ConsentsSignupViewModel on each createViewModel call, passing it the
 * SetConsentUseCase this factory was given.
 */
package consents

import com.bravabex.ui.consents.ConsentsSignupViewModel
import consent.SetConsentUseCase

class ConsentOptinViewModelFactory(
    private val setConsentOptinUseCase: SetConsentUseCase,
) {

    fun createViewModel(): ConsentsSignupViewModel {
        return ConsentsSignupViewModel(
            setConsentOptinUseCase,
        )
    }
}
