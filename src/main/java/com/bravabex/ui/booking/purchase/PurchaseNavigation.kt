/*
 * Builds the navigation action that moves from the purchase-preparation screen to the booking
 * success screen, carrying the completed order. The companion factory is the only way to get this
 * action, since its NavDirections implementation is private. The arguments bundle is rebuilt on
 * every read and stores the order under the "order" key.
 */
package com.bravabex.ui.booking.purchase

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import java.io.Serializable

class PurchaseNavigation {

    companion object {

        /**
         * Creates a directional action appropriate for use with Navigation.
         */
        fun actionToBookingSuccess(order: ProductOrder): NavDirections {
            return ActionBookingPreparePurchaseFragmentToBookingSuccessFragment(order)
        }
    }

    /**
     * Internal implementation of NavDirections.
     */
    private data class ActionBookingPreparePurchaseFragmentToBookingSuccessFragment(
        val order: ProductOrder
    ) : NavDirections {
        /**
         * The destination and transition come from this action id in the navigation resources, not
         * from this class.
         */
        override val actionId: Int =
            R.id.action_bookingPreparePurchaseFragment_to_bookingSuccessFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is on the class, so every instance takes the same branch; Parcelable
                // is tried first and wins if ProductOrder implements both.
                if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                    result.putParcelable("order", this.order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                    result.putSerializable("order", this.order as Serializable)
                } else {
                    // This is thrown only when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(
                        "${ProductOrder::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
