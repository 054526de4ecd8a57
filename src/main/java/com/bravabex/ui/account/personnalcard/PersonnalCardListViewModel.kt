/*
 * Reloads the user's CMI cards each time the observing lifecycle resumes and exposes them as
 * bindable items, with a loading flag raised while the request runs. Item clicks, menu actions and
 * an empty result are forwarded to the Navigator, and a pending load is cancelled on pause.
 */
package com.bravabex.ui.account.personnalcard

import android.view.MenuItem
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import account.card.CmiCardItem
import com.bravabex.domain.account.card.CMICard
import payment.card.GetCmiCards
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import io.reactivex.rxjava3.kotlin.plusAssign

class PersonnalCardListViewModel(
    private val getPersonnalCardListUseCase: GetCmiCards
) : BaseViewModel(), LifecycleObserver {

    interface Navigator {
        fun onMenuAction()
        fun onCardSelected(card: CMICard)
        fun onEmptyList()
    }

    val cards = ObservableArrayList<CmiCardItem>()
    val loading = ObservableBoolean()

    var navigator: Navigator? = null

    fun onMenuItemSelected(item: MenuItem): Boolean {
        navigator?.onMenuAction()
        return true
    }

    private fun onClicked(card: CMICard) {
        navigator?.onCardSelected(card)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // The list is cleared before each reload so that repeated resumes do not append
        // duplicates.
        cards.clear()
        // Cards are fetched on io and delivered on main because the bound fields update views.
        // Loading stays true from subscription until the stream ends or is disposed.
        disposables += getPersonnalCardListUseCase.getCmiCards()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { loading.set(true) }
            .doFinally { loading.set(false) }
            .subscribe { list ->
                if (list.isEmpty()) {
                    // No items are added in this case, and the navigator decides what happens
                    // next.
                    navigator?.onEmptyList()
                } else {
                    list.forEach {
                        cards.add(CmiCardItem(it, ::onClicked))
                    }
                }
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        // Disposing here cancels an in-flight load so no late result is added while paused.
        disposables.clear()
    }
}
