/*
 * Builds the navigation requests that leave the session screen: each companion factory returns a
 * private NavDirections holding a fixed action id and the values it needs. The destination gets
 * those values only through the arguments bundle, which is rebuilt on every read, so its string
 * keys must match what the target screens read. Session and zone-rule objects are stored as
 * Parcelable or Serializable depending on their class. Equals and hashCode compare the held
 * values, so two requests with equal contents are interchangeable.
 */
package com.bravabex.ui.session

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.onstreet.OnStreetZoneRules
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.session.ParkingSession
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.live.R
import java.io.Serializable

class SessionDirections private constructor() {
  /**
   * Holds both the session being extended and the zone rules for its picker, and neither has a
   * default.
   */
  private class ActionExtendOnStreetSession(
    private val session: ParkingSession,
    private val pickerRules: OnStreetZoneRules
  ) : NavDirections {
    override val actionId: Int = R.id.action_session_to_extendOnStreetSessionFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so the same branch runs for
        // every instance, and Parcelable wins when a class is both. A class that is neither fails
        // with UnsupportedOperationException only when arguments is read, not when the request is
        // created.
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putParcelable("session", this.session as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putSerializable("session", this.session as Serializable)
        } else {
          throw UnsupportedOperationException(ParkingSession::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same choice as for the session, applied to the rules under the "pickerRules" key.
        if (Parcelable::class.java.isAssignableFrom(OnStreetZoneRules::class.java)) {
          result.putParcelable("pickerRules", this.pickerRules as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnStreetZoneRules::class.java)) {
          result.putSerializable("pickerRules", this.pickerRules as Serializable)
        } else {
          throw UnsupportedOperationException(OnStreetZoneRules::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionExtendOnStreetSession

      if (session != other.session) return false
      if (pickerRules != other.pickerRules) return false

      return true
    }

    /**
     * Combines the two hashes with the usual 31 multiplier, so equal session and rules give equal
     * hashes, as equals requires.
     */
    override fun hashCode(): Int {
      var result = session.hashCode()
      result = 31 * result + pickerRules.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionSessionToExtendOnStreetSessionFragment(session=$session, pickerRules=$pickerRules)"
  }

  /**
   * Needs only the session, stored under the same "session" key as the other session actions.
   */
  private class ActionSessionTroubleShootHub(
    private val session: ParkingSession
  ) : NavDirections {
    override val actionId: Int = R.id.action_session_to_sessionTroubleShootHubFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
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

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionSessionTroubleShootHub

      if (session != other.session) return false

      return true
    }

    override fun hashCode(): Int = session.hashCode()

    override fun toString(): String =
        "ActionSessionToSessionTroubleShootHubFragment(session=$session)"
  }

  /**
   * Every field has a default, so a request made with no arguments holds a null order, the
   * ACTIVE_SESSION_ONSTREET topic and fromInvoice false.
   */
  private class ActionGoToFreeForm(
    private val order: ProductOrder? = null,
    private val context: SupportTopicType = SupportTopicType.ACTIVE_SESSION_ONSTREET,
    private val fromInvoice: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.goToFreeForm

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null order is stored as a null value under "order" rather than left out. There is no
        // exception branch here, so a ProductOrder class that is neither Parcelable nor
        // Serializable leaves the key absent.
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
          result.putParcelable("context", this.context as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
          result.putSerializable("context", this.context)
        }
        result.putBoolean("fromInvoice", this.fromInvoice)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionGoToFreeForm

      if (order != other.order) return false
      if (context != other.context) return false
      if (fromInvoice != other.fromInvoice) return false

      return true
    }

    override fun hashCode(): Int {
      // Kotlin's hashCode on a nullable value gives 0 for null, so with no order and fromInvoice
      // true the result is 31 times the topic's hash, plus 1.
      var result = order.hashCode()
      result = 31 * result + context.hashCode()
      result = 31 * result + if (fromInvoice) 1 else 0
      return result
    }

    override fun toString(): String =
        "GoToFreeForm(order=$order, context=$context, fromInvoice=$fromInvoice)"
  }

  /**
   * Its bundle has the same single "session" entry as the troubleshoot request, and the class
   * check in equals keeps the two from comparing equal.
   */
  private class ActionStopSession(
    private val session: ParkingSession
  ) : NavDirections {
    override val actionId: Int = R.id.goto_stopSession

    @Suppress("CAST_NEVER_SUCCEEDS")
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

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionStopSession

      if (session != other.session) return false

      return true
    }

    override fun hashCode(): Int = session.hashCode()

    override fun toString(): String = "GotoStopSession(session=$session)"
  }

  /**
   * These factories are the only way to get the requests, since each action class is private and
   * callers see only NavDirections.
   */
  companion object {

    fun extendOnStreetSession(session: ParkingSession, pickerRules: OnStreetZoneRules):
        NavDirections = ActionExtendOnStreetSession(session, pickerRules)

    fun troubleShootHub(session: ParkingSession): NavDirections = ActionSessionTroubleShootHub(session)

    /**
     * Every argument is passed on explicitly, so only these defaults, not the ones on
     * ActionGoToFreeForm, reach callers of this factory.
     */
    fun goToFreeForm(
      order: ProductOrder? = null,
      context: SupportTopicType = SupportTopicType.ACTIVE_SESSION_ONSTREET,
      fromInvoice: Boolean = false
    ): NavDirections = ActionGoToFreeForm(order, context, fromInvoice)

    fun stopSession(session: ParkingSession): NavDirections = ActionStopSession(session)
  }
}
