/*
 * Maps an order status to a color resource id: issued, pending and cancelled get their own colors,
 * and any other status gets the error color.
 */
package app.order2

import androidx.annotation.ColorRes
import com.bravabex.domain.order.OrderStatus
import com.bravabex.live.R

@ColorRes
fun OrderStatus.colorForStatus(): Int {
    return when (this) {
        OrderStatus.ISSUED -> R.color.semantic_state_valid
        OrderStatus.PENDING -> R.color.charter_neutral_500
        OrderStatus.CANCELLED -> R.color.semantic_state_warning
        else -> R.color.semantic_state_error
    }
}
