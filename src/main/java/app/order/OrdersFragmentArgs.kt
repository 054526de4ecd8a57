/*
 * Carries the orders screen's navigation arguments, a force-reload flag and the page to preselect.
 * It converts them to and from an Android Bundle under the keys force_reload and preselected_page.
 * toBundle and fromBundle must agree on those keys and on how OrderPage is stored. equals and
 * hashCode both use the two fields.
 */
package app.order

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.bravabex.ui.order.listing.OrderPage
import java.io.Serializable

class OrdersFragmentArgs(
    val forceReload: Boolean = false,
    val preselectedPage: OrderPage = OrderPage.PURCHASES
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("force_reload", this.forceReload)
        // OrderPage is stored as a Parcelable if it implements that, or else as a Serializable. If
        // it implements neither, the key is left out and fromBundle falls back to PURCHASES.
        if (Parcelable::class.java.isAssignableFrom(OrderPage::class.java)) {
            result.putParcelable("preselected_page", this.preselectedPage as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OrderPage::class.java)) {
            result.putSerializable("preselected_page", this.preselectedPage as Serializable)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrdersFragmentArgs {
            // Setting the bundle's class loader to this class's loader lets a stored Parcelable or
            // Serializable OrderPage be resolved when it is read.
            bundle.classLoader = OrdersFragmentArgs::class.java.classLoader
            var forceReload = false
            if (bundle.containsKey("force_reload")) {
                forceReload = bundle.getBoolean("force_reload")
            }

            val preselectedPage: OrderPage?
            if (bundle.containsKey("preselected_page")) {
                if (Parcelable::class.java.isAssignableFrom(OrderPage::class.java) || Serializable::class.java.isAssignableFrom(
                        OrderPage::class.java
                    )
                ) {
                    preselectedPage = bundle.get("preselected_page") as OrderPage?
                } else {
                    throw UnsupportedOperationException(
                        OrderPage::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key that holds null is rejected, while a missing key defaults to
                // PURCHASES.
                if (preselectedPage == null) {
                    throw IllegalArgumentException(
                        "Argument \"preselected_page\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                preselectedPage = OrderPage.PURCHASES
            }

            return OrdersFragmentArgs(forceReload, preselectedPage)
        }
    }

    override fun equals(other: Any?): Boolean {
        if ((this === other)) return true
        if ((other !is OrdersFragmentArgs)) return false

        if (this.forceReload != other.forceReload) return false
        if (this.preselectedPage != other.preselectedPage) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (forceReload) 1 else 0
        // With forceReload true this is 31 * 1 plus the page hash, and with false it is just the
        // page hash, so it matches the two fields that equals compares.
        result = 31 * result + preselectedPage.hashCode()
        return result
    }

    override fun toString(): String {
        return "AllOrdersFragmentArgs(forceReload=" + this.forceReload + ", preselectedPage=" + this.preselectedPage + ")"
    }
}
