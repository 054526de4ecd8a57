/*
 * Loads the account's cars once as chips, flagging the one whose plate matches the subscription's
 * vehicle, and on validate hands the selected plates, the current quote and the subscription to
 * the listener. setQuote replaces the quote and republishes its quantity.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import chips.ChipItem
import com.bravabex.data.car.CarRepository
import com.bravabex.domain.quote.QuoteProposal
import com.bravabex.domain.subscription.Subscription
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider

/**
 * The account's vehicles as chips, the subscription's own vehicle selected first; at most the
 * quote's quantity of them can be chosen.
 */
class ChooseVehiclesViewModel(
    private var quote: QuoteProposal,
    private val subscription: Subscription,
    carRepository: CarRepository
) : BaseViewModel() {

    val vehicles = MutableLiveData<List<ChipItem>>()
    private val quantityData = MutableLiveData(quote.quantity)
    val quantity: LiveData<Int> = quantityData
    private var listener: ChooseVehiclesListener? = null

    init {
        // firstOrError takes only the first car list, so later changes to the cars are not shown;
        // a failure is only logged and leaves vehicles without a value.
        disposables += carRepository.observeCars().firstOrError()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({ cars ->
                vehicles.value = cars.map { ChipItem(it.plateNumber, it.plateNumber == subscription.vehicle.plateNumber) }
            }, { timber.log.Timber.e(it) })
    }

    fun setQuote(quote: QuoteProposal) {
        this.quote = quote
        quantityData.value = quote.quantity
    }

    fun setListener(listener: ChooseVehiclesListener?) {
        this.listener = listener
    }

    fun validate() {
        // Plates come from the selected chips in list order; before the cars load this is an empty
        // list.
        val plates = vehicles.value.orEmpty().filter { it.selected }.map { it.label }
        listener?.onVehiclesConfirmed(quote, plates, subscription)
    }

    interface ChooseVehiclesListener {
        fun onVehiclesConfirmed(quote: QuoteProposal, licensePlates: List<String>, initialSubscription: Subscription)
    }
}
