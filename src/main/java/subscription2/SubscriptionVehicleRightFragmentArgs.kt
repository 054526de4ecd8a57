/*
 * Holds two required navigation arguments, assetSummary and quote, and rebuilds them from a
 * Bundle. fromBundle checks each key in order. It throws IllegalArgumentException when a key is
 * missing or holds null, and UnsupportedOperationException when the declared type is neither
 * Parcelable nor Serializable. The first failure stops the read.
 */
package subscription2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import java.io.Serializable

data class SubscriptionVehicleRightFragmentArgs(
  val assetSummary : AssetSummary,
  val quote : QuoteProposal
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionVehicleRightFragmentArgs {
      // Set before reading so the app's own Parcelable classes can be resolved when the bundle is
      // unparcelled.
      bundle.classLoader = SubscriptionVehicleRightFragmentArgs::class.java.classLoader
      val __assetSummary : AssetSummary?
      if (bundle.containsKey("assetSummary")) {
        if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) ||
            Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          __assetSummary = bundle.get("assetSummary") as AssetSummary?
        } else {
          throw UnsupportedOperationException(AssetSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__assetSummary == null) {
          throw IllegalArgumentException("Argument \"assetSummary\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assetSummary\" is missing and does not have an android:defaultValue")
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
        throw IllegalArgumentException("Required argument \"quote\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to non-null because each null path above throws.
      return SubscriptionVehicleRightFragmentArgs(assetSummary = __assetSummary, quote = __quote)
    }
  }
}
