/*
 * Carries the order and support topic for the invoice topics list screen and converts them to and
 * from a Bundle under the keys order and context. fromBundle works like the article screen's
 * arguments but reads only these two keys.
 */
package app.invoice.support

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.domain.order.ProductOrder
import com.bravabex.domain.support.SupportTopicType
import java.io.Serializable

data class InvoiceTopicsListFragmentArgs(
    val order: ProductOrder,
    val context: SupportTopicType
) : NavArgs {
    /**
     * putParcelable and putSerializable need ProductOrder to be Parcelable and SupportTopicType to
     * be Serializable at compile time, so a bundle from here always passes the type checks in
     * fromBundle.
     */
    fun toBundle() = Bundle().apply {
        putParcelable("order", order)
        putSerializable("context", context)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceTopicsListFragmentArgs {
            // This must come before the reads below so a parcelled order can be rebuilt with this
            // app's classes.
            bundle.classLoader = InvoiceTopicsListFragmentArgs::class.java.classLoader
            val __order : ProductOrder?
            if (bundle.containsKey("order")) {
                // This check is made on the declared class, so it gives the same result on every
                // call whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(ProductOrder::class.java) ||
                    Serializable::class.java.isAssignableFrom(ProductOrder::class.java)) {
                    __order = bundle.get("order") as ProductOrder?
                } else {
                    throw UnsupportedOperationException(ProductOrder::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__order == null) {
                    throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            val __context : SupportTopicType?
            if (bundle.containsKey("context")) {
                if (Parcelable::class.java.isAssignableFrom(SupportTopicType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SupportTopicType::class.java)) {
                    __context = bundle.get("context") as SupportTopicType?
                } else {
                    throw UnsupportedOperationException(SupportTopicType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A context key that is present but null is rejected here, apart from the
                // missing-key case.
                if (__context == null) {
                    throw IllegalArgumentException("Argument \"context\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"context\" is missing and does not have an android:defaultValue")
            }
            // Both values were checked non-null above, so they pass to the constructor without
            // further checks.
            return InvoiceTopicsListFragmentArgs(__order, __context)
        }
    }
}
