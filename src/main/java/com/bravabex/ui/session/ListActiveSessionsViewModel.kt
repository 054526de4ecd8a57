/*
 * Keeps the list of active parking sessions in observable fields for data binding, driven by
 * methods annotated for lifecycle events once the view model is registered as an observer. On
 * create it subscribes to the locally stored sessions and rebuilds the item list on each emission,
 * and it starts a 10-second tick that refreshes each item's elapsed time. On each resume it asks
 * for a server sync whose progress drives the loading flag. The UI reads only loading,
 * sessionItems and viewState, and item taps go to whatever listener is set at that moment.
 */
package com.bravabex.ui.session

import android.content.Context
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.domain.session.ParkingSession
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import ui.format.DurationFormatter
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.Logger
import app.parking.session.ParkingSessionListItem
import schedulers.SchedulerProvider as AppSchedulers
import app.session.sync.LocalSessionsObserver
import app.session.sync.MasSyncCoordinator
import app.ui.base.BaseViewModel
import java.util.concurrent.TimeUnit

class ListActiveSessionsViewModel(
    private val observeCurrentSessions: LocalSessionsObserver,
    private val requestSessionUpdate: MasSyncCoordinator,
    private val durationFormatter: DurationFormatter
) : BaseViewModel(), LifecycleObserver {

    /**
     * True from subscription to termination of the sync started in requestUpdate, because
     * doOnSubscribe sets it and doFinally resets it on success, error or disposal.
     */
    val loading: ObservableBoolean = ObservableBoolean(false)
    val sessionItems: ObservableArrayList<ParkingSessionListItem> = ObservableArrayList()
    /**
     * Holds the shared empty-state item, an error item with a retry action, or null when neither
     * is shown.
     */
    val viewState: ObservableField<InfoActionItem> = ObservableField()

    private var listener: SessionSelectionListener? = null

    /**
     * A single instance, so showSessions can recognise it by identity and clear only this message
     * and not an error.
     */
    private val emptyState = InfoActionItem(titleRes = R.string.no_parking_session)

    interface SessionSelectionListener {
        fun onSessionSelected(session: ParkingSession)
    }

    fun getItemDecorations(context: Context): List<RecyclerView.ItemDecoration> {
        return listOf(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
    }

    /**
     * Passing null detaches the listener, and taps are then dropped because onSessionSelected uses
     * a safe call.
     */
    fun setListener(listener: SessionSelectionListener?) {
        this.listener = listener
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun subscribeToData() {
        // An error ends this subscription for good, and the retry action only calls requestUpdate,
        // so local updates stop arriving after a failure here.
        disposables() += observeCurrentSessions.observe()
            .observeOn(AppSchedulers.mainThread())
            .subscribeOn(AppSchedulers.io())
            .subscribe(
                { sessions -> showSessions(sessions) },
                { e -> showError(e) }
            )
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun refreshDisplayPeriodically() {
        // Ticks every 10 seconds so the displayed elapsed durations advance without new data;
        // updates run on the main thread, where the list is also replaced.
        disposables() += Observable
            .interval(10, TimeUnit.SECONDS)
            .observeOn(AppSchedulers.mainThread())
            .subscribe { sessionItems.forEach { it.updateDuration() } }
    }

    @Suppress("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun requestUpdate() {

        // The retry action built in showError points back at this method. Clearing viewState on
        // subscribe hides an earlier error or empty message during loading, and an empty list
        // shows its message again only on the observer's next emission.
        disposables() += requestSessionUpdate
            .sync()
            .subscribeOn(AppSchedulers.io())
            .doOnSubscribe {
                viewState.set(null)
                loading.set(true)
            }
            .doFinally { loading.set(false) }
            .observeOn(AppSchedulers.mainThread())
            .subscribe(
                { Logger.e("Data refreshed from server") },
                { e -> showError(e) }
            )
    }

    /**
     * With 3 sessions the list becomes 3 items and viewState changes only if it held the empty
     * state. With 0 sessions the list is cleared and the empty state replaces any error being
     * shown.
     */
    private fun showSessions(sessions: List<ParkingSession>) {
        sessionItems.clear()
        sessionItems += sessions.map { s ->
            ParkingSessionListItem(
                s, ::onSessionSelected, durationFormatter
            )
        }
        // An empty list sets the empty-state message; a non-empty list clears only that message,
        // so an earlier error can remain visible.
        if (sessions.isEmpty()) {
            viewState.set(emptyState)
        } else if (viewState.get() === emptyState) {
            viewState.set(null)
        }
    }

    /**
     * Passed as a function reference to every list item, so taps go through the listener that is
     * current at tap time.
     */
    private fun onSessionSelected(session: ParkingSession) {
        listener?.onSessionSelected(session)
    }

    /**
     * ErrorMapper chooses the message resource for the throwable, and the one action re-runs
     * requestUpdate.
     */
    private fun showError(e: Throwable) {
        viewState.set(
            InfoActionItem(
                titleRes = ErrorMapper.toMessageRes(e),
                actions = listOf(
                    ActionViewModel(R.string.common_retry, ::requestUpdate)
                )
            )
        )
    }

}
