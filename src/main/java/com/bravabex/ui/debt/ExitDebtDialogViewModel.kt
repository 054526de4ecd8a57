package com.bravabex.ui.debt

import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import billing.debt.HasUnpaidDebtsUseCase

/**
 * Asks whether the user still has unpaid debts and then either shows the exit warning dialog or
 * asks the listener to dismiss.
 */
class ExitDebtDialogViewModel(
  private val analytics: Analytics,
  private val hasUserHasDebtUseCase: HasUnpaidDebtsUseCase,
) : BaseViewModel(), LifecycleObserver {

  val dialogState = ObservableField<InfoActionItem>()

  var listener: Listener? = null

  /**
   * The dismiss flag is passed through to the listener as its shouldExit value.
   */
  private fun notifyCancelled(dismiss: Boolean) {
    analytics.segment(Analytics.SegmentEvents.DEBT_PAY_LATER_CANCEL)
    listener?.onDismissRequested(dismiss)
  }

  /**
   * This runs only when the owner registers this object as a lifecycle observer; otherwise the
   * debt check never starts and the dialog stays empty.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  fun onCreate() {
    // The subscription is held in compositeDisposable, so clearing the view model drops a result
    // that is still pending.
    compositeDisposable += hasUserHasDebtUseCase()
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .subscribe(
            this::onSuccess,
            this::onError
        )
  }

  /**
   * A failed check shows the same warning as a positive one; Close passes true, so the user can
   * still exit.
   */
  fun onError(t: Throwable) {
    dialogState.set(
        InfoActionItem(
            null,
            imageRes = R.drawable.img_warning_strong,
            infoRes = R.string.debt_info_exit,
            actions = listOf(
                ActionViewModel(
                    textRes = R.string.debt_pay_now,
                    clickListener = ::onPayNow
                ),
                ActionViewModel(
                    textRes = R.string.common_close_button,
                    type = ActionViewModel.Type.SECONDARY,
                    clickListener = {
                      notifyCancelled(true)
                    }
                )
            ),
            isInfoHtml = true
        )
    )
  }

  fun onPayNow() {
    analytics.segment(Analytics.SegmentEvents.DEBT_PAY_LATER_OK)
    listener?.onPayNowRequested()
  }

  /**
   * With no debts, no dialog is shown and the listener gets shouldExit = false. With debts, Close
   * passes true.
   */
  fun onSuccess(hasUnpaidDebts: Boolean) {
    if (hasUnpaidDebts) {
      dialogState.set(
          InfoActionItem(
              null,
              imageRes = R.drawable.img_warning_strong,
              infoRes = R.string.debt_info_exit,
              actions = listOf(
                  ActionViewModel(
                      textRes = R.string.debt_pay_now,
                      clickListener = ::onPayNow
                  ),
                  ActionViewModel(
                      textRes = R.string.common_close_button,
                      type = ActionViewModel.Type.SECONDARY,
                      clickListener = {
                        notifyCancelled(hasUnpaidDebts)
                      }
                  )
              ),
              isInfoHtml = true
          )
      )
    } else {
      listener?.onDismissRequested(hasUnpaidDebts)
    }
  }

  /**
   * Listener calls are skipped while listener is null, so a result that arrives then is lost.
   */
  interface Listener {

    fun onDismissRequested(shouldExit: Boolean)

    fun onPayNowRequested()
  }
}
