/*
 * Carries the order details screen's navigation arguments and converts them to and from a Bundle
 * under the keys order, title and orderID. toBundle writes the order as Parcelable or Serializable
 * depending on which interface ProductOrder implements, and fromBundle reads it back, requiring
 * all three keys to be present.
 */
package app.order.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.order.ProductOrder
import java.io.Serializable

data class OrderDetailsFragmentArgs(
    val order: ProductOrder?,
    val title: String?,
    val orderID: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the class, not on the value, so a null order is still stored under its
        // key and is later read back as null.
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
            result.putParcelable("order", order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
            result.putSerializable("order", order as Serializable?)
        } else {
            throw UnsupportedOperationException(
                ProductOrder::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putString("title", title)
        result.putString("orderID", orderID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            val __order: ProductOrder?
            val __title: String?
            bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
            if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductOrder::class.java)
                ) {
                    __order = bundle.get("order") as ProductOrder?
                } else {
                    throw UnsupportedOperationException(
                        ProductOrder::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            // The title key must exist, but its value may still be null.
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // orderID is stricter than the other two: the key must exist and its value must also
            // be non-null, since the property is a non-null String.
            if (!bundle.containsKey("orderID")) {
                throw IllegalArgumentException("Required argument \"orderID\" is missing and does not have an android:defaultValue")
            }
            val __orderID = bundle.getString("orderID")
                ?: throw IllegalArgumentException("Argument \"orderID\" is marked as non-null but was passed a null value.")
            return OrderDetailsFragmentArgs(__order, __title, __orderID)
        }
    }
}
