/*
 * Carries a finished on-street order, with its zone and rate, to the success screen as
 * NavDirections. The companion factory is the only way to build it. The order, zone and rate are
 * written to a Bundle only when navigation reads arguments, each as Parcelable or else as
 * Serializable, and the getter throws UnsupportedOperationException if a class is neither.
 */
package com.bravabex.ui.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.domain.onstreet.OnStreetZoneRate
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import java.io.Serializable

class GotoOnstreetSuccessDirections {
  /**
   * Private, so code outside this file sees it only as the NavDirections that
   * actionGotoOnstreetSuccess returns.
   */
  private data class GotoOnstreetSuccess(
    val order: ProductOrder,
    val onStreetZone: OnStreetZone,
    val onStreetRate: OnStreetZoneRate
  ) : NavDirections {
    override val actionId: Int = R.id.goto_onstreet_success

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends on ProductOrder's declared class, and Parcelable is tried before
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
          result.putSerializable("order", this.order as Serializable)
        } else {
          throw UnsupportedOperationException(ProductOrder::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Here the zone is stored under "onStreetZone", not "selectedZone" as in the purchase and
        // quote directions, so a reader must use this key.
        if (Parcelable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          result.putParcelable("onStreetZone", this.onStreetZone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnStreetZone::class.java)) {
          result.putSerializable("onStreetZone", this.onStreetZone as Serializable)
        } else {
          throw UnsupportedOperationException(OnStreetZone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(OnStreetZoneRate::class.java)) {
          // The rate goes in under "onStreetRate", following the same Parcelable-then-Serializable
          // order as the other two values.
          result.putParcelable("onStreetRate", onStreetRate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OnStreetZoneRate::class.java)) {
          result.putSerializable("onStreetRate", onStreetRate as Serializable)
        } else {
          throw UnsupportedOperationException(OnStreetZoneRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * All three arguments are non-null, so the success screen always gets an order, a zone and a
     * rate.
     */
    public fun actionGotoOnstreetSuccess(
      order: ProductOrder,
      onStreetZone: OnStreetZone,
      onStreetRate: OnStreetZoneRate
    ): NavDirections = GotoOnstreetSuccess(order, onStreetZone, onStreetRate)
  }
}
