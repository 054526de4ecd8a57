/*
 * Turns a Bundle into the arguments for the rates screen: an asset summary, a single product and a
 * title, all required and non-null. The keys are checked in turn, and the first missing or null
 * value stops parsing with IllegalArgumentException. The two object arguments also throw
 * UnsupportedOperationException if their class is neither Parcelable nor Serializable. The title
 * is read with getString.
 */
package subscription2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.SubscriptionProduct
import java.io.Serializable

data class SubscriptionRatesFragmentArgs(
        val assetSummary: AssetSummary,
        val product: SubscriptionProduct,
        val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionRatesFragmentArgs {
            // This must come before the reads so that values of the app's own classes are
            // unparcelled with the right loader.
            bundle.classLoader = SubscriptionRatesFragmentArgs::class.java.classLoader
            val __assetSummary : AssetSummary
            if (bundle.containsKey("assetSummary")) {
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) ||
                        Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    // A key that is present but holds null still throws here, because containsKey
                    // only proves that the key exists.
                    __assetSummary = bundle.get("assetSummary") as AssetSummary?
                            ?: throw IllegalArgumentException("Argument \"assetSummary\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"assetSummary\" is missing and does not have an android:defaultValue")
            }
            // The product goes through the same three checks as the asset summary: the key is
            // present, the class is supported, and the value is non-null.
            val __product : SubscriptionProduct
            if (bundle.containsKey("product")) {
                if (Parcelable::class.java.isAssignableFrom(SubscriptionProduct::class.java) ||
                        Serializable::class.java.isAssignableFrom(SubscriptionProduct::class.java)) {
                    __product = bundle.get("product") as SubscriptionProduct?
                            ?: throw IllegalArgumentException("Argument \"product\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(SubscriptionProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue")
            }
            val __title : String
            if (bundle.containsKey("title")) {
                // If the key holds a value that is not a String, getString returns null, so that
                // case is also reported as a null argument.
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionRatesFragmentArgs(__assetSummary, __product, __title)
        }
    }
}
