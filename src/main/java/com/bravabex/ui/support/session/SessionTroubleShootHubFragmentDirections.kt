/*
 * Builds the navigation actions that carry a ParkingSession from the hub to either the
 * unclosed-session form or the subscription form. Each private action pairs a fixed action ID with
 * the session. It packs the session into a Bundle under the key "session" only when arguments is
 * read. Callers get these actions only through the companion functions, which return them as plain
 * NavDirections.
 */
package com.bravabex.ui.support.session

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import java.io.Serializable

class SessionTroubleShootHubFragmentDirections {
  private data class ActionSessionTroubleShootHubFragmentToUnclosedSessionFormFragment(
    val session: ParkingSession
  ) : NavDirections {
    override val actionId: Int = R.id.action_sessionTroubleShootHubFragment_to_unclosedSessionFormFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so Parcelable wins when
        // ParkingSession implements both interfaces. The receiving screen must then read the value
        // under the same key.
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putParcelable("session", this.session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putSerializable("session", this.session as Serializable)
        } else {
          // This branch is reached only when ParkingSession implements neither interface. Because
          // it sits inside the arguments getter, the failure comes when the Bundle is built, not
          // when the action is created.
          throw UnsupportedOperationException(ParkingSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The session is packed exactly as in the unclosed action; only the action ID differs.
   */
  private data class ActionSessionTroubleShootHubFragmentToSessionTroubleshootHaveSubscriptionFragment(
    val session: ParkingSession
  ) : NavDirections {
    override val actionId: Int = R.id.action_sessionTroubleShootHubFragment_to_sessionTroubleshootHaveSubscriptionFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putParcelable("session", this.session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putSerializable("session", this.session as Serializable)
        } else {
          throw UnsupportedOperationException(ParkingSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The callers pass the session straight through; neither function checks or copies it.
   */
  companion object {
    fun toUnclosedForm(session: ParkingSession): NavDirections =
        ActionSessionTroubleShootHubFragmentToUnclosedSessionFormFragment(session)

    fun toHaveSubscription(session: ParkingSession): NavDirections =
        ActionSessionTroubleShootHubFragmentToSessionTroubleshootHaveSubscriptionFragment(session)
  }
}
