/*
 * Drives the place search screen. Text in query is pushed by submitQuery into querySubject, then
 * debounced and turned into suggestion rows while the screen is resumed. A tapped row is resolved
 * to a FullPlaceData and sent back through viewCallback. Each row carries onItemSelected, which
 * branches on item type: some items return at once, others first fetch details or the current
 * location, and a recent search re-runs the query with fallback on. Errors from those fetches
 * become a permission request, a GPS dialog or a message.
 */
package com.bravabex.ui.places

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.googleapi.GetGooglePlacesDataUseCase
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.domain.places.LocationIsDisabledException
import com.bravabex.domain.places.LocationPermissionDisabledException
import app.suggestions.CurrentLocationSource
import app.suggestions.FullSuggestionItem
import app.suggestions.GoogleSuggestionItem
import app.suggestions.PlaceSuggestion
import app.suggestions.PlaceSuggestionItem
import app.suggestions.RecentSearchItem
import app.suggestions.SaveHistoryUseCase
import app.suggestions.SearchTermItem
import app.suggestions.SuggestionItem
import app.suggestions.SuggestionSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import timber.log.Timber
import errors.ErrorMapper
import app.ui.base.BaseViewModel
import places.SuggestionRowItem
import places.toFullPlace
import places.toFullPlaceFromSearch
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit

