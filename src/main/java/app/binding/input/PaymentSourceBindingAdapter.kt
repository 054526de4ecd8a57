/*
 * Connects a PaymentMethodTypeSelector to two-way data binding. The bound source is pushed into
 * the selector, and the selector's change callback tells binding to read the value back through
 * getSelectedSource.
 */
package app.binding.input

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.bravabex.ui.view.PaymentMethodTypeSelector
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.account.card.PaymentMode

/** Two-way binding of the payment source picked in a PaymentMethodTypeSelector. */
object PaymentSourceBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["paymentSource", "paymentModes", "paymentSourceAttrChanged"], requireAll = false)
    fun bindPaymentSourceSelector(
        selector: PaymentMethodTypeSelector,
        source: UserPaymentSource?,
        modes: List<PaymentMode>?,
        listener: InverseBindingListener?,
    ) {
        // Null modes keep the modes the selector already has.
        if (modes != null) selector.availablePaymentMode = modes
        // Always written, so a null source is pushed as null.
        selector.selection = source
        // Replaced on every bind; with no listener the callback still exists but does nothing.
        selector.onChange = { listener?.onChange() }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "paymentSource")
    fun getSelectedSource(selector: PaymentMethodTypeSelector): UserPaymentSource? = selector.selection
}
