/*
 * Adapts an ActivePayment into a data-binding list item. At construction it fixes the payment's
 * type, display name, card flag, expiry state and formatted expiry. It forwards invokeOnChange to
 * the supplied callback.
 */
package ui.payment

import androidx.annotation.LayoutRes
import com.bravabex.domain.account.card.PaymentSourceType
import com.bravabex.domain.order.ActivePayment
import com.bravabex.domain.order.ActivePaymentCard
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter

class ActivePaymentItem(
    activePayment: ActivePayment,
    private val onChangeMethod: () -> Unit,
    @LayoutRes override val dropDownLayoutRes: Int = R.layout.view_order_active_payment_method,
    override val dropDownBRId: Int = 11
) : DiffItem {

    val paymentSourceType: PaymentSourceType = activePayment.type
    val displayName = activePayment.obfuscatedNumber
    val isCard = activePayment is ActivePaymentCard
    /**
     * A card counts as expired only once its expiry month is before the current month, so it stays
     * valid through that month.
     */
    val isExpired = activePayment is ActivePaymentCard && activePayment.expiration < YearMonth.now()
    /**
     * Non-card payments get an empty string rather than null.
     */
    val expiration = if (activePayment is ActivePaymentCard) {
        activePayment.expiration.format(expirationFormatter)
    } else {
        ""
    }

    fun invokeOnChange() {
        onChangeMethod.invoke()
    }

    companion object {
        private val expirationFormatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("MM/yyyy")
    }
}
