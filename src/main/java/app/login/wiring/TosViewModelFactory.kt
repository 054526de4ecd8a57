package app.login.wiring

import app.auth.LogoutAction
import com.bravabex.ui.login.LoginViewModel2
import legal.MarketingOptinSetter

class TosViewModelFactory(
    private val setupTos: MarketingOptinSetter,
    private val logout: LogoutAction,
) {
    /**
     * Builds LoginViewModel2 from the marketing opt-in setter and logout action.
     */
    fun createTosViewModel(): LoginViewModel2 {
        return LoginViewModel2(
            setupTosUseCase = setupTos,
            logoutUseCase = logout,
        )
    }
}
