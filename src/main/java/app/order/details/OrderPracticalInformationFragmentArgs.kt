/*
 * Carries the single required order argument of a navigation destination, writing it into a Bundle
 * and reading it back. Both directions use the same "order" key and try Parcelable before
 * Serializable, so a bundle written by toBundle is read with the matching branch in fromBundle.
 */
package app.order.details

import android.os.Bundle
import android.os.Parcelable
import com.bravabex.domain.order.OrderAsset
import java.io.Serializable
import androidx.navigation.NavArgs

data class OrderPracticalInformationFragmentArgs(
    val order: OrderAsset
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the instance, so every call takes the same
        // branch; an OrderAsset that is neither type makes both directions throw.
        if (Parcelable::class.java.isAssignableFrom(OrderAsset::class.java)) {
            result.putParcelable("order", this.order as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderAsset::class.java)) {
            result.putSerializable("order", this.order as Serializable)
        } else {
            throw UnsupportedOperationException(OrderAsset::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderPracticalInformationFragmentArgs {
            // The class loader is set before reading so that a Parcelable value can be rebuilt
            // from the bundle.
            bundle.classLoader = OrderPracticalInformationFragmentArgs::class.java.classLoader
            val __order : OrderAsset?
            if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(OrderAsset::class.java) ||
                        Serializable::class.java.isAssignableFrom(OrderAsset::class.java)) {
                    // A key that is present but holds null is rejected here, apart from a missing
                    // key, which is rejected below.
                    __order = bundle.get("order") as OrderAsset?
                    if (__order == null) {
                        throw IllegalArgumentException(
                                "Argument \"order\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(OrderAsset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException(
                        "Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            return OrderPracticalInformationFragmentArgs(__order)
        }
    }
}
