/*
 * Shows the status of one parking session, looked up by id, and reports whether it is still open.
 * The ON_CREATE lifecycle event starts a subscription to the session that runs on the io scheduler
 * and delivers results on main. Each emitted session is kept for onContinueClick and rendered by
 * showSession, either as live parked details with a ticking timer or as a closed state that
 * notifies the navigator. A fetch error becomes an error state whose retry action runs onCreate
 * again. Screen events reach the host only through the navigator.
 */
package com.bravabex.ui.session.unclosed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import detail.DetailViewModel
import errors.ErrorMapper
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.Disposable
import org.threeten.bp.Clock
import app.session.sync.SessionProvider
import schedulers.SchedulerProvider
import ui.commons.InfoActionItem
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.kotlin.plusAssign

class UnclosedSessionViewModel(
        private val sessionId: Long,
        private val observeParkingSession: SessionProvider,
        private val resourceProvider: ResourceProvider,
        private val clock: Clock,
        private val tickingScheduler: Scheduler = SchedulerProvider.ticking()

) : BaseViewModel(), LifecycleObserver {
    /**
     * Starts true so progress shows before the subscription starts; each event from the session
     * stream clears it.
     */
    val loading = ObservableBoolean(true)
    val stillParked = ObservableBoolean(false)
    val summary = ObservableField<DetailViewModel>()
    val plate = ObservableField<String>()
    val zone = ObservableField<String>()
    val durationText = ObservableField<String>()
    val location = ObservableField<String>()
    val state = ObservableField<InfoActionItem>()

    private var navigator: SessionNavigator? = null
    /**
     * Holds the latest emitted session for onContinueClick; before the first emission a click does
     * nothing.
     */
    private val pendingSession = AtomicReference<ParkingSession>()
    private var sessionDisposable: Disposable? = null

    /**
     * ErrorMapper supplies the error title and image, and the retry action calls onCreate to
     * subscribe again.
     */
    private fun onFetchError(e: Throwable) {
        state.set(InfoActionItem(
                titleRes = ErrorMapper.errorTitle(e),
                imageRes = ErrorMapper.errorImage(e),
                actions = listOf(ActionViewModel(R.string.common_retry, ::onCreate))
        ))
    }

    private fun showSession(session: ParkingSession) {
        stillParked.set(session.endTime == null)

        // A session without an end time is still open.
        if (session.endTime == null) {
            state.set(null)
            // Each open-session emission builds a new detail, and its ticking subscription joins
            // the fetch in disposables.
            val detail = DetailViewModel(
                    startTime = session.startTime.toInstant(),
                    resourceProvider = resourceProvider,
                    clock = clock,
                    tickingScheduler = tickingScheduler
            )
            summary.set(detail)
            disposables.plusAssign(detail.startTicking())
            plate.set(session.car.plateNumber)
            zone.set(session.asset.summary.assetName)
            // Copies the hours text once; later ticks update detail but not this field.
            durationText.set(detail.hours.get())
            location.set(session.asset.summary.location.name)
        } else {
            state.set(InfoActionItem(
                    titleRes = R.string.unclosed_session_everything_fine,
                    imageRes = R.drawable.img_state_checked,
                    infoRes = R.string.unclosed_session_farewell,
                    actions = listOf(ActionViewModel(R.string.debt_return_home, ::onBackToHome))
            ))

            // The closed state is set before the navigator is told; with no navigator, only the
            // state changes.
            navigator?.onSessionClosed()
        }
    }

    fun onContinueClick() {
        pendingSession.get()?.let { navigator?.openSession(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // A fragment recreated around this kept view model delivers ON_CREATE again: the running
        // subscription stays the only one; a retry after an error, which ended it, starts anew.
        if (sessionDisposable?.isDisposed == false) return
        disposables.plusAssign(observeParkingSession.getSession(sessionId, true)
                        .subscribeOn(SchedulerProvider.io())
                        .observeOn(SchedulerProvider.main())
                        .doOnSubscribe {
                            // Reset on every subscription, so a retry clears the earlier error
                            // state and flags.
                            state.set(null)
                            loading.set(true)
                            stillParked.set(false)
                        }
                        .doOnEach { loading.set(false) }
                        .doOnNext(pendingSession::set)
                        .subscribe(
                                ::showSession,
                                ::onFetchError
                        ).also { sessionDisposable = it }
        )
    }

    fun onBackToHome() {
        navigator?.navigateHome()
    }

    fun setNavigator(navigator: SessionNavigator?) {
        this.navigator = navigator
    }


    interface SessionNavigator {
        fun openSession(session: ParkingSession)
        fun onSessionClosed()
        fun navigateHome()
    }
}
