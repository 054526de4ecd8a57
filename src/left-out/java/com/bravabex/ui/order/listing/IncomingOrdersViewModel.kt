/*
 * Holds an order screen's list, full-screen state, loading flag and retry banner in bindable
 * observable fields, and recomputes all of them whenever the incoming-orders stream or the
 * sync-status stream emits. onCreate subscribes to both streams on the io scheduler, pairs their
 * latest values and hands them to updateOrders on the ui scheduler. updateOrders rebuilds the list
 * wholesale, then picks state, loading and banner by whether the list is empty and by the sync
 * status. Navigation leaves through an optional listener, so taps do nothing until a host sets
 * one.
 */
package com.bravabex.ui.order.listing

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.order.OrderSyncStatus
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import com.bravabex.ui.util.recycler.RecyclerSection
import app.ui.base.BaseViewModel
import errors.errorMessage
import formatter.PriceFormatter
import items.ListItem
import orderitem.OrderItem
import state.BannerModel
import state.StateAction
import state.StateModel
import schedulers.SchedulerProvider as Schedulers
import usecase.IncomingOrdersUseCase
import org.threeten.bp.Clock
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.plusAssign

class IncomingOrdersViewModel(
    private val useCase: IncomingOrdersUseCase,
    private val clock: Clock,
    private val priceFormatter: PriceFormatter,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    /**
     * Cleared and refilled on every emission, so bound adapters see one clear followed by one bulk
     * add rather than item-level changes.
     */
    private val orders = ObservableArrayList<ListItem>()
    private val state = ObservableField<StateModel>()
    private val loading = ObservableBoolean(false)
    private val banner = ObservableField<BannerModel>()

    /**
     * Produces the full month name then a four-digit year in the default locale; buildItems
     * upper-cases the result.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

    /**
     * combineLatest emits nothing until both streams have emitted once, then re-emits the latest
     * pair whenever either changes; only the first element of the status value is read.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        disposables += Observables
            .combineLatest(
                useCase.observeIncomingOrders().subscribeOn(Schedulers.io),
                useCase.syncStatus
                    .subscribeOn(Schedulers.io)
            )
            .observeOn(Schedulers.ui)
            .subscribe(
                { (order, status) -> updateOrders(order, status.first) },
                ::onError
            )
    }

    /**
     * An error ends the combined subscription, so the retry action calls onCreate to subscribe
     * again; the loading flag and banner are left as they were.
     */
    private fun onError(error: Throwable) {
        state.set(
            StateModel(
                message = errorMessage(error),
                actions = listOf(
                    StateAction(text = R.string.common_retry, onClick = { onCreate() })
                ),
                dropDownLayoutRes = R.layout.commons_error_state
            )
        )
    }

    private fun updateOrders(
        orderList: List<ProductOrder>,
        status: OrderSyncStatus
    ) {
        orders.clear()
        orders.addAll(orderList.toListItems())

        // With no orders, the sync status alone decides the full-screen state, and the banner is
        // not touched.
        if (orderList.isEmpty()) {
            when (status) {
                OrderSyncStatus.SYNCED -> {
                    loading.set(false)
                    state.set(
                        StateModel(
                            message = R.string.order_active_empty,
                            image = R.drawable.empty_state_purchase,
                            actions = listOf(
                                StateAction(text = R.string.book_park,
                                    onClick = { gotoBooking() }, buttonLayout = R.layout.commons_action_primary)
                            )
                        )
                    )
                }
                // While a sync is pending or running, the spinner shows and the state is cleared,
                // so the empty message cannot appear before results arrive.
                OrderSyncStatus.NEEDS_REFRESH,
                OrderSyncStatus.SYNC_IN_PROGRESS -> {
                    loading.set(true)
                    state.set(null)
                }
                OrderSyncStatus.FAILED -> {
                    loading.set(false)
                    state.set(
                        StateModel(
                            message = R.string.order_sync_error,
                            image = R.drawable.img_warning_strong,
                            actions = listOf(
                                StateAction(text = R.string.common_retry,
                                    onClick = { forceReload() },
                                    buttonLayout = R.layout.commons_action_primary)
                            )
                        )
                    )
                }
            }
        } else {
            // A non-empty list always hides the full-screen state, so a failed sync is reported
            // through the banner instead.
            state.set(null)

            when (status) {
                OrderSyncStatus.SYNCED -> {
                    loading.set(false)
                    // The banner is cleared only on SYNCED, so a failure banner stays visible
                    // through a later in-progress sync.
                    banner.set(null)
                }
                OrderSyncStatus.NEEDS_REFRESH,
                OrderSyncStatus.SYNC_IN_PROGRESS -> {
                    loading.set(true)
                }
                OrderSyncStatus.FAILED -> {
                    loading.set(false)
                    banner.set(
                        BannerModel(
                            message = R.string.order_sync_error,
                            actionCta = StateAction(
                                text = R.string.common_retry,
                                onClick = { forceReload() },
                                buttonLayout = R.layout.commons_action_primary
                            ),
                            duration = -2
                        )
                    )
                }
            }
        }
    }

    /**
     * Every item gets the same formatter and resource provider, and its selection callback is
     * routed to the listener.
     */
    private fun List<ProductOrder>.toListItems(): List<ListItem> =
        map { order ->
            OrderItem(
                order = order,
                priceFormatter = priceFormatter,
                resourceProvider = resourceProvider,
                onOrderSelected = {
                    onOrderSelected(it)
                },
            )
        }

    /**
     * Returns one section decorator whose lambda receives the previous and current items and
     * returns header text, or null for no header.
     */
    fun buildItems(context: Context) = listOf(
        // Month header above the first order and wherever the month changes
        RecyclerSection(context) { previous, current ->
            val previousOrder = previous as? OrderItem
            val currentOrder = current as? OrderItem
            // Only monthValue is compared: previous month 3 and current month 4 yield a header
            // from the current date, while two adjacent orders both in month 3 yield null even if
            // their years differ.
            val headerTime = when {
                // Items that are not OrderItem never get a header.
                currentOrder == null -> null
                previousOrder == null -> currentOrder.order.date
                previousOrder.order.date.monthValue != currentOrder.order.date.monthValue -> currentOrder.order.date
                else -> null
            }
            // Upper-casing with Locale.ROOT keeps the result the same regardless of the device
            // locale.
            headerTime?.let { monthFormatter.format(it).toUpperCase(Locale.ROOT) }
        }
    )

    private fun gotoBooking() {
        listener?.gotoBooking()
    }

    private fun onOrderSelected(order: ProductOrder) {
        listener?.openOrder(order)
    }

    /**
     * Returns nothing; fresh orders and status arrive through the streams subscribed in onCreate.
     */
    fun forceReload() {
        useCase.forceReload()
    }

    fun state(): ObservableField<StateModel> = state
    fun orders(): ObservableArrayList<ListItem> = orders
    fun banner(): ObservableField<BannerModel> = banner

    /**
     * While null, the booking action and order taps are silently ignored.
     */
    private var listener: OrderListener? = null
    fun setListener(listener: OrderListener?) {
        this.listener = listener
    }

    interface OrderListener {
        fun gotoBooking()
        fun openOrder(order: ProductOrder)
    }

    fun loading(): ObservableBoolean = loading
}
