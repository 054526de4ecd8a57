/*
 * Builds the navigation action from the subscription form to the unclosed-session support
 * confirmation screen, carrying the ParkingSession. The session is packed into a Bundle under the
 * key "session" each time arguments is read. It is stored as Parcelable when the class implements
 * that interface, and otherwise as Serializable.
 */
package com.bravabex.ui.support.session

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import java.io.Serializable

class SessionTroubleshootHaveSubFragmentDirections {
  private data class ActionSessionTroubleshootHaveSubscriptionFragmentToUnclosedSessionSupportConfirmationFragment(
    val session: ParkingSession
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_sessionTroubleshootHaveSubscriptionFragment_to_unclosedSessionSupportConfirmationFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check looks at the declared class rather than the instance, so the choice of
        // Parcelable or Serializable is the same for every session.
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putParcelable("session", this.session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putSerializable("session", this.session as Serializable)
        } else {
          // The exception is thrown from the arguments getter, so a ParkingSession that implements
          // neither interface fails when the Bundle is built. It does not fail when
          // toUnclosedSupportConfirmation is called.
          throw UnsupportedOperationException(ParkingSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun toUnclosedSupportConfirmation(session: ParkingSession): NavDirections =
        ActionSessionTroubleshootHaveSubscriptionFragmentToUnclosedSessionSupportConfirmationFragment(session)
  }
}
