/*
 * Turns an event deep link into one navigation call: on create the login check runs, its result
 * becomes the openOnLoad flag, and then either the event is fetched by id or the screen navigates
 * without one. Loading and error state go to the status UI through the observable fields. A
 * navigation that arrives while no navigator is set waits in pendingNavigation and runs on the
 * next resume, but only if a navigator is set by then.
 */
package com.bravabex.ui.booking.event

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import account.factory.IsUserLoggedInUseCase
import app.ui.base.BaseViewModel
import com.bravabex.data.deeplinks.EventDeepLink
import com.bravabex.live.R
import event.GetEventUseCase
import io.reactivex.rxjava3.kotlin.plusAssign
import app.events.EventItem
import app.events.TimedEventItem as BookableEvent
import schedulers.SchedulerProvider
import status.StatusViewModel

/**
 * Checks whether the user is logged in, fetches the event for the deep link's event id and hands
 * it to the [Navigator].
 */
class EventDeepLinkHandlerViewModel(
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val getEventUseCase: GetEventUseCase,
    private val eventDeepLink: EventDeepLink?
) : BaseViewModel(),
    StatusViewModel,
    LifecycleObserver {

    /**
     * Set by the host through setNavigator; while it is null, navigate stores the call instead of
     * running it.
     */
    private var navigator: Navigator? = null

    /** A navigation that came while no navigator was set (the screen paused); run on resume. */
    private var pendingNavigation: (Navigator.() -> Unit)? = null

    /**
     * Holds the login result from reload, because the event arrives in a later callback that needs
     * it.
     */
    private var openOnLoad = false

    override val loading = ObservableBoolean(false)
    override val errorMessageRes = ObservableField<Int?>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun reload() {
        // Drops any navigation stored by an earlier load, so only the latest result runs on
        // resume.
        pendingNavigation = null
        // The login state that this emits goes straight to handleDeepLink as openOnLoad.
        disposables() += isUserLoggedInUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe(::handleDeepLink)
    }

    private fun handleDeepLink(openOnLoad: Boolean) {
        if (eventDeepLink == null) {
            navigate { navigateWithoutEvent(openOnLoad) }
            return
        }

        // reset the [errorMessageRes] to hide the fail message
        errorMessageRes.set(null)
        this.openOnLoad = openOnLoad
        fetchEvent(eventDeepLink.eventId)
    }

    private fun fetchEvent(eventId: Long) {
        disposables() += getEventUseCase.getEvent(eventId)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe(::onEventFetched, ::onFailure)
    }

    private fun onEventFetched(event: EventItem) {
        eventDeepLink?.let {
            // The cast throws if the fetched item is not a BookableEvent.
            navigate {
                navigateToEvent(
                    openOnLoad = openOnLoad,
                    event = event as BookableEvent,
                    userLatitude = it.userLatitude,
                    userLongitude = it.userLongitude,
                    searchText = it.searchText
                )
            }
        }
    }

    /** Without a navigator (the screen paused) the navigation waits for the next resume. */
    private fun navigate(navigation: Navigator.() -> Unit) {
        // Navigator calls return Unit, which is never null, so the elvis branch only runs when
        // navigator itself is null.
        navigator?.navigation() ?: run { pendingNavigation = navigation }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        val navigation = pendingNavigation ?: return
        // Cleared before the call, so the stored navigation runs at most once even if resume
        // repeats.
        pendingNavigation = null
        navigator?.navigation()
    }

    /**
     * The throwable is not used: every fetch error shows the same message, and no navigation
     * happens.
     */
    private fun onFailure(throwable: Throwable) {
        errorMessageRes.set(R.string.error_no_event_found)
    }

    /**
     * Passing null makes later navigations wait in pendingNavigation.
     */
    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    interface Navigator {
        fun navigateToEvent(
            openOnLoad: Boolean,
            event: BookableEvent,
            userLatitude: Float,
            userLongitude: Float,
            searchText: String?
        )

        fun navigateWithoutEvent(openOnLoad: Boolean)
    }
}
