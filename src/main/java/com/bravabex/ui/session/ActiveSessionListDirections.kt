/*
 * Builds the one navigation request from the active session list to a session: toSession wraps the
 * id in a private NavDirections with a fixed action id, and equality and hashing use only that id.
 */
package com.bravabex.ui.session

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravabex.live.R

class ActiveSessionListDirections private constructor() {
  private class ActionActiveSessionListToSession(
    private val sessionId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_active_session_list_to_session

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A fresh bundle is made on each read, and the destination must read the id under this
        // exact key.
        result.putLong("sessionId", this.sessionId)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionActiveSessionListToSession

      if (sessionId != other.sessionId) return false

      return true
    }

    override fun hashCode(): Int = sessionId.hashCode()

    override fun toString(): String =
        "ActionActiveSessionListToSession(sessionId=$sessionId)"
  }

  companion object {
    fun toSession(sessionId: Long): NavDirections = ActionActiveSessionListToSession(sessionId)
  }
}
