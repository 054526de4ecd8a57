/*
 * Carries the session id navigation argument to and from a Bundle. toBundle and fromBundle must
 * use the same "sessionId" key so that a round trip gives back an equal object.
 */
package app.parking.session

import android.os.Bundle
import androidx.navigation.NavArgs

data class ParkingSessionFragmentArgs(
    val sessionId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("sessionId", this.sessionId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParkingSessionFragmentArgs {
            bundle.classLoader = ParkingSessionFragmentArgs::class.java.classLoader
            val __sessionId : Long
            // The key check is needed because getLong returns 0 for an absent key, and 0 would
            // otherwise pass as an id.
            if (bundle.containsKey("sessionId")) {
                __sessionId = bundle.getLong("sessionId")
            } else {
                throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
            }
            return ParkingSessionFragmentArgs(__sessionId)
        }
    }
}
