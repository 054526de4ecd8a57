/*
 * Shows a loaded vehicle list as a scrollable checklist, with a bar of deselect-all and select-all
 * buttons below it. Each row observes its own selection LiveData and writes changes back through
 * setSelected, so the item objects, not this composable, hold the selection. The two buttons
 * delegate to the loaded state, and rows redraw when their observed values change.
 */
package com.bravabex.ui.car.multiselector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.bravabex.R
import com.bravabex.ui.compose.vehicle.CheckableVehicle as SelectableVehicleComposable

import theme.SpacingTokens as Layout

@Composable
fun MultiVehicleSelectionScreen(
    current: VehicleListState.LoadedState,
    modifier: Modifier = Modifier,
) {
    val vehicles by current.items.observeAsState()
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        // weight(1f) gives the list all height left after the button row, so the row stays at the
        // bottom however long the list is.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(Layout.itemSpacing),
            modifier = modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues( Layout.dp10),

            ) {
            // Keys must be unique within a lazy list, so carId must not repeat; keying by it keeps
            // each row's observed state attached to its car when the list changes.
            items(vehicles!!, key = { it.car.carId }) { vehicle ->
                val selectedState = vehicle.selectedState.observeAsState(false)

                SelectableVehicleComposable(
                    car = vehicle.car,
                    checked = selectedState.value,
                    onSelected = { selected -> vehicle.setSelected(selected) },
                    modifier = Modifier
                        .fillMaxWidth(),
                )
            }
        }

        // SpaceBetween pushes the two buttons to opposite ends, inset by the horizontal padding.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxWidth()
                .padding(
                    start = Layout.dp10,
                    end = Layout.dp10
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Button(
                onClick = { current.clearSelection() }
            ) {
                Text(stringResource(R.string.deselect_all))
            }
            Button(
                onClick = { current.selectAll() }
            ) {
                Text(stringResource(R.string.select_all))
            }
        }
    }
}
