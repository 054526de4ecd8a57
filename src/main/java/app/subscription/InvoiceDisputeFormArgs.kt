/*
 * Reads the dispute forms' navigation argument from a Bundle and throws when the order is absent.
 */
package app.subscription

import android.os.Bundle
import androidx.navigation.NavArgs
import com.bravabex.domain.order.ProductOrder

/**
 * Arguments of both invoice dispute forms (owner and operator): the disputed order, required.
 */
data class InvoiceDisputeFormArgs(val productOrder: ProductOrder) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InvoiceDisputeFormArgs {
            // The class loader is set before getParcelable so that a ProductOrder can be
            // unparcelled.
            bundle.classLoader = InvoiceDisputeFormArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            val order = bundle.getParcelable<ProductOrder>("order")
                ?: throw IllegalArgumentException("Required argument \"order\" is missing or null")
            // At this point the order is never null.
            return InvoiceDisputeFormArgs(order)
        }
    }
}
