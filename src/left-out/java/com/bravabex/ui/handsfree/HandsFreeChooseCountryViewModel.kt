/*
 * Loads the hands-free rules off the main thread when the observing lifecycle reaches ON_CREATE,
 * then publishes loading, error or country-list states through viewState. The country-list state
 * gives every CountryItem the same selected-country LiveData, and selectCurrent sends the current
 * choice and the rules through this view model to the listener. The error state carries a retry
 * action that reruns the same load.
 */
package com.bravabex.ui.handsfree

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.domain.handsfree.neo.HandsFreeRules
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign
import qh.ErrorViewState
import timber.log.Timber
import wh.CountryItem
import errors.ErrorMapper as ErrorMessages
import ze.GetHandsFreeRulesUseCase

class HandsFreeChooseCountryViewModel(
    private val getRules: GetHandsFreeRulesUseCase
) : BaseViewModel(), LifecycleObserver {

    val viewState = MutableLiveData<CountryViewState>()

    var listener: CountrySelectionListener? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // This only runs once the view model is added as an observer of a lifecycle. doOnSubscribe
        // posts LoadingState before any result arrives, so the UI sees loading first and then
        // either countries or an error.
        disposables += getRules()
            .subscribeOn(SchedulerProvider.background())
            .observeOn(SchedulerProvider.mainThread())
            .doOnError { Timber.e(it) }
            .doOnSubscribe { viewState.postValue(CountryViewState.LoadingState) }
            .subscribe(::emitSuccess, ::onError)
    }

    private fun onError(error: Throwable) {
        // Passing ::onCreate as the retry action reruns the whole load, which posts LoadingState
        // again and adds a new subscription to disposables.
        viewState.postValue(CountryViewState.ErrorState(error, ::onCreate))
    }

    private fun emitSuccess(handsFreeRules: HandsFreeRules) {
        viewState.postValue(
            CountryViewState.CountriesState(
                handsFreeRules
            ) { countryName, rules -> onCountrySelected(countryName, rules) }
        )
    }

    private fun onCountrySelected(
        countryName: String,
        handsFreeRules: HandsFreeRules
    ) {
        // With no listener set, the selection is dropped without any error.
        listener?.onCountrySelected(countryName, handsFreeRules)
    }

    sealed interface CountryViewState {

        class CountriesState(
            private val handsFreeRules: HandsFreeRules,
            private val onSelectCallback: (String, HandsFreeRules) -> Unit
        ) : CountryViewState {

            /**
             * first() throws NoSuchElementException when availableCountries is empty, so the rules
             * must list at least one country. The first country is the initial selection.
             */
            private val selectedCountry: MutableLiveData<String> =
                MutableLiveData(handsFreeRules.availableCountries.first())

            private val currentSelection: LiveData<String> = selectedCountry

            /**
             * Every item receives the same selectedCountry instance, so selectCurrent reads
             * whatever value was last stored there.
             */
            val items = handsFreeRules.availableCountries.map {
                CountryItem(it, selectedCountry)
            }

            fun selectCurrent() {
                val selection = currentSelection.value
                // selectedCountry starts non-null, so this guard only matters if null is stored
                // later.
                if (selection != null) {
                    onSelectCallback(selection, handsFreeRules)
                }
            }
        }

        object LoadingState : CountryViewState

        class ErrorState(
            throwable: Throwable,
            onRetry: () -> Unit
        ) : CountryViewState {

            /**
             * The state is built once at construction, and the retry button is its only action.
             */
            val state = ErrorViewState(
                errorId = ErrorMessages.errorId(throwable),
                errorDescription = ErrorMessages.errorDescription(throwable),
                imageId = null,
                actions = listOf(
                    ActionViewModel(R.string.common_retry, onRetry)
                )
            )
        }
    }

    interface CountrySelectionListener {
        fun onCountrySelected(countryName: String, handsFreeRules: HandsFreeRules)
    }
}
