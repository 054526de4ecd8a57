/*
 * Keeps one composable lambda that draws an OrderItem2 as a full-width OrderSummary. getComposable
 * hands back that same instance on each call, for use as list row content.
 */
package app.order

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravabex.ui.compose.order.OrderSummary
import com.bravabex.ui.order.OrderItem2

object ListOrdersComposables {
    fun getComposable() =
        orderSummaryItem

    private val orderSummaryItem: @Composable (OrderItem2) -> Unit = { item ->
        OrderSummary(
            modifier = Modifier.fillMaxWidth(),
            item
        )
    }
}
