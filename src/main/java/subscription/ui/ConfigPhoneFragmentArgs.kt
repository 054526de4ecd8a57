/*
 * Reads the step's arguments back from the navigation Bundle. Four are required: a missing one
 * fails with an IllegalArgumentException that names its key. deliveryAddress may be absent and
 * then stays null.
 */
package subscription.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress

/**
 * Arguments of the contact preferences step, under the keys the vehicle and configuration steps
 * write; they are passed on unchanged to the purchase.
 */
data class ConfigPhoneFragmentArgs(
    val assetSummary: AssetSummary,
    val quote: QuoteProposal,
    val selectedVehicle: Vehicle,
    val userAddress: UserPostalAddress,
    val deliveryAddress: UserPostalAddress?
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ConfigPhoneFragmentArgs {
            // The class loader is set before any read so that the parcelable values in the bundle
            // can be unparcelled into the app's classes.
            bundle.classLoader = ConfigPhoneFragmentArgs::class.java.classLoader
            // Reads a key through the untyped Bundle.get and casts it to the constructor
            // parameter's type. A missing or null value fails requireNotNull, with the key in the
            // message.
            fun <T> required(key: String): T = requireNotNull(bundle.get(key) as T?) { "Required argument \"$key\" is missing" }
            return ConfigPhoneFragmentArgs(
                required("assetSummary"), required("quote"), required("selectedVehicle"), required("userAddress"),
                bundle.getParcelable("deliveryAddress")
            )
        }
    }
}
