/*
 * A purchase failure with no known reason; its cause is a RuntimeException whose message embeds
 * the given OrderStatus.
 */
package com.bravabex.domain.booking

import com.bravabex.domain.order.OrderStatus

class PurchasedFailedWithUnknownReasonException(
    status: OrderStatus,
) : PurchaseFailedException(
    "Purchase failed with unknown reason",
    RuntimeException("Status was $status...")
)
