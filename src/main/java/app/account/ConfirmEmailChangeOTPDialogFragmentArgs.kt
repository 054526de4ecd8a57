/*
 * Reads the email confirmation dialog's navigation argument from a Bundle.
 */
package app.account

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Argument of the email confirmation dialog: the new address the one-time code was sent to.
 */
data class ConfirmEmailChangeOTPDialogFragmentArgs(val targetEmail: String) : NavArgs {
    companion object {
        /**
         * A Bundle without targetEmail, or with a null value for it, throws
         * IllegalArgumentException instead of building args with no address.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmEmailChangeOTPDialogFragmentArgs =
            ConfirmEmailChangeOTPDialogFragmentArgs(
                requireNotNull(bundle.getString("targetEmail")) { "Required argument \"targetEmail\" is missing" })
    }
}
