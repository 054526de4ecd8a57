/*
 * Rebuilds the arguments for the quote-fetching dialog from a Bundle, and requires both a
 * ParkingSession and a Duration. fromBundle reads the keys in a fixed order: session first, then
 * duration. A missing key or a null value throws IllegalArgumentException, so any instance it
 * returns has both fields set. Because session is read first, a bundle missing both keys reports
 * session.
 */
package app.onstreet.extend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.session.ParkingSession
import org.threeten.bp.Duration
import java.io.Serializable

data class ExtendOnStreetFetchQuoteDialogFragmentArgs(
  val session: ParkingSession,
  val duration: Duration
) : NavArgs {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ExtendOnStreetFetchQuoteDialogFragmentArgs {
      // Setting the class loader before any read lets the Bundle unparcel app types such as
      // ParkingSession; without it, reading custom Parcelables can fail.
      bundle.classLoader = ExtendOnStreetFetchQuoteDialogFragmentArgs::class.java.classLoader
      val __session : ParkingSession?
      if (bundle.containsKey("session")) {
        // This check tests the declared class, not the stored value, so it gives the same answer
        // for every bundle. A stored value of some other type gets past it and fails at the cast
        // below with ClassCastException.
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java) ||
            Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          @Suppress("UNCHECKED_CAST")
          __session = bundle.get("session") as ParkingSession?
        } else {
          throw UnsupportedOperationException(ParkingSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // containsKey is true even for a key mapped to null, so this separate check is what keeps
        // the non-null session field honest.
        if (__session == null) {
          throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      // Duration follows the same missing-or-null rules and is reached only after session has been
      // accepted.
      val __duration : Duration?
      if (bundle.containsKey("duration")) {
        if (Parcelable::class.java.isAssignableFrom(Duration::class.java) ||
            Serializable::class.java.isAssignableFrom(Duration::class.java)) {
          @Suppress("UNCHECKED_CAST")
          __duration = bundle.get("duration") as Duration?
        } else {
          throw UnsupportedOperationException(Duration::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__duration == null) {
          throw IllegalArgumentException("Argument \"duration\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
      }
      return ExtendOnStreetFetchQuoteDialogFragmentArgs(
          session = __session,
          duration = __duration
      )
    }
  }
}
