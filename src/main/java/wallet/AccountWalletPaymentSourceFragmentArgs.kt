/*
 * Holds the navigation arguments for the payment-source wallet screen and rebuilds them from a
 * Bundle. fromBundle requires both keys and rejects a null card, throwing IllegalArgumentException
 * for a missing or null value.
 */
package wallet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import java.io.Serializable

data class AccountWalletPaymentSourceFragmentArgs(
    val card: UserRegisteredPaymentSource,
    val isUniqueCard: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountWalletPaymentSourceFragmentArgs {
            // The class loader is set before the card is read so that its class can be resolved
            // when it is unparcelled.
            bundle.setClassLoader(AccountWalletPaymentSourceFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("card")) {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(UserRegisteredPaymentSource::class.java) && !Serializable::class.java.isAssignableFrom(UserRegisteredPaymentSource::class.java)) {
                throw UnsupportedOperationException("${UserRegisteredPaymentSource::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            } else {
                val card = bundle.get("card") as UserRegisteredPaymentSource?
                if (card == null) {
                    throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
                }
                if (!bundle.containsKey("isUniqueCard")) {
                    throw IllegalArgumentException("Required argument \"isUniqueCard\" is missing and does not have an android:defaultValue")
                } else {
                    // Presence is checked first because getBoolean returns false for a missing
                    // key.
                    val isUniqueCard = bundle.getBoolean("isUniqueCard")
                    return AccountWalletPaymentSourceFragmentArgs(card, isUniqueCard)
                }
            }
        }
    }
}
