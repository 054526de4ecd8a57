package com.bravabex.ui.support.session

import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import com.bravabex.domain.session.ParkingSession
import errors.ErrorMapper
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.Logger
import schedulers.SchedulerProvider
import usecases.SendSessionForm
import app.ui.base.BaseViewModel

/**
 * Backs the form for a session whose user already holds a subscription; submit sends the entered
 * id and comment.
 */
class SessionTroubleShootHaveSubViewModel(
  private val session: ParkingSession,
  private val sendSessionForm: SendSessionForm
) : BaseViewModel(), LifecycleObserver {

  val sigcId = ObservableField<String>()
  val comment = ObservableField<String>()
  val loading = ObservableBoolean(false)

  private val sessionId = session.car.id
  private val plate = session.asset.details.plate
  /**
   * Exact, case-sensitive match; any other operator name or a null one gives false.
   */
  val isIndigo = session.asset.details.operatorName == "INDIGO"

  private var listener: Listener? = null

  fun submit() {
    // The form is sent with the session's own id, not sessionId, which holds the car id. A null
    // comment stays null.
    disposables += sendSessionForm.execute(session.id, sigcId.get(), comment.get()?.trim())
        .subscribeOn(SchedulerProvider.io())
        .observeOn(SchedulerProvider.ui())
        .doOnSubscribe { loading.set(true) }
        .doFinally {
          loading.set(false)
        }
        .subscribe({
          listener?.onConfirmed()
        }, { t ->
          Logger.error(t)
          // Passing true marks the message as an error; the listener may be null while the
          // fragment is paused, and then the result is dropped.
          listener?.onError(ErrorMapper.getMessageRes(t), true)
        })
  }

  fun showExplanation() {
    listener?.onExplain()
  }

  /**
   * Null detaches the screen so callbacks after pause reach nothing.
   */
  fun setListener(listener: Listener?) {
    this.listener = listener
  }

  interface Listener {
    fun onExplain()

    fun onError(@StringRes msgId: Int, isError: Boolean)

    fun onConfirmed()
  }
}
