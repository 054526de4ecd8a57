/*
 * Converts the free-form support screen's navigation arguments to and from a Bundle. Unlike the
 * plate-change arguments, every argument is optional: fromBundle falls back to null,
 * ACTIVE_SESSION_ONSTREET and false when order, context or fromInvoice is missing, matching the
 * constructor defaults. Parcelable is checked before Serializable for both object arguments, in
 * both directions. context is non-null, so a present-but-null value is rejected rather than
 * defaulted.
 */
package app.subscription

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.support.SupportTopicType
import com.bravabex.domain.support.SupportTopicType.ACTIVE_SESSION_ONSTREET
import java.io.Serializable

data class FreeFormFragmentArgs(
    val order: ProductOrder? = null,
    val context: SupportTopicType = ACTIVE_SESSION_ONSTREET,
    val fromInvoice: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // When ProductOrder is neither Parcelable nor Serializable, no order key is written, and
        // fromBundle then produces a null order.
        if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java)) {
            result.putParcelable("order", this.order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
            result.putSerializable("order", this.order as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
            // context is non-nullable, so the cast here is to a non-null Parcelable.
            result.putParcelable("context", this.context as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
            result.putSerializable("context", this.context as Serializable)
        }
        result.putBoolean("fromInvoice", this.fromInvoice)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FreeFormFragmentArgs {
            // Set before any read so Parcelable or Serializable values resolve against this app's
            // classes.
            bundle.classLoader = FreeFormFragmentArgs::class.java.classLoader
            val __order : ProductOrder?
            if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                    __order = bundle.get("order") as ProductOrder?
                } else {
                    throw UnsupportedOperationException(ProductOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                        )
                }
            } else {
                __order = null
            }
            val __context : SupportTopicType?
            if (bundle.containsKey("context")) {
                if (Parcelable::class.java.isAssignableFrom(SupportTopicType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
                    __context = bundle.get("context") as SupportTopicType?
                } else {
                    throw UnsupportedOperationException(SupportTopicType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                        )
                }
                // Only a present key holding null reaches this check. For example, a bundle with
                // context mapped to null throws, while a bundle without a context key gets
                // ACTIVE_SESSION_ONSTREET below.
                if (__context == null) {
                    throw IllegalArgumentException(
                        "Argument \"context\" is marked as non-null but was passed a null value."
                        )
                }
            } else {
                __context = ACTIVE_SESSION_ONSTREET
            }
            val __fromInvoice : Boolean
            if (bundle.containsKey("fromInvoice")) {
                // getBoolean is read only after containsKey, so a missing key defaults to false
                // through the else branch.
                __fromInvoice = bundle.getBoolean("fromInvoice")
            } else {
                __fromInvoice = false
            }
            return FreeFormFragmentArgs(__order, __context, __fromInvoice)
        }
    }
}
