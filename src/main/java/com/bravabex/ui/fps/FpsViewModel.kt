/*
 * Loads the fine cities once the observing lifecycle reaches ON_CREATE and turns each City into an
 * FpsCityItem whose tap reports back here. The items are published through cities, which starts as
 * an empty list. A tap is forwarded to the listener if one is set and dropped otherwise.
 */
package com.bravabex.ui.fps

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DividerItemDecoration
import app.ui.base.BaseViewModel
import com.bravabex.ui.util.databinding.DiffItem
import fines.City
import fines.GetFineCityUseCase
import app.fps.FpsCityItem
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider

class FpsViewModel(private val getFineCityUseCase: GetFineCityUseCase) :
    BaseViewModel(), LifecycleObserver {
    private var listener: Listener? = null

    val cities = ObservableField<List<DiffItem>>(listOf())

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Fetched on the io scheduler and published on the ui scheduler; the subscription is added
        // to the inherited disposables.
        val disposable = getFineCityUseCase.execute()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.ui())
            .subscribe { list: List<City> ->
                cities.set(
                    list.map {
                        FpsCityItem(
                            it,
                            this::onCitySelected
                        )
                    }
                )
            }
        disposables += disposable
    }

    fun createItemDecorations(context: Context): List<DividerItemDecoration> {
        // Draws a single vertical divider between list rows.
        return listOf(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        )
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * The string an item passes is handed on unchanged, and the activity opens it as a URL.
     */
    private fun onCitySelected(city: String) {
        listener?.onCitySelected(city)
    }

    interface Listener {
        fun onCitySelected(cityUrl: String)
    }
}
