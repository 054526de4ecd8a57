/*
 * Plain value holder for one stored order: its id, start and end in epoch seconds, type, status
 * and a JSON payload string.
 */
package com.bravabex.data.order.dao

import com.bravabex.domain.order.OrderStatus
import com.bravabex.domain.order.ProductType

data class DBOrder(
    val orderId: String,
    val startEpochSeconds: Long,
    val endEpochSecond: Long,
    val type: ProductType,
    val status: OrderStatus,
    val wsDataJson: String
)
