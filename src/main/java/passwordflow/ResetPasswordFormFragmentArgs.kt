/*
 * Carries a required nonce and an optional email as navigation arguments, written to and read from
 * a Bundle under the keys "nonce" and "email"; fromBundle reverses toBundle.
 */
package passwordflow

import android.os.Bundle
import androidx.navigation.NavArgs

data class ResetPasswordFormFragmentArgs(
    val nonce: String,
    val email: String? = null,
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // A null email is still stored under its key, and fromBundle reads it back as null.
        result.putString("email", this.email)
        result.putString("nonce", this.nonce)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ResetPasswordFormFragmentArgs {
            bundle.setClassLoader(ResetPasswordFormFragmentArgs::class.java.classLoader)
            val __email : String?
            if (bundle.containsKey("email")) {
                __email = bundle.getString("email")
            } else {
                __email = null
            }
            val __nonce : String?
            if (bundle.containsKey("nonce")) {
                __nonce = bundle.getString("nonce")
                // A key that is present but holds null is rejected, the same as a missing one.
                if (__nonce == null) {
                    throw IllegalArgumentException("Argument \"nonce\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"nonce\" is missing and does not have an android:defaultValue")
            }
            return ResetPasswordFormFragmentArgs(__nonce, __email)
        }
    }
}
