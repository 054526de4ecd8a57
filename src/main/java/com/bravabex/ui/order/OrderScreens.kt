/*
 * Builds NavDirections for two order destinations, and each one puts its order into the arguments
 * bundle under the key order. The bundle is rebuilt on every read of arguments. It chooses
 * Parcelable or Serializable by checking the declared class, and throws if the type is neither.
 * The direction classes are private, so callers get them through the companion factories. Because
 * they are data classes, two directions holding equal orders compare equal.
 */
package com.bravabex.ui.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.bravabex.domain.order.OrderAsset
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import java.io.Serializable

class OrderScreens {

    private data class PracticalInformation(val order: OrderAsset) : NavDirections {
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The check uses the declared class, not the runtime instance, so every call
                    // takes the same branch. Parcelable is preferred when both interfaces apply.
                    if (Parcelable::class.java.isAssignableFrom(OrderAsset::class.java)) {
                        putParcelable("order", this@PracticalInformation.order as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(OrderAsset::class.java)) {
                        putSerializable("order", this@PracticalInformation.order as Serializable)
                    } else {
                        throw UnsupportedOperationException(OrderAsset::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }

        /**
         * The id must match an action in the navigation graph, or navigating with these directions
         * fails.
         */
        override val actionId: Int = R.id.practicalInformation
    }

    private data class ChangePaymentMethod(val order: ProductOrder) : NavDirections {
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                        // Same branching as PracticalInformation, applied to ProductOrder under
                        // the same order key.
                        putParcelable("order", this@ChangePaymentMethod.order as Parcelable)
                    } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                        putSerializable("order", this@ChangePaymentMethod.order as Serializable)
                    } else {
                        throw UnsupportedOperationException(ProductOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
            }


        override val actionId: Int = R.id.changePaymentMethod
    }

    companion object {
        /**
         * Returned as the NavDirections interface, which keeps the concrete class hidden.
         */
        fun practicalInformation(order: OrderAsset): NavDirections = PracticalInformation(order)

        fun changePaymentMethod(order: ProductOrder): NavDirections = ChangePaymentMethod(order)
    }
}
