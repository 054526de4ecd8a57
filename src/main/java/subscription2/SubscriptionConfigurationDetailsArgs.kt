/*
 * Holds the two required navigation arguments, an asset summary and a quote proposal, and rebuilds
 * them from a Bundle. fromBundle reads assetSummary before quote, so a bundle missing both reports
 * assetSummary. Each argument fails with IllegalArgumentException when its key is absent or maps
 * to null, and with UnsupportedOperationException when its type is neither Parcelable nor
 * Serializable.
 */
package subscription2

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import java.io.Serializable
import androidx.navigation.NavArgs

data class SubscriptionConfigurationDetailsArgs(
        val assetSummary: AssetSummary,
        val quote: QuoteProposal,
) : NavArgs {

    override fun toString(): String =
        "SubscriptionConfigurationDetailsFragmentArgs(assetSummary=" + assetSummary + ", quote=" + quote + ")"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubscriptionConfigurationDetailsArgs {
            // Setting the class loader before any read lets app classes stored in the bundle be
            // recreated; without it, unparceling them can fail with ClassNotFoundException.
            bundle.classLoader = SubscriptionConfigurationDetailsArgs::class.java.classLoader
            val __assetSummary : AssetSummary?
            if (bundle.containsKey("assetSummary")) {
                // This check depends only on the declared class, not on the bundle contents, so
                // for a given type it either always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) ||
                    Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
                    __assetSummary = bundle.get("assetSummary") as AssetSummary?
                } else {
                    throw UnsupportedOperationException(AssetSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A key present with a null value is rejected separately from the missing-key case
                // below.
                if (__assetSummary == null) {
                    throw IllegalArgumentException("Argument \"assetSummary\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"assetSummary\" is missing and does not have an android:defaultValue")
            }
            val __quote : QuoteProposal?
            if (bundle.containsKey("quote")) {
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java) ||
                    Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    __quote = bundle.get("quote") as QuoteProposal?
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (__quote == null) {
                    throw IllegalArgumentException("Argument \"quote\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"quote\" is missing and does not have an android:defaultValue")
            }
            return SubscriptionConfigurationDetailsArgs(__assetSummary,  __quote)
        }
    }
}
