/*
 * Loads the vehicles for the source right on each call, resets the state to Empty when loading
 * starts, and publishes either a Ready state with the list, a preselected car and two navigation
 * actions, or an Error state with a retry. Actions go through the navigator, which is null while
 * no screen is attached, so taps made then do nothing.
 */
package com.bravabex.ui.account.right

import androidx.lifecycle.MutableLiveData
import app.car.RightVehiclesSource
import app.ui.base.BaseViewModel
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.right.RightFile
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import io.reactivex.rxjava3.kotlin.addTo
import schedulers.SchedulerProvider
import ui.commons.InfoActionItem

/**
 * Asks the same right as [sourceRight] for another vehicle: lists the account's vehicles with
 * their status for that right, and goes on with the active file of the chosen plate.
 */
class RightDuplicateWithLicensePlateViewModel(
    private val vehicleSelectionUseCase: RightVehiclesSource,
    private val sourceRight: RightFile
) : BaseViewModel() {

    val state = MutableLiveData<RightDuplicateState>(RightDuplicateState.Empty)
    private var navigator: Navigator? = null

    fun setNavigator(navigator: Navigator?) {
        this.navigator = navigator
    }

    /** Preselects [selected], else the first vehicle other than the source file's one. */
    fun load(selected: Car? = null) {
        vehicleSelectionUseCase.vehiclesForRight(sourceRight.rightId)
            .observeOn(SchedulerProvider.main())
            .doOnSubscribe { state.value = RightDuplicateState.Empty }
            .subscribe({ vehicles ->
                val cars = vehicles.map { it.vehicle }
                // With cars AA, BB and CC, a source file on AA and no selection, BB is
                // preselected; with CC selected it is CC; if every car has the source plate, or
                // there are no cars, none is.
                state.value = RightDuplicateState.Ready(vehicles,
                    cars.firstOrNull { it.plateNumber == selected?.plateNumber } ?: cars.firstOrNull { it.plateNumber != sourceRight.plateNumber },
                    { navigator?.openVehicleAdd() },
                    { car -> navigator?.openRightFile(ActiveRightFile(car.plateNumber, sourceRight.rightId)) })
            }, { error ->
                state.value = RightDuplicateState.Error(InfoActionItem(
                    titleRes = ErrorMapper.titleRes(error),
                    imageRes = ErrorMapper.imageRes(error),
                    actions = listOf(ActionViewModel(R.string.common_retry, { load(selected) }))
                ))
            })
            .addTo(disposables)
    }

    interface Navigator {
        fun openVehicleAdd()
        fun openRightFile(identifier: RightFileIdentifier)
    }
}
