package app.login.wiring

import com.bravabex.ui.login.LoginState

/**
 * A null state, like every state except SIGN_IN, maps to tab 0.
 */
fun signInIndex(state: LoginState?): Int {
    return state.toTabIndex()
}

private fun LoginState?.toTabIndex(): Int {
    // 0 - sign up, 1 - sign in
    return when (this) {
        LoginState.SIGN_IN -> 1
        else -> 0
    }
}

object LoginStateMapper {
    /** The tab index of the mode (the view model keeps it under the name titleResId). */
    fun toTitleRes(state: LoginState?): Int = signInIndex(state)
}
