/*
 * Runs the stop request for one parking session and exposes loading and error state to data
 * binding. doStop records an analytics event and subscribes to the stopper on the io scheduler,
 * with results observed on main. The loading flag is raised on subscribe and cleared in doFinally,
 * whichever way the request ends. Errors are logged first and then mapped to a message resource.
 * The outcome goes to whichever DoStopNavigator is currently set, and it is lost if none is
 * attached.
 */
package com.bravabex.ui.session

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import com.bravabex.analytics.Analytics
import com.bravabex.domain.session.ParkingSession
import errors.ErrorMapper
import io.reactivex.rxjava3.functions.Consumer
import schedulers.SchedulerProvider
import app.session.sync.OnStreetSessionStopper
import io.reactivex.rxjava3.kotlin.plusAssign
import app.ui.base.BaseViewModel

class DoStopSessionViewModel constructor(
        private val session: ParkingSession,
        private val stopSession: OnStreetSessionStopper,
        private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {

    interface DoStopNavigator {

        fun onCancel()

        fun onStopped()
    }

    val loading = ObservableBoolean(false)
    /**
     * Holds a string resource id from ErrorMapper; it stays null until the first failure and is
     * not cleared when a later attempt succeeds.
     */
    val errorMessage = ObservableField<Int>()

    private var listener: DoStopSessionViewModel.DoStopNavigator? = null

    fun setListener(listener: DoStopSessionViewModel.DoStopNavigator?) {
        this.listener = listener
    }

    fun doStop() {
        analytics.track(Analytics.SegmentEvents.ONSTREET_STOP_OK_CLICKED)
        // Shows the loading state while the stop request runs; failures are logged and shown.
        disposables.plusAssign(stopSession.stopSession(session)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.main())
                        .doOnSubscribe { loading.set(true) }
                        .doFinally { hideLoading() }
                        .doOnError(StopErrorLogger)
                        .subscribe({ notifyStopped() }, { handleError(it) })
        )
    }

    /**
     * Only forwards to the listener; it does not dispose a request that is still running.
     */
    fun cancel() {
        listener?.onCancel()
    }

    private fun hideLoading() {
        loading.set(false)
    }

    private fun showError(error: Throwable) {
        errorMessage.set(ErrorMapper.mapThrowable(error))
    }

    private fun notifyStopped() {
        listener?.onStopped()
    }

    private fun handleError(error: Throwable) {
        showError(error)
    }

    /**
     * Logs stop failures at error level, while the home screen's sync logger uses warning level.
     */
    private object StopErrorLogger : Consumer<Throwable> {
        override fun accept(th: Throwable) {
            logError(th)
        }

        private fun logError(th: Throwable?) {
            timber.log.Timber.e(th)
        }
    }
}
