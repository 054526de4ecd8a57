/*
 * Loads the tariff grid of one asset off the main thread and publishes the outcome through
 * observable fields for data binding. Loading starts on the owner's ON_CREATE event, and loading
 * stays true while it runs. On success it stores a formatted grid and clears errorState. On
 * failure it clears gridState and sets an error item: either a fixed empty-grid message, or a
 * mapped error with a retry that reruns the same load. Success and the empty-grid case report the
 * pricing-grid screen to analytics, with a flag telling whether prices exist.
 */
package com.bravabex.ui.asset.tariff

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.asset.AssetTariffGrid
import app.asset.TariffGridLoader
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.asset.NoTariffGridException
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import ui.format.DurationFormatter
import ui.format.PriceFormat
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.Logger
import app.ui.base.BaseViewModel
import schedulers.SchedulerProvider
import tariff.TariffGrid

class AssetTariffGridViewModel(private val useCase: TariffGridLoader,
                               private val assetId: Long,
                               private val durationFormatter: DurationFormatter,
                               private val priceFormatter: PriceFormat,
                               private val analytics: Analytics) : BaseViewModel(), LifecycleEventObserver {

    //----------------------------------
    // Observable state
    //----------------------------------

    val gridState = ObservableField<TariffGrid>()
    val loading = ObservableBoolean(false)
    val errorState = ObservableField<InfoActionItem>()

    //----------------------------------
    // Load Action
    //----------------------------------

    internal fun onCreate() {
        // doOnSubscribe runs on the subscribing thread. doFinally, placed after observeOn, runs on
        // the UI thread once the result handler has set the grid or error, so loading turns false
        // only after the new state is visible. ErrorLogger logs failures before onLoadError sees
        // them.
        disposables += useCase.loadTariffGrid(assetId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .doOnSubscribe { loading.set(true) }
                .doFinally { loading.set(false) }
                .doOnError(ErrorLogger)
                .subscribe(::onLoadSuccess, ::onLoadError)
    }

    /**
     * Only ON_CREATE starts a load; all other lifecycle events are ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            else -> {}
        }
    }

    //----------------------------------
    // Handling Load Action
    //----------------------------------

    private fun onLoadSuccess(tariffGrid: AssetTariffGrid) {
        analytics.screen(ScreenName.PRICING_GRID, EventProperties.pricesProperties(true))
        errorState.set(null)
        gridState.set(TariffGrid(durationFormatter, priceFormatter, tariffGrid))
    }

    private fun onLoadError(e: Throwable) {
        // Clears any earlier grid so an error is never shown next to stale prices.
        gridState.set(null)

        when (e) {
            is NoTariffGridException -> {
                val errorItem = InfoActionItem(
                        titleRes = R.string.tariff_grid_none_title,
                        infoRes = R.string.tariff_grid_none_desc)

                val properties = EventProperties.pricesProperties(false)
                analytics.screen(ScreenName.PRICING_GRID, properties)
                errorState.set(errorItem)
            }

            else -> {
                // Retry calls onCreate again, which starts a new subscription and adds it to
                // disposables.
                val errorItem = InfoActionItem(ErrorMapper.titleOf(e), ErrorMapper.imageOf(e),
                        actions = listOf(ActionViewModel(R.string.common_retry, ::onCreate)))
                errorState.set(errorItem)
            }
        }
    }

    //----------------------------------
    // Helper
    //----------------------------------

    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.error(t)
        }
    }
}
