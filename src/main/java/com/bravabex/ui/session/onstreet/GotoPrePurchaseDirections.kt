/*
 * Holds the navigation action to the pre-purchase destination, which carries a parking session, a
 * quote proposal and an optional duration. Callers get the action only from newAction. The
 * arguments bundle is built from the three values each time it is read. The session and proposal
 * must be Parcelable or Serializable, while the duration is handled with more tolerance. Equality
 * and hash use all three values.
 */
package com.bravabex.ui.session.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import java.io.Serializable
import org.threeten.bp.Duration

class GotoPrePurchaseDirections private constructor() {
    /**
     * userDuration may be null, and null is handled as an ordinary value in arguments, equals and
     * hashCode.
     */
    private class GotoPrePurchaseAction(
        private val session: ParkingSession,
        private val proposal: QuoteProposal,
        private val userDuration: Duration?,
    ) : NavDirections {
        override val actionId: Int = R.id.gotoPrePurchase

        /**
         * Keys are "session", "proposal" and "userDuration"; each read returns a new Bundle.
         */
        override val arguments: Bundle
            get() {
                val __res = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java)) {
                    __res.putParcelable("session", this.session as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
                    __res.putSerializable("session", this.session as Serializable)
                } else {
                    throw UnsupportedOperationException(ParkingSession::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The same type check as for the session, so the proposal follows the same
                // Parcelable-first rule.
                if (Parcelable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    __res.putParcelable("proposal", this.proposal as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(QuoteProposal::class.java)) {
                    __res.putSerializable("proposal", this.proposal as Serializable)
                } else {
                    throw UnsupportedOperationException(QuoteProposal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // This branch has no exception: if Duration were neither Parcelable nor
                // Serializable, userDuration would simply be left out of the bundle.
                if (Parcelable::class.java.isAssignableFrom(Duration::class.java)) {
                    // The nullable cast lets a null userDuration be stored under its key as an
                    // explicit null.
                    __res.putParcelable("userDuration", this.userDuration as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(Duration::class.java)) {
                    __res.putSerializable("userDuration", this.userDuration as Serializable?)
                }
                return __res
            }

        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is GotoPrePurchaseAction) return false
            if (session != other.session) return false
            if (proposal != other.proposal) return false
            // A null userDuration is equal only to another null userDuration.
            if (userDuration != other.userDuration) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            var result = session.hashCode()
            result = 31 * result + proposal.hashCode()
            // Calling hashCode on a nullable value uses Kotlin's Any?.hashCode extension, which
            // returns 0 for null, so no null check is needed.
            result = 31 * result + userDuration.hashCode()
            return result
        }

        override fun toString(): String =
                "GotoPrePurchase(session=" + session + ", proposal=" + proposal + ", userDuration=" + userDuration + ")"
    }

    companion object {
        /**
         * userDuration may be passed as null.
         */
        fun newAction(
            session: ParkingSession,
            proposal: QuoteProposal,
            userDuration: Duration?,
        ): NavDirections = GotoPrePurchaseAction(session, proposal, userDuration)
    }
}
