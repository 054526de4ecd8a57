/*
 * Holds the single navigation argument, a ParkingSession, for the stop-session dialog and rebuilds
 * it from a Bundle. fromBundle never returns a partial object: a missing key, a null value or a
 * session type that cannot be stored in a Bundle each end in an exception.
 */
package app.parking.session

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.session.ParkingSession
import java.io.Serializable

data class DoStopSessionDialogFragmentArgs(
    val session: ParkingSession
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoStopSessionDialogFragmentArgs {
            // The Bundle needs this class loader to unmarshal the session's own class when the
            // value is read.
            bundle.classLoader = DoStopSessionDialogFragmentArgs::class.java.classLoader
            val __session : ParkingSession?
            if (bundle.containsKey("session")) {
                // Casting is allowed only when ParkingSession is Parcelable or Serializable, since
                // only those can have been put in the Bundle.
                if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java) || Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
                    // A key stored with a null value still passes containsKey, so null has to be
                    // rejected separately here.
                    __session = bundle.get("session") as ParkingSession?
                    if (__session == null) {
                        throw IllegalArgumentException("Argument \"session\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException("${ParkingSession::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"session\" is missing and does not have an android:defaultValue")
            }
            return DoStopSessionDialogFragmentArgs(__session)
        }
    }
}
