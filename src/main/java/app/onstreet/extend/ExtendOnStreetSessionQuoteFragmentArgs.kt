package app.onstreet.extend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.onstreet.OnStreetZoneRules
import com.bravabex.domain.session.ParkingSession
import java.io.Serializable

/**
 * Rebuilds the arguments for the extend session quote screen from a Bundle: a required
 * ParkingSession and the OnStreetZoneRules stored under pickerRules. fromBundle reads session
 * first, then pickerRules. An absent key or a null value throws IllegalArgumentException, so a
 * returned instance always has both fields. These are the same two types that
 * ExtendOnStreetSessionDurationViewModelFactory takes.
 */
data class ExtendOnStreetSessionQuoteFragmentArgs(
  val session: ParkingSession,
  val pickerRules: OnStreetZoneRules
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExtendOnStreetSessionQuoteFragmentArgs {
      // The class loader is set before reading so that the Bundle can unparcel the app's own
      // ParkingSession and OnStreetZoneRules classes.
      bundle.classLoader = ExtendOnStreetSessionQuoteFragmentArgs::class.java.classLoader
      val __session : ParkingSession?
      if (bundle.containsKey("session")) {
        // This tests the declared class, so it gives the same result for every bundle; a
        // mismatched stored value fails at the cast instead.
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java) ||
            Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          @Suppress("UNCHECKED_CAST")
          __session = bundle.get("session") as ParkingSession?
        } else {
          throw UnsupportedOperationException(ParkingSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey is true for a key explicitly mapped to null, so this check is needed to keep
        // session non-null.
        if (__session == null) {
          throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      // The key is pickerRules, not zoneRules, so whatever builds the bundle must use that exact
      // key. Otherwise this branch throws the missing-argument error.
      val __pickerRules : OnStreetZoneRules?
      if (bundle.containsKey("pickerRules")) {
        if (Parcelable::class.java.isAssignableFrom(OnStreetZoneRules::class.java) ||
            Serializable::class.java.isAssignableFrom(OnStreetZoneRules::class.java)) {
          @Suppress("UNCHECKED_CAST")
          __pickerRules = bundle.get("pickerRules") as OnStreetZoneRules?
        } else {
          throw UnsupportedOperationException(OnStreetZoneRules::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pickerRules == null) {
          throw IllegalArgumentException("Argument \"pickerRules\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pickerRules\" is missing and does not have an android:defaultValue")
      }
      return ExtendOnStreetSessionQuoteFragmentArgs(
          session = __session,
          pickerRules = __pickerRules
      )
    }
  }
}
