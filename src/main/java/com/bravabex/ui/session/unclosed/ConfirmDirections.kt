/*
 * Builds the navigation action that carries a parking session to the confirm destination. Callers
 * reach it only through create, which wraps the session in a private NavDirections. Each read of
 * arguments builds a fresh bundle holding the session under the key "session". The session is
 * packed as Parcelable if its type implements that, else as Serializable, and otherwise the read
 * throws.
 */
package com.bravabex.ui.session.unclosed

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import androidx.navigation.NavDirections
import java.io.Serializable

class ConfirmDirections private constructor() {
  companion object ConfirmDirectionsFactory {
    fun create(session: ParkingSession): NavDirections = GotoConfirmAction(session)
  }

  private class GotoConfirmAction(private val session: ParkingSession) : NavDirections {
    override val actionId: Int = R.id.gotoConfirm

    override val arguments: Bundle get() {
      val result = Bundle()
      // The test looks at the declared class, not at the instance, so every session takes the same
      // branch, and Parcelable wins over Serializable.
      if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java)){
        result.putParcelable("session", this.session as Parcelable) }
      else if (Serializable::class.java.isAssignableFrom(ParkingSession::class.java)){
        result.putSerializable("session", this.session as Serializable) }
      else { throw
          UnsupportedOperationException(ParkingSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")}
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      // Only another GotoConfirmAction can be equal, and then only when its session is equal;
      // hashCode follows the session to match.
      if (other?.javaClass != javaClass) {
        return false
      }

      other as GotoConfirmAction
      if (session != other.session) {
        return false
      }
      return true
    }

    override fun hashCode(): Int  = session.hashCode()

    override fun toString(): String  =  "GotoConfirm(session=${session})"
  }
}
