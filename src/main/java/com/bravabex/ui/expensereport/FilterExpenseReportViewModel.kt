/*
 * Holds the selectable filter items for the expense report filter screen and turns the current
 * selection into an ExpenseReportFilters. On ON_CREATE it subscribes to the user's car list,
 * rebuilding the car items on each emission, and adds seven fixed product/asset items: two
 * on-street and five off-street. Each item starts out selected when it matches the previous
 * filters. Every item gets a callback to shouldAllowSave, which enables saving only when some item
 * reports hasChanged. applyFilters collects the selected items and hands the result to the current
 * listener, if there is one.
 */
package com.bravabex.ui.expensereport

import android.view.MenuItem
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import app.car.CarListSource
import com.bravabex.domain.expensereport.ExpenseReportFilters
import com.bravabex.domain.order.AssetType
import com.bravabex.domain.order.ProductType
import app.expensereport.items.CarFilterItem
import app.expensereport.items.ProductAssetFilterItem
import app.expensereport.items.matches
import io.reactivex.rxjava3.kotlin.plusAssign

class FilterExpenseReportViewModel(private val observeUserVehiclesUseCase: CarListSource,
                                   private val previousExpenseReportFilters: ExpenseReportFilters?) : BaseViewModel(), LifecycleObserver {

    /**
     * This is null while the activity is paused, so applyFilters then has no effect.
     */
    private var listener: FilterListener? = null

    val carFilters = ObservableArrayList<CarFilterItem>()
    val offStreetProductFilters = ObservableArrayList<ProductAssetFilterItem>()
    val onStreetProductFilters = ObservableArrayList<ProductAssetFilterItem>()
    val saveEnabled = ObservableBoolean(false)

    /**
     * Items are appended without clearing the lists, so this relies on running once per ON_CREATE.
     */
    private fun buildProductTypeFilters() {

        Pair(ProductType.ON_DEMAND, AssetType.ON_STREET).let {
            // The third argument is the initial selection, taken from matching this pair against
            // the previous productTypeFilter.
            onStreetProductFilters.add(ProductAssetFilterItem(it, { shouldAllowSave() }, it.matches(previousExpenseReportFilters?.productTypeFilter)))
        }

        Pair(ProductType.SUBSCRIPTION, AssetType.ON_STREET).let {
            onStreetProductFilters.add(ProductAssetFilterItem(it, { shouldAllowSave() }, it.matches(previousExpenseReportFilters?.productTypeFilter)))
        }

        Pair(ProductType.ON_DEMAND, AssetType.OFF_STREET).let {
            offStreetProductFilters.add(ProductAssetFilterItem(it, { shouldAllowSave() }, it.matches(previousExpenseReportFilters?.productTypeFilter)))
        }

        Pair(ProductType.SUBSCRIPTION, AssetType.OFF_STREET).let {
            offStreetProductFilters.add(ProductAssetFilterItem(it, { shouldAllowSave() }, it.matches(previousExpenseReportFilters?.productTypeFilter)))
        }

        Pair(ProductType.BOOKING, AssetType.OFF_STREET).let {
            offStreetProductFilters.add(ProductAssetFilterItem(it, { shouldAllowSave() }, it.matches(previousExpenseReportFilters?.productTypeFilter)))
        }

        Pair(ProductType.MOTO_SUBSCRIPTION, AssetType.OFF_STREET).let {
            offStreetProductFilters.add(ProductAssetFilterItem(it, { shouldAllowSave() }, it.matches(previousExpenseReportFilters?.productTypeFilter)))
        }

        Pair(ProductType.BIKE_SUBSCRIPTION, AssetType.OFF_STREET).let {
            offStreetProductFilters.add(ProductAssetFilterItem(it, { shouldAllowSave() }, it.matches(previousExpenseReportFilters?.productTypeFilter)))
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // Cars are rebuilt each time the source emits, replacing any earlier entries.
        disposables() += observeUserVehiclesUseCase.observeCarList().subscribe { cars ->
            carFilters.clear()
            // Vehicle filters are only offered when the user has more than one car
            if (cars.size > 1) {
                // With one car the list stays empty and no vehicle filter can be chosen. With two
                // cars there are two items, each preselected if that car is in the previous
                // carFilters.
                cars.forEach { car ->
                    carFilters.add(CarFilterItem(car, { shouldAllowSave() }, previousExpenseReportFilters?.carFilters?.contains(car) ?: false))
                }
            }
        }

        buildProductTypeFilters()
    }

    /**
     * Deselects every item and then recomputes saveEnabled. It returns true so the menu click
     * counts as handled.
     */
    fun clearSelections(item: MenuItem): Boolean {
        offStreetProductFilters.forEach { it.selected.set(false) }
        onStreetProductFilters.forEach { it.selected.set(false) }
        carFilters.forEach { it.selected.set(false) }
        shouldAllowSave()
        return true
    }

    fun applyFilters() {
        // Off-street pairs come before on-street pairs in the resulting list.
        val productFilters = offStreetProductFilters.filter { it.selected.get() }.map { it.pair } + onStreetProductFilters.filter { it.selected.get() }.map { it.pair }
        val vehicleFilters = carFilters.filter { it.selected.get() }.map { it.car }

        // The last argument is the total number of selections, for example 2 products plus 1 car
        // gives 3.
        listener?.onFiltersApplied(ExpenseReportFilters(productFilters, vehicleFilters, vehicleFilters.size + productFilters.size))
    }

    fun setListener(listener: FilterListener?) {
        this.listener = listener
    }

    /**
     * Runs from each item's callback and after clearSelections, so the save button follows every
     * change.
     */
    fun shouldAllowSave() {
        saveEnabled.set(offStreetProductFilters.any { it.hasChanged() } ||
                onStreetProductFilters.any { it.hasChanged() } ||
                carFilters.any { it.hasChanged() })
    }

    interface FilterListener {
        fun onFiltersApplied(filters: ExpenseReportFilters)
    }
}
