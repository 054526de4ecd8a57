/*
 * Turns the locally stored parking sessions into bindable summary state for the home screen and
 * requests a remote sync on every resume. On ON_CREATE it subscribes to LocalSessionsObserver, and
 * each emitted list passes through showSessions. showSessions stores the list and sets the text
 * fields and flags according to the session count. On ON_RESUME, MasSyncCoordinator.sync runs with
 * the refreshing flag shown; its failures are logged and swallowed. notifySessions hands the
 * latest stored list to the listener on demand, and both subscriptions are held in the base
 * class's disposables.
 */
package com.bravabex.ui.session

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import io.reactivex.rxjava3.functions.Consumer
import schedulers.SchedulerProvider
import app.session.sync.LocalSessionsObserver
import app.session.sync.MasSyncCoordinator
import app.ui.base.BaseViewModel
import java.util.concurrent.atomic.AtomicReference
import io.reactivex.rxjava3.kotlin.plusAssign

class HomeSessionsViewModel constructor(private val useCase: LocalSessionsObserver, private val requestSessionUpdates: MasSyncCoordinator) : BaseViewModel(), LifecycleObserver {

    interface SessionsListener {

        fun onSessionsLoaded(sessions: List<ParkingSession>)
    }

    /**
     * Despite the name, showSessions sets this true when one or more sessions are shown, and false
     * for an empty list or a load error.
     */
    val loading = ObservableBoolean(false)
    val refreshing = ObservableBoolean(false)
    /**
     * Holds a string resource id for the summary message, including the non-error texts for one or
     * several running sessions.
     */
    val errorMessage = ObservableField<Int>()
    /**
     * Format arguments for errorMessage: for example, three sessions give [3], and every other
     * case gives an empty array.
     */
    val messageArgs = ObservableField<Array<Any>>()
    val locationName = ObservableField<String>()
    val detailText = ObservableField<String>()
    val hasDetailText = ObservableBoolean(false)
    val hasLocationName = ObservableBoolean(false)

    /**
     * Written by showSessions on the main thread and read by notifySessions; it stays null until
     * the first emission.
     */
    private val sessions = AtomicReference<List<ParkingSession>>()

    private var listener: SessionsListener? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun observeData() {
        // subscribeOn applies to the upstream subscription wherever it sits in the chain, so the
        // observer runs on io while handleSessions and handleLoadError run on main.
        disposables.plusAssign(useCase.observe()
                .observeOn(SchedulerProvider.main())
                .subscribeOn(SchedulerProvider.io())
                .subscribe(
                    { handleSessions(it) },
                    { handleLoadError(it) }
                )
        )
    }

    // Requests fresh session data while the refreshing flag is shown; failures are only logged.
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Because observeOn(computation) precedes doFinally, hideRefreshing runs on a computation
        // thread; onErrorComplete turns a failure into completion, so the bare subscribe() never
        // receives an error.
        disposables.plusAssign(requestSessionUpdates.sync()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.computation())
                .doOnSubscribe { refreshing.set(true) }
                .doFinally { hideRefreshing() }
                .doOnError(HomeSessionErrorLogger)
                .onErrorComplete()
                .subscribe()
        )
    }

    fun setListener(listener: SessionsListener?) {
        this.listener = listener
    }

    private fun hideRefreshing() {
        refreshing.set(false)
    }

    private fun showSessions(sessionsList: List<ParkingSession>) {
        sessions.set(sessionsList)
        with(sessionsList) {
            when (size) {
                // With no sessions, locationName and detailText keep their old values, but their
                // has-flags go false so they are treated as absent.
                0 -> {
                    loading.set(false)
                    errorMessage.set(null)
                    messageArgs.set(emptyArray())
                    hasLocationName.set(false)
                    hasDetailText.set(false)
                }
                1 -> {
                    val activeSession = sessionsList.first()
                    val textLocation = activeSession.asset.summary.assetName
                    errorMessage.set(R.string.ongoing_session_1_running)
                    messageArgs.set(emptyArray())
                    // hasLocationName is false when the asset name is null or empty, so a blank
                    // name is hidden rather than shown.
                    locationName.set(textLocation?.toString())
                    hasLocationName.set(!textLocation.isNullOrEmpty())
                    hasDetailText.set(activeSession.car.displayName.isNotEmpty())
                    detailText.set(activeSession.car.displayName)
                    loading.set(true)
                }
                else -> {
                    errorMessage.set(R.string.ongoing_session_multiple_running)
                    messageArgs.set(arrayOf(sessionsList.size))
                    locationName.set(null)
                    loading.set(true)
                    hasLocationName.set(false)
                    hasDetailText.set(false)
                }
            }
        }
    }

    fun notifySessions() {
        // Before the first emission, the listener receives an empty list instead of null.
        listener?.onSessionsLoaded(sessions.get() ?: emptyList())
    }

    private fun handleSessions(sessionsList: List<ParkingSession>) {
        showSessions(sessionsList)
    }

    private fun handleLoadError(e: Throwable) {
        onLoadError(e)
    }

    /**
     * After onError the observation has ended, so no further session updates arrive unless
     * observeData subscribes again.
     */
    private fun onLoadError(th: Throwable) {
        loading.set(false)
        hasLocationName.set(false)
        hasDetailText.set(false)
        errorMessage.set(R.string.error_loading)
        messageArgs.set(emptyArray())
        timber.log.Timber.e(th)
    }

    /**
     * Logs sync failures at warning level before onErrorComplete discards them.
     */
    private object HomeSessionErrorLogger : Consumer<Throwable> {
        override fun accept(th: Throwable) {
            logError(th)
        }

        private fun logError(th: Throwable?) {
            timber.log.Timber.w(th)
        }
    }
}
