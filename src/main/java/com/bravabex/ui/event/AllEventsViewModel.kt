/*
 * Loads the full event list for a screen and exposes it through observable fields. When the owning
 * lifecycle reaches ON_CREATE, loadData(false) asks the use case for events. An empty result sets
 * a no-events message in error. A non-empty one wraps each event in an item view model whose click
 * goes through onSelectEvent to the listener, chosen by event type. A failure sets an error whose
 * retry action calls loadData(true).
 */
package com.bravabex.ui.event

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.events.HomeEventsUseCase
import app.events.LinkEventItem
import app.events.TimedEventItem
import app.events.EventItem as Event
import com.bravabex.domain.promo.LocalIntentEvent
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import ui.commons.InfoActionItem
import ui.event.EventItem as EventItemViewModel
import io.reactivex.rxjava3.kotlin.plusAssign

class AllEventsViewModel(
    private val getEvents: HomeEventsUseCase,
): BaseViewModel(), LifecycleObserver {

    var listener: EventActionListener? = null
    val events: ObservableField<List<EventItemViewModel>> = ObservableField()
    val loading: ObservableBoolean = ObservableBoolean(false)

    val error: ObservableField<InfoActionItem> = ObservableField()

    interface EventActionListener {
        fun onOfferSelected(offer: TimedEventItem)
        fun onExternalEventSelected(offer: LinkEventItem)
        fun onLocalIntentSelected(event: LocalIntentEvent)
    }

    /**
     * force is passed straight to the use case: the first load uses false and retry uses true.
     * Each start clears the previous error and raises loading, and doFinally lowers it on success,
     * error or disposal. No observeOn is applied, so onResults and onError run on whatever thread
     * delivers the result.
     */
    private fun loadData(force: Boolean) {
        val disposable = getEvents.loadHomeEvents(force)
            .doOnSubscribe {
                error.set(null)
                loading.set(true)
            }
            .doFinally {
                loading.set(false)
            }
            .subscribeOn(SchedulerProvider.io())
            .subscribe({
                onResults(it)
            }, {
                onError(it)
            })
        disposables += disposable
    }

    /**
     * Events of any other type are ignored, and nothing happens while listener is null.
     */
    private fun onSelectEvent(event: Event) {
        when (event) {
            is TimedEventItem -> listener?.onOfferSelected(event)
            is LinkEventItem -> listener?.onExternalEventSelected(event)
            is LocalIntentEvent -> listener?.onLocalIntentSelected(event)
            else -> Unit
        }
    }

    private fun onError(it: Throwable) {
        error.set(
            InfoActionItem(
                titleRes = ErrorMapper.messageRes(it),
                actions = listOf(
                    ActionViewModel(R.string.common_retry, { loadData(true) })
                )
            )
        )
    }

    private fun onResults(it: List<Event>) {
        if (it.isEmpty()){
            error.set(InfoActionItem(titleRes = R.string.no_events))
        }
        else {
            events.set(
                it.map {
                    EventItemViewModel(it, { item ->
                        onSelectEvent(item)
                    })
                }
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        loadData(false)
    }

}