class PlacesViewModel(
    private val useCase: SuggestionSource,
    private val save: SaveHistoryUseCase,
    private val googlePlacesDataUseCase: GetGooglePlacesDataUseCase,
    private val getMyLocationPlace: CurrentLocationSource,
    private val analytics: Analytics,
) : BaseViewModel(), LifecycleObserver {

    /**
     * Implemented by the activity. Every call goes through the nullable viewCallback, so calls
     * made while no view is attached are lost.
     */
    interface PlacesView {
        fun requestLocationPermission()
        fun returnPlace(data: FullPlaceData)
        fun cancelAndFinish()
        fun showLocationError(@StringRes messageRes: Int)
        fun showGpsDisabledDialog()
    }

    /**
     * Cleared and refilled as a whole on each result list.
     */
    val suggestions = ObservableArrayList<SuggestionRowItem>()
    val query = ObservableField("")
    /**
     * Carries the text only to trigger and filter fetches; the fetch itself reads query at fetch
     * time.
     */
    private var querySubject = BehaviorSubject.createDefault("")
    val isSearching = ObservableBoolean(false)
    /**
     * Passed as userRequestedFallback. The shown code only ever sets it to true, on a recent
     * search.
     */
    var locationReady = false
        private set
    val isLoading = ObservableBoolean(false)

    var viewCallback: PlacesView? = null

    /**
     * Held so onPause can remove exactly the subscription this resume created.
     */
    private var queries: Disposable? = null

    private fun hideSearchProgress() {
        isSearching.set(false)
    }

    private fun hideLoadingAfterFetch() {
        isLoading.set(false)
    }

    private fun hideLoadingAfterSelection() {
        isLoading.set(false)
    }

    private fun onItemSelected(item: SuggestionItem) {
        when (item) {
            is PlaceSuggestionItem -> {
                trackSuggestSelectedFor(item)
                // History is saved only for the two item types that already hold a complete place.
                saveHistory(item.suggestion)
                viewCallback?.returnPlace(item.suggestion.toFullPlace())
            }
            is FullSuggestionItem -> {
                trackSuggestSelectedFor(item)
                saveHistory(item.suggestion)
                viewCallback?.returnPlace(item.suggestion.toFullPlace())
            }
            is RecentSearchItem -> {
                trackUserAskedGoogle(item)
                // Turning on fallback changes the distinctUntilChanged key, so resubmitting
                // identical text fetches again.
                locationReady = true
                submitQuery()
            }
            is GoogleSuggestionItem -> {
                // Google items need a detail lookup first. isLoading covers the request, and the
                // address from the result is added to the tracking event.
                disposables += googlePlacesDataUseCase.invoke(
                    googleId = item.googleId,
                    title = item.title
                ).subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .doOnSubscribe { isLoading.set(true) }
                    .doFinally(::hideLoadingAfterSelection)
                    .subscribe({ data ->
                        trackSuggestSelectedFor(item, address = data.address)
                        viewCallback?.returnPlace(data.toFullPlaceFromSearch())
                    }, { throwable ->
                        handleError(throwable)
                    })
            }
            is SearchTermItem -> {
                // A search term resolves to the device's current place. The usual entry is
                // submitCurrentQuery, which also runs again after a permission grant.
                trackSuggestSelectedFor(item)
                disposables += getMyLocationPlace.getCurrentPlace()
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .doOnSubscribe { isLoading.set(true) }
                    .doFinally(::hideLoadingAfterFetch)
                    .subscribe({ fullPlace ->
                        viewCallback?.returnPlace(fullPlace)
                    }, { throwable ->
                        handleError(throwable)
                    })
            }
        }
    }

    /**
     * Shared by both fetch paths in onItemSelected. A permission failure asks the activity for
     * permission, and a grant there calls submitCurrentQuery, which retries the search.
     */
    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        when (throwable) {
            is LocationPermissionDisabledException -> viewCallback?.requestLocationPermission()
            is LocationIsDisabledException -> viewCallback?.showGpsDisabledDialog()
            else -> {
                val errorMessage = ErrorMapper.errorMessageRes(throwable)
                viewCallback?.showLocationError(errorMessage)
            }
        }
    }

    /**
     * History saving is not tied to disposables, so it continues after the view model is
     * cleared; errors are logged and swallowed, so selection never fails on a save error.
     */
    @SuppressLint("CheckResult")
    private fun saveHistory(place: PlaceSuggestion) {
        save.saveHistory(place)
            .doOnError { Timber.e(it) }
            .onErrorComplete()
            .subscribe()
    }

    fun createItemDecorations(context: Context): List<RecyclerView.ItemDecoration> {
        return listOf(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Each resume adds a new subscription to disposables, which onPause removes. Queries wait
        // 400 ms after the last change, and identical consecutive values are dropped; a value
        // resubmitted unchanged fetches again only once locationReady has changed, as a recent
        // search makes it.
        queries = querySubject
            .debounce(400, TimeUnit.MILLISECONDS, SchedulerProvider.computation())
            .distinctUntilChanged { text -> text to locationReady }
            .switchMapSingle {
                // switchMapSingle drops the previous fetch once a newer value passes the filters,
                // so stale results never replace newer ones.
                useCase.fetchSuggestions(query.get() ?: "", userRequestedFallback = locationReady)
                    .doOnSubscribe { isSearching.set(true) }
                    .doFinally(::hideSearchProgress)
                    // A failed fetch lists nothing and leaves the stream alive for the next query.
                    .doOnError(Timber::e)
                    .onErrorReturnItem(emptyList())
            }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe({ list ->
                suggestions.clear()
                // Each row gets onItemSelected as its selection action.
                suggestions.addAll(list.map { SuggestionRowItem(it, ::onItemSelected) })
            }, Timber::e).also { disposables += it }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Removes this resume's subscription, so the next onResume does not stack a second stream
        // on top of it.
        queries?.let { disposables.remove(it) }
    }

    private fun trackUserAskedGoogle(item: SuggestionItem) {
        analytics.track(
            event = Analytics.SegmentEvents.USER_ASKED_GOOGLE,
            properties = EventProperties.suggestionProperties(item)
        )
    }

    private fun trackSuggestSelectedFor(item: SuggestionItem, address: String? = null) {
        analytics.track(
            event = Analytics.SegmentEvents.SUGGEST_SELECTED,
            properties = EventProperties.suggestionProperties(item, address)
        )
    }

    fun notifyCancelled() {
        viewCallback?.cancelAndFinish()
    }

    fun submitCurrentQuery() {
        // Wraps the current text, or empty text when query holds null, as a SearchTermItem, so it
        // takes the current-location path.
        onItemSelected(SearchTermItem(query.get() ?: ""))
    }

    fun submitQuery() {
        // BehaviorSubject keeps its latest value, so text submitted while paused is delivered when
        // onResume subscribes again.
        querySubject.onNext(query.get() ?: "")
    }
}
