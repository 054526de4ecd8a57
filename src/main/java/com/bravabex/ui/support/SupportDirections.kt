/*
 * Builds the navigation actions for the support screens, each pairing an action id with a Bundle
 * of its arguments. Callers get a NavDirections only through the companion's factory functions,
 * which wrap the values in private immutable data classes. Each read of arguments builds a new
 * Bundle. Strings and booleans are stored directly. Values of domain types are stored as
 * Parcelable if their class implements it, otherwise as Serializable, otherwise the read throws.
 * Nullable values are written under their key as null rather than left out.
 */
package com.bravabex.ui.support

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.quote.AssociatedVehicleType
import com.bravabex.domain.session.ParkingSession
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.live.R
import java.io.Serializable
import androidx.navigation.NavDirections

/**
 * The private constructor means the class is never instantiated; only its companion factories are
 * used.
 */
class SupportDirections private constructor() {
  private data class GoToCancelSun(
    public val orderId: String?,
    public val subscriptionId: String?,
    public val tosUrl: String?,
    public val ownerId: String?,
    public val vehicleType: AssociatedVehicleType,
  ) : NavDirections {
    /**
     * The id the NavController resolves to a destination; the Bundle below supplies that
     * destination's arguments under these exact key names.
     */
    public override val actionId: Int = R.id.goToCancelSun

    public override val arguments: Bundle
      get() {
        // A fresh Bundle per read, so a caller that mutates the returned Bundle does not affect
        // later reads.
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("subscriptionId", this.subscriptionId)
        result.putString("tosUrl", this.tosUrl)
        result.putString("ownerId", this.ownerId)
        // The test is on the declared class, not on the runtime value, so every call takes the
        // same branch; if the type implements neither interface, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(AssociatedVehicleType::class.java)) {
          // vehicleType is non-null, so it is cast to a non-null Parcelable.
          result.putParcelable("vehicleType", this.vehicleType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AssociatedVehicleType::class.java)) {
          result.putSerializable("vehicleType", this.vehicleType as Serializable)
        } else {
          throw UnsupportedOperationException(AssociatedVehicleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class GoToChangePlate(
    public val orderId: String?,
    public val subscriptionId: String?,
    public val isOnStreet: Boolean,
    public val actualVehicle: Car?,
  ) : NavDirections {
    public override val actionId: Int = R.id.goToChangePlate

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        result.putString("subscriptionId", this.subscriptionId)
        result.putBoolean("isOnStreet", this.isOnStreet)
        if (Parcelable::class.java.isAssignableFrom(Car::class.java)) {
          // Casting to the nullable Parcelable? lets a null actualVehicle be stored as a null
          // entry instead of failing the cast.
          result.putParcelable("actualVehicle", this.actualVehicle as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Car::class.java)) {
          result.putSerializable("actualVehicle", this.actualVehicle as Serializable?)
        } else {
          throw UnsupportedOperationException(Car::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class GoToFreeForm(
    public val order: ProductOrder?,
    public val `context`: SupportTopicType,
    public val fromInvoice: Boolean,
    public val session: ParkingSession?,
  ) : NavDirections {
    public override val actionId: Int = R.id.goToFreeForm

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The same Parcelable-then-Serializable order is used for each domain-typed argument, so a
        // type implementing both is always stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable?)
        } else {
          throw UnsupportedOperationException(ProductOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
          result.putParcelable("context", this.`context` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
          result.putSerializable("context", this.`context` as Serializable)
        } else {
          throw UnsupportedOperationException(SupportTopicType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromInvoice", this.fromInvoice)
        // Unlike the other domain types, a ParkingSession class that is neither Parcelable nor
        // Serializable does not throw here; the session key is then missing from the Bundle.
        if (Parcelable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putParcelable("session", this.session as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ParkingSession::class.java)) {
          result.putSerializable("session", this.session as Serializable?)
        }
        return result
      }
  }

  private data class GotoInvoiceTopicList(
    public val order: ProductOrder,
    public val `context`: SupportTopicType,
  ) : NavDirections {
    public override val actionId: Int = R.id.gotoInvoiceTopicList

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // order is non-null in this action, so the cast is non-null, unlike the nullable order in
        // GoToFreeForm.
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        } else {
          throw UnsupportedOperationException(ProductOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
          result.putParcelable("context", this.`context` as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
          result.putSerializable("context", this.`context` as Serializable)
        } else {
          throw UnsupportedOperationException(SupportTopicType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * Returns the action typed as the NavDirections interface, so callers cannot reach the private
     * data class or its fields.
     */
    public fun createGoToCancelSun(
      orderId: String?,
      subscriptionId: String?,
      tosUrl: String?,
      ownerId: String?,
      vehicleType: AssociatedVehicleType,
    ): NavDirections = GoToCancelSun(orderId, subscriptionId, tosUrl, ownerId, vehicleType)

    public fun createGoToChangePlate(
      orderId: String?,
      subscriptionId: String?,
      isOnStreet: Boolean,
      actualVehicle: Car?,
    ): NavDirections = GoToChangePlate(orderId, subscriptionId, isOnStreet, actualVehicle)

    /**
     * The defaults let callers pass only order and context; fromInvoice then becomes false, and
     * session is stored as a null entry.
     */
    public fun createGoToFreeForm(
      order: ProductOrder?,
      `context`: SupportTopicType,
      fromInvoice: Boolean = false,
      session: ParkingSession? = null,
    ): NavDirections = GoToFreeForm(order, `context`, fromInvoice, session)

    public fun createGotoInvoiceTopicList(order: ProductOrder, `context`: SupportTopicType):
        NavDirections = GotoInvoiceTopicList(order, `context`)
  }
}
