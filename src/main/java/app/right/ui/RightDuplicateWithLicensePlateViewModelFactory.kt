/*
 * Builds a duplicate-with-plate view model for a given source right file. The one vehicles source
 * this factory holds is passed into every instance it creates.
 */
package app.right.ui

import androidx.annotation.CheckResult
import app.car.RightVehiclesSource
import com.bravabex.domain.right.RightFile
import com.bravabex.ui.account.right.RightDuplicateWithLicensePlateViewModel

internal class RightDuplicateWithLicensePlateViewModelFactory(
    private val getVehicleSelection: RightVehiclesSource
) {

    @CheckResult
    fun createViewModel(
        sourceRight: RightFile
    ): RightDuplicateWithLicensePlateViewModel = RightDuplicateWithLicensePlateViewModel(
        vehicleSelectionUseCase = getVehicleSelection,
        sourceRight = sourceRight
    )

}
