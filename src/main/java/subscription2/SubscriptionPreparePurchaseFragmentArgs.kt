/*
 * Holds five navigation arguments and rebuilds them from a Bundle. fromBundle reads each key in
 * turn. The four non-null arguments must be present and non-null, or an IllegalArgumentException
 * is thrown, while deliveryAddress may be absent or null. Each declared type must be Parcelable or
 * Serializable, or UnsupportedOperationException is raised. Reading stops at the first failing
 * argument, so any later problem goes unreported.
 */
package subscription2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.account.car.Vehicle
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.user.model.UserPostalAddress
import java.io.Serializable

/**
 * As a data class it gets equals, hashCode and copy from these five properties, so two instances
 * built from equal values compare equal.
 */
data class SubscriptionPreparePurchaseFragmentArgs(
  val assetSummary : AssetSummary,
  val quoteProposal : QuoteProposal,
  val selectedVehicle : Vehicle,
  val userAddress : UserPostalAddress,
  val deliveryAddress : UserPostalAddress?
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionPreparePurchaseFragmentArgs {
      // The class loader is set before any read so that the app's own Parcelable classes can be
      // resolved when the bundle is unparcelled.
      bundle.classLoader = SubscriptionPreparePurchaseFragmentArgs::class.java.classLoader
      val __assetSummary : AssetSummary?
      if (bundle.containsKey("assetSummary")) {
        // The check is on the declared class, not the stored value, so it passes or fails the same
        // way for every bundle. A stored value of another type makes the cast throw
        // ClassCastException, while a null passes the cast and is rejected just below.
        if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) ||
            Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          __assetSummary = bundle.get("assetSummary") as AssetSummary?
        } else {
          throw UnsupportedOperationException(AssetSummary::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is treated as an error, separately from a missing
        // key.
        if (__assetSummary == null) {
          throw IllegalArgumentException("Argument \"assetSummary\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"assetSummary\" is missing and does not have an android:defaultValue")
      }
      // quoteProposal, selectedVehicle and userAddress follow the same pattern as assetSummary.
      val __quoteProposal : QuoteProposal?
      if (bundle.containsKey("quoteProposal")) {
        if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java) ||
            Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
          __quoteProposal = bundle.get("quoteProposal") as QuoteProposal?
        } else {
          throw UnsupportedOperationException(QuoteProposal::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__quoteProposal == null) {
          throw IllegalArgumentException("Argument \"quoteProposal\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"quoteProposal\" is missing and does not have an android:defaultValue")
      }
      val __selectedVehicle : Vehicle?
      if (bundle.containsKey("selectedVehicle")) {
        if (Parcelable::class.java.isAssignableFrom(Vehicle::class.java) ||
            Serializable::class.java.isAssignableFrom(Vehicle::class.java)) {
          __selectedVehicle = bundle.get("selectedVehicle") as Vehicle?
        } else {
          throw UnsupportedOperationException(Vehicle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectedVehicle == null) {
          throw IllegalArgumentException("Argument \"selectedVehicle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedVehicle\" is missing and does not have an android:defaultValue")
      }
      val __userAddress : UserPostalAddress?
      if (bundle.containsKey("userAddress")) {
        if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java) ||
            Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
          __userAddress = bundle.get("userAddress") as UserPostalAddress?
        } else {
          throw UnsupportedOperationException(UserPostalAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userAddress == null) {
          throw IllegalArgumentException("Argument \"userAddress\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userAddress\" is missing and does not have an android:defaultValue")
      }
      // deliveryAddress is the only optional argument: it has no null check, and an absent key
      // yields null.
      val __deliveryAddress : UserPostalAddress?
      if (bundle.containsKey("deliveryAddress")) {
        if (Parcelable::class.java.isAssignableFrom(UserPostalAddress::class.java) ||
            Serializable::class.java.isAssignableFrom(UserPostalAddress::class.java)) {
          __deliveryAddress = bundle.get("deliveryAddress") as UserPostalAddress?
        } else {
          throw UnsupportedOperationException(UserPostalAddress::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __deliveryAddress = null
      }
      // The locals are smart-cast to non-null here because every null path above has thrown.
      return SubscriptionPreparePurchaseFragmentArgs(assetSummary = __assetSummary, quoteProposal =
          __quoteProposal, selectedVehicle = __selectedVehicle, userAddress = __userAddress,
          deliveryAddress = __deliveryAddress)
    }
  }
}
