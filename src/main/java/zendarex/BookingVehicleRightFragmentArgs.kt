/*
 * Holds the four navigation arguments of a booking screen and rebuilds them from a Bundle.
 * fromBundle reads each key in declaration order. A missing key throws IllegalArgumentException,
 * and so does a null value, except for walkingDistanceInMeters, which accepts null. Each type is
 * checked for Parcelable or Serializable before the raw Bundle.get cast, and fails with
 * UnsupportedOperationException otherwise.
 */
package zendarex

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.asset.AssetSummary
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.right.RequestedVehicleRight
import com.bravabex.ui.util.distance.Distance
import java.io.Serializable
import androidx.navigation.NavArgs

data class BookingVehicleRightFragmentArgs(
  val assetSummary: AssetSummary,
  val quoteProposal: QuoteProposal,
  val walkingDistanceInMeters: Distance?,
  val requestedVehicleRight: RequestedVehicleRight
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BookingVehicleRightFragmentArgs {
      // Using this class's loader lets the Bundle unparcel the app's own types, which the default
      // loader can fail to find.
      bundle.setClassLoader(BookingVehicleRightFragmentArgs::class.java.classLoader)
      val __assetSummary : AssetSummary?
      if (bundle.containsKey("assetSummary")) {
        // The check tests the declared class, not the stored value, so for a given type it gives
        // the same answer on every call.
        if (Parcelable::class.java.isAssignableFrom(AssetSummary::class.java) ||
            Serializable::class.java.isAssignableFrom(AssetSummary::class.java)) {
          // A value of another type stored under this key makes the cast throw ClassCastException.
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
      // Unlike the other three arguments, a null value is accepted here, but the key must still be
      // present, so leaving it out throws even though null is allowed.
      val __walkingDistanceInMeters : Distance?
      if (bundle.containsKey("walkingDistanceInMeters")) {
        if (Parcelable::class.java.isAssignableFrom(Distance::class.java) ||
            Serializable::class.java.isAssignableFrom(Distance::class.java)) {
          __walkingDistanceInMeters = bundle.get("walkingDistanceInMeters") as Distance?
        } else {
          throw UnsupportedOperationException(Distance::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"walkingDistanceInMeters\" is missing and does not have an android:defaultValue")
      }
      val __requestedVehicleRight : RequestedVehicleRight?
      if (bundle.containsKey("requestedVehicleRight")) {
        if (Parcelable::class.java.isAssignableFrom(RequestedVehicleRight::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestedVehicleRight::class.java)) {
          __requestedVehicleRight = bundle.get("requestedVehicleRight") as RequestedVehicleRight?
        } else {
          throw UnsupportedOperationException(RequestedVehicleRight::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__requestedVehicleRight == null) {
          throw IllegalArgumentException("Argument \"requestedVehicleRight\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestedVehicleRight\" is missing and does not have an android:defaultValue")
      }
      // Values go to the constructor by position in declaration order, so reordering the
      // properties means updating this call too.
      return BookingVehicleRightFragmentArgs(__assetSummary, __quoteProposal,
          __walkingDistanceInMeters, __requestedVehicleRight)
    }
  }
}
