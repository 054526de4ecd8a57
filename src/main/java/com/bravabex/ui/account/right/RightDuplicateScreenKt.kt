/*
 * Renders the ready state of the right-duplicate flow as one column: a title, a vehicle selector,
 * an optional error line, an optional right status card and a validate button. Each LiveData of
 * the state is observed, so the column recomposes when the selection, the error or the derived
 * status changes. Selector edits and button clicks go back into the state, which decides what is
 * shown next.
 */
package com.bravabex.ui.account.right

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.bravabex.live.R
import com.bravabex.ui.compose.vehicle.VehicleSelectorWithVehicles as SelectableVehicleComposable
import com.bravabex.ui.compose.basics.ErrorText
import app.ui.compose.PrimaryButton
import com.bravabex.ui.compose.basics.TitleMedium as TitleText
import compose.theme.ChartSpacing
import ui.compose.right.RightStatusCard
import app.util.validResOrNull
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource

@Composable
fun RightDuplicateScreen(state: RightDuplicateState.Ready) {
    // The derived status is observed here as well, because it feeds both the status card and the
    // button label.
    val selectedCar by state.selectedCar.observeAsState()
    val validationError by state.validationError.observeAsState()
    val selectedVehicleAndRight by state.selectedVehicleAndRight.observeAsState()

    // Button label comes from the selected vehicle's right status, "-" when there is none.
    val column = selectedVehicleAndRight?.actionText?.let { stringResource(it) } ?: "-"

    Column(modifier = Modifier.fillMaxWidth().padding(ChartSpacing.spacing16)) {
        TitleText(stringResource(R.string.parking_car))
        Spacer(Modifier.height(ChartSpacing.titleSpacing))

        // Choosing a vehicle posts it into selectedCar, so the change arrives on a later
        // main-thread pass. The status and error values then update from that emission.
        SelectableVehicleComposable(
            selected = selectedCar,
            selectable = state.vehicles,
            modifier = Modifier.fillMaxWidth(),
            onChange = state.selectedCar::postValue,
            onAddVehicleRequested = state::onRequestAdd
        )

        // The error line appears only when validResOrNull yields a resource id for the current
        // error value.
        validationError.validResOrNull()?.let { presentError ->
            Spacer(Modifier.height(ChartSpacing.spacing4Alt))
            ErrorText(
                stringResource(presentError),
                modifier = Modifier.fillMaxWidth()
            )
        }

        // The card is shown only when the selected car's plate number matches one of the loaded
        // vehicles.
        selectedVehicleAndRight?.let {
            Spacer(Modifier.height(ChartSpacing.spacing16Alt))
            RightStatusCard(
                currentRightStatus = it,
                modifier = Modifier.fillMaxWidth()
            )
        }

        Spacer(Modifier.height(ChartSpacing.spacing16Alt))
        // The click runs onValidate. With no car it posts an error, which shows above; otherwise
        // it hands the car to the next step.
        PrimaryButton(
            text = column,
            modifier = Modifier.fillMaxWidth(),
            onClick = state::onValidate
        )
    }
}
