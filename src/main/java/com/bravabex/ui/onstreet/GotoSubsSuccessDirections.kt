/*
 * Builds the navigation action to the subscription-success destination, carrying one ProductOrder.
 * The arguments getter writes the order under the key "order", as Parcelable or Serializable
 * depending on what ProductOrder's class implements. It throws UnsupportedOperationException if
 * the class implements neither.
 */
package com.bravabex.ui.onstreet

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import java.io.Serializable
import androidx.navigation.NavDirections

public class GotoSubsSuccessDirections private constructor() {
    public companion object {
      public fun create(order: ProductOrder): NavDirections = GotoSubsSuccess(order)
    }

    private data class GotoSubsSuccess(
        public val order: ProductOrder
    ) : NavDirections {
        /**
         * This action id is what the navigation controller looks up in the graph.
         */
        public override val actionId: Int = R.id.gotoSubsSuccess

        /**
         * The suppressed casts below run only after the class check has passed.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        public override val arguments: Bundle get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                result.putParcelable("order", this.order as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                result.putSerializable("order", this.order as Serializable)
            } else {
                throw UnsupportedOperationException(ProductOrder::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
