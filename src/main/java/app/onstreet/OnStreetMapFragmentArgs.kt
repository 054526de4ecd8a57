/*
 * Carries the optional asset name and location for the on-street map screen and converts them to
 * and from a Bundle under the keys "assetName" and "location". toBundle and fromBundle must use
 * the same keys, and a missing key reads back as null.
 */
package app.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.commons.Location
import java.io.Serializable

data class OnStreetMapFragmentArgs(
  val assetName: String? = null,
  val location: Location? = null) : NavArgs {
  @SuppressWarnings("CheckResult")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("assetName", this.assetName)
    // The location is stored as Parcelable when Location implements it, otherwise as Serializable;
    // if it implements neither, the key is left out.
    if (Parcelable::class.java.isAssignableFrom(Location::class.java)) {
      result.putParcelable("location", this.location as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Location::class.java)) {
      result.putSerializable("location", this.location as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OnStreetMapFragmentArgs {
      // The class loader is set before reading so a stored Location can be rebuilt from the
      // bundle.
      bundle.classLoader = OnStreetMapFragmentArgs::class.java.classLoader
      var __assetName : String? = null
      if (bundle.containsKey("assetName")) {
        __assetName = bundle.getString("assetName")
      }
      var __location : Location? = null
      if (bundle.containsKey("location")) {
        if (Parcelable::class.java.isAssignableFrom(Location::class.java) ||
            Serializable::class.java.isAssignableFrom(Location::class.java)) {
          __location = bundle.get("location") as Location?
        } else {
          throw UnsupportedOperationException(Location::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      return OnStreetMapFragmentArgs(__assetName, __location)
    }
  }
}
