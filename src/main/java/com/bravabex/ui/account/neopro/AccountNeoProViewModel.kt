/*
 * Loads the optional NeoPro configuration and publishes it as a ViewState for the screen. Loading
 * starts on the observed lifecycle's ON_CREATE, subscribes on the io scheduler and delivers on
 * main. A present value yields Loaded with an unsubscribe callback, an absent one yields NotFound
 * with a subscribe callback, and a failure yields Error with onCreate as retry. Callbacks reach
 * the host only through the navigator, which is null, so calls are dropped, until setNavigator
 * supplies one.
 */
package com.bravabex.ui.account.neopro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.bravabex.domain.neopro.NeoProConfiguration
import ui.format.PriceFormatter
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.Optional
import schedulers.SchedulerProvider
import usecase.ObserveNeoProUseCase

class AccountNeoProViewModel(
    private val priceFormatter: PriceFormatter,
    private val observeNeoPro: ObserveNeoProUseCase
) : BaseViewModel(), LifecycleObserver {

    private var navigator: Navigator? = null

    val state: MutableLiveData<ViewState> = MutableLiveData(ViewState.Loading)

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        val disposable = observeNeoPro.execute()
            .subscribeOn(SchedulerProvider.instance.ioScheduler())
            .observeOn(SchedulerProvider.instance.mainScheduler())
            .doOnSubscribe { state.postValue(ViewState.Loading) }
            .doOnError { timber.log.Timber.e(it) }
            .subscribe(
                { onNeoProLoaded(it) },
                { onError(it) }
            )
        disposables() += disposable
    }

    private fun onNeoProLoaded(neoPro: Optional<NeoProConfiguration>) {
        neoPro.ifPresent {
            state.postValue(
                ViewState.Loaded(
                    it,
                    ::onRequestUnsubscribe
                )
            )
        }
        if (!neoPro.isPresent) {
            state.postValue(
                ViewState.NotFound(
                    priceFormatter,
                    ::onCreateNeoProFlow
                )
            )
        }
    }

    private fun onCreateNeoProFlow() {
        navigator?.openNeoProFlow()
    }

    private fun onRequestUnsubscribe(configId: String) {
        navigator?.requestUnsubscribe(configId)
    }

    /**
     * Passing ::onCreate as retry means each retry subscribes anew, posts Loading again and adds
     * another disposable.
     */
    private fun onError(e: Throwable) {
        state.postValue(
            ViewState.Error(e, ::onCreate)
        )
    }

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    interface Navigator {
        fun requestUnsubscribe(configId: String)
        fun openNeoProFlow()
    }
}
