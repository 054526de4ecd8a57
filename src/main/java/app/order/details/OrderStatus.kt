/*
 * Maps an order status to the icon and the text shown for it.
 */
package app.order.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bravabex.domain.order.OrderStatus
import com.bravabex.live.R

/**
 * ISSUED, CANCELLED and PENDING each get their own icon; any other status falls through to the
 * failed icon, and getStatusTextRes below applies the same grouping to its text.
 */
@DrawableRes
fun OrderStatus.getStatusIconRes(): Int = when (this) {
    OrderStatus.ISSUED -> R.drawable.ic_status_issued
    OrderStatus.CANCELLED -> R.drawable.ic_status_cancelled
    OrderStatus.PENDING -> R.drawable.ic_status_pending
    else -> R.drawable.ic_status_failed
}

@StringRes
fun OrderStatus.getStatusTextRes(): Int = when (this) {
    OrderStatus.ISSUED -> R.string.status_order_paid
    OrderStatus.CANCELLED -> R.string.status_order_cancelled
    OrderStatus.PENDING -> R.string.status_order_pending
    else -> R.string.status_order_failed
}
