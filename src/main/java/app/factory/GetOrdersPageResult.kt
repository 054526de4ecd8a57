package app.factory

import com.bravabex.domain.order.ProductOrder
import paging.Page

/**
 * Result of loading a page of orders.
 *
 * When the page was built from offline orders, [onlineException] holds the error of the online request.
 */
data class GetOrdersPageResult(
    val page: Page<ProductOrder>,
    val onlineException: Throwable?,
)
