/*
 * Fetches nearby events each time the observed lifecycle reaches ON_START and keeps them in a
 * private observable list of item view models. Loaded events replace the list wholesale. Clicks
 * are dispatched by event type to the listener set through setListener. Errors are only logged.
 */
package com.bravabex.ui.event

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.events.LinkEventItem
import app.events.NearbyEventsUseCase
import app.events.TimedEventItem
import app.events.EventItem as Event
import com.bravabex.domain.promo.LocalIntentEvent
import com.bravabex.domain.promo.PromoBadgeOffer
import logging.Logger
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import ui.event.EventItem as EventItemViewModel
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * The home screen's nearby events; selections go to the listener.
 */
class HomeEventsViewModel(private val eventsRepository: NearbyEventsUseCase): BaseViewModel(), LifecycleObserver {
    interface HomeEventsListener {
        fun onViewAllEvents()
        fun onLocalEventClicked(event: LocalIntentEvent)
        fun onPromoBadgeClicked(offer: PromoBadgeOffer)
        fun onPromoOfferClicked(event: LinkEventItem)
        fun onPromoBookingClicked(event: TimedEventItem)
    }

    private var listener: HomeEventsListener? = null
    val loading = ObservableBoolean()
    private val events = ObservableArrayList<EventItemViewModel>()

    fun setListener(listener: HomeEventsListener?) {
        this.listener = listener
    }

    fun onViewAllEvents() {
        listener?.onViewAllEvents()
    }
    private fun onSuccess(nearbyEvents: List<Event>) {
        // loading is reset to false at each subscribe and set true only when events arrived, so it
        // tracks whether there is content rather than whether a fetch is running. An empty result
        // leaves it false.
        loading.set(nearbyEvents.isNotEmpty())
        // Clearing first means the fetch on every start replaces the list rather than appending to
        // it.
        events.clear()
        events.addAll(
            nearbyEvents.map {
                EventItemViewModel(it, { item ->
                    onSelectEvent(item)
                })
            }
        )
    }

    /**
     * Unlike AllEventsViewModel, this also routes PromoBadgeOffer. Other types are ignored.
     */
    private fun onSelectEvent(it: Event) {
        when (it) {
            is TimedEventItem -> listener?.onPromoBookingClicked(it)
            is LinkEventItem -> listener?.onPromoOfferClicked(it)
            is LocalIntentEvent -> listener?.onLocalEventClicked(it)
            is PromoBadgeOffer -> listener?.onPromoBadgeClicked(it)
            else -> {}
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun fetchData() {
        // Results are observed on the main scheduler before they touch the observable list.
        val disposable = eventsRepository.getEvents()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { loading.set(false) }
            .subscribe({
                onSuccess(it)
            }, {
                onError(it)
            })
        disposables += disposable
    }

    private fun onError(it: Throwable) {
        Logger.error(it)
    }
}
