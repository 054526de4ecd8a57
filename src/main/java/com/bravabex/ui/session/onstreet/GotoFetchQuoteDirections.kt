/*
 * Holds the navigation action to the fetch-quote destination, which carries a parking session and
 * a duration. Callers cannot create the outer class and get the action only through newAction. The
 * arguments bundle is rebuilt from the two values each time it is read. Equality, hash and string
 * form are based on those same two values.
 */
package com.bravabex.ui.session.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import java.io.Serializable
import org.threeten.bp.Duration

/**
 * A private constructor, so the class is only a holder for the companion factory.
 */
class GotoFetchQuoteDirections private constructor() {
    private class GotoFetchQuoteAction(
        private val session: ParkingSession,
        private val duration: Duration,
    ) : NavDirections {
        override val actionId: Int = R.id.gotoFetchQuote

        /**
         * Each read returns a new Bundle; the session is stored under "session" and the duration
         * under "duration".
         */
        override val arguments: Bundle
            get() {
                val __res = Bundle()
                // The check is on the declared class rather than the object, so each type always
                // takes the same branch; Parcelable is chosen when a type implements both
                // interfaces.
                if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java)) {
                    __res.putParcelable("session", this.session as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
                    __res.putSerializable("session", this.session as Serializable)
                } else {
                    // This fails when arguments is read, not when the action is created by
                    // newAction.
                    throw UnsupportedOperationException(ParkingSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Duration::class.java)) {
                    __res.putParcelable("duration", this.duration as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Duration::class.java)) {
                    __res.putSerializable("duration", this.duration as Serializable)
                } else {
                    throw UnsupportedOperationException(Duration::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return __res
            }

        /**
         * Two actions with equal session and duration compare equal, whatever their identity.
         */
        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is GotoFetchQuoteAction) return false
            if (session != other.session) return false
            if (duration != other.duration) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = session.hashCode()
            // Combines the two hashes with a multiplier of 31, using the same fields as equals.
            result = 31 * result + duration.hashCode()
            return result
        }

        override fun toString(): String =
                "GotoFetchQuote(session=" + session + ", duration=" + duration + ")"
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, so the private class never appears outside
         * this file.
         */
        fun newAction(session: ParkingSession, duration: Duration): NavDirections =
                GotoFetchQuoteAction(session, duration)
    }
}
