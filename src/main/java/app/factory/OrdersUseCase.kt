/*
 * Loads pages of orders and always asks for online data first. If the online request fails, the
 * first page is rebuilt from the offline incoming orders with the error attached, and later pages
 * pass the error on.
 */
package app.factory

import com.bravabex.data.order.OrderRepository
import com.bravabex.domain.order.OrderSyncStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import paging.Page

/**
 * Use case for handling business logic related to orders.
 */
class OrdersUseCase(private val repository: OrderRepository) {
    fun loadOrdersPage(page: Int, pageSize: Int): Single<GetOrdersPageResult> {
        return repository.getUserOrders(page, pageSize, forceOnline = true)
            .map { result ->
                GetOrdersPageResult(
                    page = result,
                    onlineException = null,
                )
            }
            .onErrorResumeNext { error ->
                // Only the first page falls back to the locally stored incoming orders
                if (page == 0) {
                    // The offline list becomes page zero with one total page, so a pager sees no
                    // further pages; for example, 7 offline orders give totalElements 7.
                    repository.getOfflineIncomingOrders()
                        .map { offlineOrders ->
                            GetOrdersPageResult(
                                page = Page.of(
                                    items = offlineOrders,
                                    page = 0,
                                    totalPages = 1,
                                    totalElements = offlineOrders.size,
                                ),
                                onlineException = error,
                            )
                        }
                } else {
                    Single.error(error)
                }
            }
    }

    /**
     * Reads only the first status emitted and then completes. It emits Unit once if that status is
     * NEEDS_REFRESH and otherwise completes with no item.
     */
    fun observeSyncCompletion(): Observable<Unit> =
        repository.observeSyncStatus()
            .take(1)
            .filter { (syncStatus, _) -> syncStatus == OrderSyncStatus.NEEDS_REFRESH }
            .map { } // Emits Unit as the refresh signal
}
