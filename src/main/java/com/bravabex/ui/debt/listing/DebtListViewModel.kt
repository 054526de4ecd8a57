/*
 * Loads the user's unpaid debts whenever the observed lifecycle resumes and exposes the result
 * through observable fields for data binding. The fetch runs on the io scheduler and results
 * arrive on the main scheduler, where onList fills debts with one item view model per debt or
 * onError puts a reload panel in uiState. Each item's click goes through selectDebt, which tracks
 * the event and forwards the debt to whatever listener the host has set.
 */
package com.bravabex.ui.debt.listing

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.debt.DebtItemViewModel
import billing.debt.GetUnpaidDebtsUseCase
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.debt.UnpaidDebt
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import io.reactivex.rxjava3.kotlin.addTo
import schedulers.SchedulerProvider
import ui.commons.InfoActionItem
import ui.format.PriceFormat
import app.ui.base.BaseViewModel

class DebtListViewModel(
    private val showRecentInvoices: Boolean,
    private val getUserDebtUseCase: GetUnpaidDebtsUseCase,
    private val priceFormatter: PriceFormat,
    private val resourceProvider: ResourceProvider,
    private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {
  /**
   * Null while no host is resumed, so selections then reach nobody.
   */
  private var listener: SelectionListener? = null

  val debts = ObservableField<List<DebtItemViewModel>>(emptyList())
  /**
   * Null means no info panel; a value replaces the list with a message, image and optional
   * actions.
   */
  val uiState = ObservableField<InfoActionItem?>()

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  fun onResume() {
    val disposable = getUserDebtUseCase.getUserDebts(showRecentInvoices)
        .subscribeOn(SchedulerProvider.io())
        .doOnSubscribe {
          // Clearing both fields on subscribe hides the last list or panel while a reload is in
          // flight.
          uiState.set(null)
          debts.set(emptyList())
        }
        .observeOn(SchedulerProvider.main())
        .subscribe(this::onList,
            this::onError)

    disposable.addTo(disposables())
  }

  private fun onError(throwable: Throwable) {
    uiState.set(InfoActionItem(
        titleRes = ErrorMapper.errorTitle(throwable),
        imageRes = ErrorMapper.errorImage(throwable),
        actions = listOf(ActionViewModel(R.string.debt_reload, { onResume() }))
    ))
  }

  private fun onList(unpaidDebts: List<UnpaidDebt>) {
    // The count is tracked before branching, so empty results are recorded too, with zero items.
    analytics.track(SegmentEvents.DEBT_FETCH, EventProperties.itemCountProperties(unpaidDebts.size))
    // An empty result shows the wallet panel and leaves debts empty; for example three debts give
    // three item view models, each clicking back into selectDebt.
    when (unpaidDebts.size) {
      0 -> uiState.set(InfoActionItem(
          titleRes = R.string.debt_payment_success_without_other_debt,
          imageRes = R.drawable.ic_green_wallet
      ))
      1 -> debts.set(unpaidDebts.map { debt ->
        DebtItemViewModel(
            unpaidDebt = debt,
            priceFormatter = priceFormatter,
            resourceProvider = resourceProvider,
            onClick = this::selectDebt
        )
      })
      else -> debts.set(unpaidDebts.map { debt ->
        DebtItemViewModel(
            unpaidDebt = debt,
            priceFormatter = priceFormatter,
            resourceProvider = resourceProvider,
            onClick = this::selectDebt
        )
      })
    }
  }

  fun createLayoutManager(context: Context): LinearLayoutManager {
    return LinearLayoutManager(context, RecyclerView.VERTICAL, false)
  }

  fun setListener(listener: SelectionListener?) {
    this.listener = listener
  }

  private fun selectDebt(debt: UnpaidDebt) {
    analytics.track(SegmentEvents.DEBT_SELECTED)
    // The event is tracked even when no listener is set.
    listener?.onDebtSelected(debt)
  }

  interface SelectionListener {
    fun onDebtSelected(debt: UnpaidDebt)
  }
}
