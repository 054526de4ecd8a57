/*
 * Supplies the pages of past orders to a paged list, turning each order into a clickable list item
 * and setting error and empty states from each result. Reloads are signalled by notifying the
 * state field rather than by fetching directly, so whatever observes state must request pages
 * again. From ON_CREATE, changes reported by the use case trigger that signal. The Navigator, set
 * from outside, receives order and booking clicks.
 */
package com.bravabex.ui.order.listing

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import com.bravabex.ui.util.recycler.HeaderItem
import errors.ErrorMapper
import io.reactivex.rxjava3.kotlin.plusAssign
import items.ListItem
import org.threeten.bp.format.DateTimeFormatter
import orders.OrderItem
import paging.Page
import paging.map
import pricing.PriceFormatter
import schedulers.SchedulerProvider
import uistate.ActionButton
import uistate.EmptyState
import uistate.ErrorState
import usecase.GetOrderPagesUseCase
import app.ui.base.BaseViewModel

class PastOrdersViewModel(
    private val getOrderPagesUseCase: GetOrderPagesUseCase,
    private val priceFormatter: PriceFormatter,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    var navigator: Navigator? = null
    val state = ObservableField(Unit)
    /**
     * Shown before any page arrives, but cleared when each page request is subscribed.
     */
    val emptyState = ObservableField<EmptyState>(EmptyState(R.string.booking_no_reservation))
    val errorState = ObservableField<ErrorState>()
    val loading = ObservableBoolean(false)

    /**
     * Gives the full month name and four-digit year, which buildHeaders then upper-cases.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy")

    private fun createItem(order: ProductOrder): ListItem =
        OrderItem(order, priceFormatter, resourceProvider, ::onOrderClicked)

    interface Navigator {
        fun openOrder(order: ProductOrder)
        fun openBooking()
    }

    fun refresh() {
        loading.set(true)
        reloadData()
    }

    // A month header is shown above the first order and wherever the month changes between two orders
    fun buildHeaders(context: Context): List<HeaderItem> = listOf(
        HeaderItem(context) { oldItem, nextItem ->
            val oldOrderItem = oldItem as? OrderItem
            val nextOrderItem = nextItem as? OrderItem
            // A null result means no header; when the previous item is missing or is not an
            // OrderItem, the next order always gets one.
            when {
                nextOrderItem == null -> null
                oldOrderItem == null -> nextOrderItem.order.dateTime
                oldOrderItem.order.dateTime.month != nextOrderItem.order.dateTime.month -> nextOrderItem.order.dateTime
                else -> null
            }?.run { monthFormatter.format(this).toUpperCase() }
        }
    )

    fun providePage(page: Int, elementsPerPage: Int) = getOrderPagesUseCase.execute(page, elementsPerPage)
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .doOnSubscribe {
            // Clearing both before each fetch keeps an earlier page's error or empty view from
            // showing during the new load.
            errorState.set(null)
            emptyState.set(null)
        }
        .doOnSuccess {
            // Failures arrive as a page with its error set rather than as an Rx error, so this
            // branch handles them, and the page is still mapped and emitted afterwards.
            loading.set(false)
            if (it.error != null) {
                errorState.set(
                    ErrorState(
                        errorDetailsMessageId = ErrorMapper.messageId(it.error),
                        retryButton = ActionButton(R.string.common_retry, ::reloadData),
                        duration = -2
                    )
                )
            }
            if (it.page.isEmpty()) {
                emptyState.set(
                    EmptyState(
                        messageId = R.string.order_no_past,
                        imageId = R.drawable.empty_state_purchase,
                        buttons = listOf(
                            ActionButton(
                                R.string.book_park,
                                ::gotoBooking,
                                R.layout.commons_action_primary
                            )
                        )
                    )
                )
            }
        }.map { it.page.mapToUi() }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun observeChanges() {
        // The subscription lives in disposables, and reloadData runs on the io scheduler here, so
        // notifyChange fires off the UI thread.
        disposables += getOrderPagesUseCase.observeChanges()
            .observeOn(SchedulerProvider.io())
            .subscribe { reloadData() }
    }

    private fun gotoBooking() {
        navigator?.openBooking()
    }

    private fun onOrderClicked(order: ProductOrder) {
        navigator?.openOrder(order)
    }

    private fun reloadData() {
        state.notifyChange()
    }

    /**
     * Each order becomes an OrderItem whose click goes to onOrderClicked, which does nothing while
     * navigator is null.
     */
    private fun Page<ProductOrder>.mapToUi() = map(::createItem)
}
