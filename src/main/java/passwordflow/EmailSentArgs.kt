/*
 * Reads the reset email address back from the navigation arguments; a missing email throws
 * IllegalArgumentException with the quoted message.
 */
package passwordflow

import android.os.Bundle
import androidx.navigation.NavArgs

/** The address the reset email went to, as the form passes it (key "email"). */
data class EmailSentArgs(val email: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailSentArgs =
            EmailSentArgs(requireNotNull(bundle.getString("email")) { "Required argument \"email\" is missing" })
    }
}
