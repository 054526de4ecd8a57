/*
 * Carries a ProductOrder as a navigation argument under the "order" key. toBundle writes the order
 * as Parcelable if ProductOrder implements it, otherwise as Serializable. fromBundle reads it back
 * and rejects a bundle where the key is missing or the value is null. Both directions throw
 * UnsupportedOperationException when ProductOrder is neither type. Equality, hashing and text form
 * all depend only on the order.
 */
package app.payment.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.order.ProductOrder
import java.io.Serializable

class OrderChangePaymentMethodArgs(val order: ProductOrder) : NavArgs {
    /**
     * The Parcelable check comes first, so a type that is both Parcelable and Serializable is
     * written with putParcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
            putParcelable("order", this@OrderChangePaymentMethodArgs.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
            putSerializable("order", this@OrderChangePaymentMethodArgs.order as Serializable)
        } else {
            // The check is made on the class, not on the instance, so the outcome is the same for
            // every order.
            throw UnsupportedOperationException(ProductOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    /**
     * Two args are equal exactly when their orders are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderChangePaymentMethodArgs) return false
        if (order != other.order) return false
        return true
    }

    override fun hashCode(): Int = order.hashCode()

    override fun toString(): String =
        "OrderChangePaymentMethodDialogFragmentArgs(" + "order=$order" + ")"

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderChangePaymentMethodArgs {
            // The bundle's class loader is set before reading, so the stored order can be rebuilt
            // with this app's classes.
            bundle.classLoader = OrderChangePaymentMethodArgs::class.java.classLoader
            val __order : ProductOrder?
            if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                    __order = bundle.get("order") as ProductOrder?
                } else {
                    throw UnsupportedOperationException(ProductOrder::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The key must be present; there is no fallback value.
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is also rejected, because order is non-null.
            if (__order == null) {
                throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            }
            return OrderChangePaymentMethodArgs(__order)
        }
    }
}
