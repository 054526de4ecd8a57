package app.factory

import com.bravabex.data.order.OrderRepository
import com.bravabex.domain.order.OrderSyncStatus
import com.bravabex.domain.order.ProductType
import io.reactivex.rxjava3.core.Observable
import java.util.EnumSet
import org.threeten.bp.Instant

/**
 * Manager for order synchronization operations.
 * Handles sync triggering and status observation for order data.
 */
class OrderSyncManager(
    private val repository: OrderRepository
) {
    // Order types supported by order sync manager.
    private val supportedTypes = EnumSet.of(
        ProductType.SUBSCRIPTION,
        ProductType.BOOKING,
        ProductType.SPECIAL_OFFER,
        ProductType.BIKE_SUBSCRIPTION,
        ProductType.MOTO_SUBSCRIPTION,
    )
    /**
     * Lazily created stream of order sync status.
     */
    private val syncStatus: Observable<Pair<OrderSyncStatus, Instant>> by lazy {
        // Built on first access, so the repository stream is obtained once per manager and reused
        // afterwards.
        repository.observeSyncStatus()
    }

    /**
     * Triggers order synchronization.
     */
    fun requestSync() {
        // Always marks the request as manual.
        repository.requestSync(force = true)
    }
}
