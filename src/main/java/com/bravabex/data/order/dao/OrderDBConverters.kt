/*
 * Converts order status and product type to their enum names and back; reading logs an
 * unrecognized name and falls back instead of throwing.
 */
package com.bravabex.data.order.dao

import com.bravabex.domain.order.OrderStatus
import com.bravabex.domain.order.ProductType
import logging.Logger

class OrderDBConverters {
    fun toDB(productType: ProductType?): String? {
        return productType?.name
    }

    /**
     * An unrecognized name such as "FOO" is logged and yields UNKNOWN.
     */
    fun toOrderStatus(value: String): OrderStatus {
        return try {
            OrderStatus.valueOf(value)
        } catch (exception: Exception) {
            Logger.log(exception)
            OrderStatus.UNKNOWN
        }

    }

    /**
     * Null stays null, but an unrecognized name becomes ON_DEMAND rather than null.
     */
    fun toProductType(value: String?): ProductType? {
        return value?.let {
            try {
                ProductType.valueOf(it)
            } catch (exception: Exception) {
                Logger.log(exception)
                ProductType.ON_DEMAND
            }
        }
    }

    fun toDB(orderStatus: OrderStatus): String {
        return orderStatus.name
    }
}
