/*
 * Holds the one navigation argument of the troubleshoot hub screen, a ParkingSession, and rebuilds
 * it from a Bundle. fromBundle reads the "session" key and throws rather than return args in three
 * cases: the key is absent, its value is null, or ParkingSession is neither Parcelable nor
 * Serializable.
 */
package app.session.troubleshoot

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.session.ParkingSession
import java.io.Serializable

public data class SessionTroubleShootHubFragmentArgs(
  public val session: ParkingSession,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SessionTroubleShootHubFragmentArgs {
      // The class loader is set before reading so the bundle can unmarshal the app's
      // ParkingSession type.
      bundle.classLoader = SessionTroubleShootHubFragmentArgs::class.java.classLoader
      val __session : ParkingSession?
      if (bundle.containsKey("session")) {
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java) ||
            Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          __session = bundle.get("session") as ParkingSession?
        } else {
          throw UnsupportedOperationException(ParkingSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected, just as a missing key is.
        if (__session == null) {
          throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
      }
      return SessionTroubleShootHubFragmentArgs(__session)
    }
  }
}
