/*
 * Loads purchase pages for a paged list, maps each ProductOrder into a clickable item, and turns
 * each loaded page into a banner, a full-page state or nothing. providePage clears both states on
 * subscribe, records the outcome in updateState and maps the page. reloadData asks for a new load
 * by emitting on pageSubject, from retry actions and whenever the use case reports a finished
 * sync. Clicks and the empty-state booking action go to the listener set by the fragment.
 */
package com.bravabex.ui.order.listing

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import com.bravabex.domain.order.ProductOrder
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.order.OrderItem2 as OrderItem
import ui.commons.InfoActionItem
import ui.commons.TextArgsItem
import rx.DisposableUtils
import errors.ErrorMapper
import ui.format.PriceFormat
import paging.Page
import paging.PageMapper
import rx.EventSubject
import schedulers.SchedulerProvider
import app.factory.GetOrdersPageResult as OrdersPageResult
import app.factory.OrdersUseCase

class ListOrdersViewModel constructor(
  private val getOrderPagesUseCase: OrdersUseCase,
  private val priceFormatter: PriceFormat,
) : BaseViewModel(), LifecycleObserver {

  val pageSubject: EventSubject<Unit> = EventSubject()
  val pageState: ObservableField<InfoActionItem> = ObservableField()
  val errorBanner: ObservableField<TextArgsItem> = ObservableField()
  val loading: ObservableBoolean = ObservableBoolean(false)

  private var listener: Listener? = null

  /**
   * This chain never sets loading. It only clears it when the load ends, and startRefresh is what
   * sets it.
   */
  fun providePage(
    page: Int,
    elementsPerPage: Int
  ) = getOrderPagesUseCase.loadOrdersPage(
      page = page,
      pageSize = elementsPerPage,
    )
      .subscribeOn(SchedulerProvider.io())
      .observeOn(SchedulerProvider.main())
      .doOnSubscribe {
        errorBanner.set(null)
        pageState.set(null)
      }
      .doFinally { loading.set(false) }
      .doOnSuccess(this::updateState)
      .map { this.mapItems(it.page) }

  private fun updateState(result: OrdersPageResult) {

    val hasItems = !result.page.isEmpty()

    val e = result.onlineException

    // An online error with items keeps the list and adds a retry banner. The same error with no
    // items replaces the list with an error state.
    if (hasItems && e != null) {

      errorBanner.set(
        TextArgsItem(
          textRes = ErrorMapper.textRes(e),
          action = ActionViewModel(R.string.common_retry, this::reloadData),
          length = -2
        )
      )

    } else if (!hasItems && e != null) {

      pageState.set(
        InfoActionItem(
          imageRes = ErrorMapper.imageRes(e),
          titleRes = ErrorMapper.textRes(e),
          actions = listOf(ActionViewModel(R.string.common_retry, this::reloadData))
        )
      )

    } else if (!hasItems && result.page.pageNumber == 0) {

      // The empty state appears only for an empty first page with no error. An empty later page,
      // such as pageNumber 3, sets nothing, so both states stay null from subscribe.
      pageState.set(
        InfoActionItem(
          imageRes = R.drawable.empty_state_purchase,
          titleRes = R.string.order_no_purchases,
          actions = listOf(
            ActionViewModel(
              R.string.book_park,
              this::gotoBooking,
              type = ActionViewModel.Type.PRIMARY
            )
          )

        )
      )
    }
  }

  private fun reloadData() {
    // Clearing pageState first removes a shown error or empty state before the next load is
    // requested.
    pageState.set(null)
    pageSubject.onNext(Unit)
  }

  fun startRefresh() {
    loading.set(true)
    reloadData()
  }

  private fun gotoBooking() {
    listener?.onBookingRequested()
  }

  private fun onOrderClicked(order: ProductOrder) {
    listener?.onOrderSelected(order)
  }

  private fun mapItems(productPurchasePage: Page<ProductOrder>): Page<OrderItem> {
    return PageMapper.map(productPurchasePage) { toItem(it) }
  }

  private fun toItem(productPurchase: ProductOrder): OrderItem {
    return OrderItem(productPurchase, priceFormatter, this::onOrderClicked)
  }

  /**
   * Runs when the owning fragment registers this as an observer and reaches ON_CREATE. Every sync
   * completion then triggers a reload, and the subscription is kept in compositeDisposable.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun observeChanges() {
    DisposableUtils.add(
      compositeDisposable(),
      getOrderPagesUseCase.observeSyncCompletion()
        .subscribeOn(SchedulerProvider.io())
        .subscribe { reloadData() },
    )
  }

  fun setListener(listener: Listener?) {
    this.listener = listener
  }

  interface Listener {
    fun onOrderSelected(order: ProductOrder)
    fun onBookingRequested()
  }
}
