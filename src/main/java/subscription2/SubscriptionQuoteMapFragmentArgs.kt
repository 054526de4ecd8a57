/*
 * Reads the required searched location for the subscription quote map screen from a navigation
 * Bundle. There is no default: a missing key or a null value both throw IllegalArgumentException,
 * so the args built here always hold a location.
 */
package subscription2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.places.FullPlaceData
import java.io.Serializable

data class SubscriptionQuoteMapFragmentArgs(
    val searchedLocation: FullPlaceData,
) : NavArgs {
  companion object SubscriptionQuoteMapFragmentArgsFactory {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SubscriptionQuoteMapFragmentArgs {
      // Setting the class loader first lets the bundle rebuild the app's place class when it is
      // read.
      bundle.setClassLoader(SubscriptionQuoteMapFragmentArgs::class.java.getClassLoader())
      val __searchedLocation : FullPlaceData?
      if (bundle.containsKey("searchedLocation")) {
        if (Parcelable::class.java.isAssignableFrom(FullPlaceData::class.java) ||
            Serializable::class.java.isAssignableFrom(FullPlaceData::class.java)) {
          __searchedLocation = bundle.get("searchedLocation") as FullPlaceData?
        } else {
          throw UnsupportedOperationException(FullPlaceData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"searchedLocation\" is missing and does not have an android:defaultValue")
      }
      if (__searchedLocation == null) {
        throw IllegalArgumentException("Argument \"searchedLocation\" is marked as non-null but was passed a null value.")
      }
      return SubscriptionQuoteMapFragmentArgs(__searchedLocation)
    }
  }
}
