/*
 * Carries the login tabs screen's arguments (the starting mode plus an optional promo code and
 * login) and rebuilds them from a navigation Bundle. Every key is optional: a missing key falls
 * back to the constructor's default, so an empty Bundle yields SIGN_UP with both strings null.
 */
package app.login.wiring

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.ui.login.LoginState
import java.io.Serializable

public data class LoginTabsFragmentArgs(
    public val state: LoginState = LoginState.SIGN_UP,
    public val promoCode: String? = null,
    public val login: String? = null,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): LoginTabsFragmentArgs {
            // ensure the scoping of class loaders is correct
            bundle.classLoader = LoginTabsFragmentArgs::class.java.classLoader
            val state: LoginState
            if (bundle.containsKey("state")) {
                if (Parcelable::class.java.isAssignableFrom(LoginState::class.java) ||
                        Serializable::class.java.isAssignableFrom(LoginState::class.java)) {
                    // A state key that is present but holds null is rejected, not defaulted as an
                    // absent key would be.
                    state = bundle.get("state") as LoginState? ?: throw
                            IllegalArgumentException(
                            "Argument \"state\" is marked as non-null but was passed a null value."
                            )
                } else {
                    throw UnsupportedOperationException(LoginState::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                state = LoginState.SIGN_UP
            }
            val promoCode : String?
            if (bundle.containsKey("promoCode")) {
                // getString can still return null when the key maps to null, which the nullable
                // field accepts.
                promoCode = bundle.getString("promoCode")
            } else {
                promoCode = null
            }
            val login : String?
            if (bundle.containsKey("login")) {
                login = bundle.getString("login")
            } else {
                login = null
            }
            return LoginTabsFragmentArgs(state, promoCode, login)
        }
    }
}
