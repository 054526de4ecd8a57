/*
 * Holds the navigation action to the success destination, which carries the completed product
 * order. newAction is the only way to create it. The arguments bundle holds the order under the
 * key "order", and equality and hash are based on that order.
 */
package com.bravabex.ui.session.onstreet

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import java.io.Serializable

class GotoSuccessDirections private constructor() {
    private class GotoSuccessAction(
        private val order: ProductOrder,
    ) : NavDirections {
        /**
         * The destination's action id in the navigation graph.
         */
        override val actionId: Int = R.id.goto_success

        override val arguments: Bundle
            get() {
                val __res = Bundle()
                // The check is on the declared class; Parcelable takes priority over Serializable.
                if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                    __res.putParcelable("order", this.order as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                    __res.putSerializable("order", this.order as Serializable)
                } else {
                    // Thrown when arguments is read if ProductOrder implements neither interface;
                    // creating the action does not throw.
                    throw UnsupportedOperationException(ProductOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return __res
            }

        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is GotoSuccessAction) return false
            if (order != other.order) return false
            return true
        }

        override fun hashCode(): kotlin.Int {
            // The order's hash alone, matching equals, which compares only the order.
            return order.hashCode()
        }

        override fun toString(): String = "GotoSuccess(order=" + order + ")"
    }

    companion object {
        /**
         * Returns the action typed as NavDirections, keeping the private class out of view.
         */
        fun newAction(order: ProductOrder): NavDirections = GotoSuccessAction(order)
    }
}
