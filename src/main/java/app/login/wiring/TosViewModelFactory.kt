package app.login.wiring

import app.auth.LogoutAction
import com.bravabex.ui.login.TosViewModel
import legal.MarketingOptinSetter

class TosViewModelFactory(
    private val setupTos: MarketingOptinSetter,
    private val logout: LogoutAction,
) {
    /**
     * Builds TosViewModel from the marketing opt-in setter and logout action.
     */
    fun createTosViewModel(): TosViewModel {
        return TosViewModel(
            setupTosUseCase = setupTos,
            logoutUseCase = logout,
        )
    }
}
