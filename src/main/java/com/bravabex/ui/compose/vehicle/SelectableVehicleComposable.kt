/*
 * Renders vehicle cards and a picker for choosing one vehicle. VehicleContents lays out a generic
 * icon, the vehicle name, its plate badge and an optional expiration line inside a
 * ConstraintLayout scope. SelectableVehicle and CheckableVehicle wrap that layout in a card.
 * VehicleSelectorWithVehicles shows the current vehicle, or an add button when there is none.
 * Tapping the vehicle opens a bottom sheet listing the cars; a pick or an add request is reported
 * through a callback, and the sheet's flag is cleared only after its hide animation ends.
 */
package com.bravabex.ui.compose.vehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.bravabex.domain.account.car.Car
import com.bravabex.live.R
import com.bravabex.ui.compose.basics.CheckableCard
import com.bravabex.ui.compose.basics.SelectableCard
import vehicle.VehiclePlateBadge
import compose.theme.ChartSpacing
import compose.theme.Body1_Highlight as body1Highlight
import compose.theme.Label2 as label2
import ui.format.DateFormatters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.threeten.bp.ZoneId

@Composable
fun SelectableVehicle(
    car: Car,
    modifier: Modifier = Modifier,
    selected: Boolean,
    onSelected: () -> Unit
) {
    // VehicleContents is an extension on ConstraintLayoutScope, so this call compiles only because
    // the card's content lambda supplies that scope as its receiver.
    SelectableCard(selected, modifier, onSelected) {
        VehicleContents(car)
    }
}

@Composable
fun CheckableVehicle(
    car: Car,
    modifier: Modifier = Modifier,
    checked: Boolean,
    onSelected: (Boolean) -> Unit
) {
    // Any value the card passes is ignored, and the negation of the current checked flag is
    // reported instead: tapping while checked is true reports false. The caller must feed the new
    // value back into checked, or every tap reports the same value.
    CheckableCard(checked, modifier, onSelected = { onSelected(checked.not()) }) {
        VehicleContents(car)
    }
}

@Composable
fun ConstraintLayoutScope.VehicleContents(car: Car) {
    // The subtitle reference is bound to a composable only when the car has an expiration date.
    val (image, title, vehicleBadge, subtitle) = createRefs()
    // Use a generic car icon
    Icon(
        painter = painterResource(R.drawable.ic_generic_vehicle),
        contentDescription = null,
        modifier = Modifier
            .size(ChartSpacing.spacing24Alt)
            .constrainAs(image) {
                // The icon is centred vertically on the plate badge rather than on the parent,
                // because the badge is the element pinned to the parent's top.
                top.linkTo(vehicleBadge.top)
                bottom.linkTo(vehicleBadge.bottom)
                start.linkTo(parent.start)
            }
    )

    val barrier = createEndBarrier(vehicleBadge)

    // Display the vehicle's name
    val carLabel = car.displayName
    Text(
        text = carLabel,
        modifier = Modifier.constrainAs(title) {
            // A blank name is made Gone, so the badge's startGoneMargin applies in place of its
            // normal start margin.
            visibility = if (carLabel.isBlank()) Visibility.Gone else Visibility.Visible
            top.linkTo(vehicleBadge.top)
            bottom.linkTo(vehicleBadge.bottom)
            start.linkTo(image.end, margin = ChartSpacing.spacing8Alt)
            end.linkTo(barrier)
            // The title wraps its text but may shrink to fit between the icon and the barrier, and
            // the single line then ends with an ellipsis.
            width = Dimension.preferredWrapContent
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.body1Highlight
    )

    // The badge sits directly after the title; bias 0 keeps it left-aligned within the space that
    // runs to the parent's end.
    VehiclePlateBadge(
        car.plateNumber,
        modifier = Modifier.constrainAs(vehicleBadge) {
            // The start margin is kept when the title is hidden
            linkTo(
                start = title.end,
                end = parent.end,
                startMargin = ChartSpacing.spacing8Alt,
                startGoneMargin = ChartSpacing.spacing8Alt,
                bias = 0f
            )
            top.linkTo(parent.top)
            width = Dimension.wrapContent
        }
    )

    // Display the subtitle only if an expiration date is present
    car.expiration?.let {
        // Subtitle to show the expiration date in a short date format
        Text(
            text = stringResource(
                R.string.location_vehicle_with_end_date,
                DateFormatters.DATE_WITH_SLASHES.format(it.atZone(ZoneId.systemDefault()))
            ),
            modifier = Modifier.constrainAs(subtitle) {
                // The subtitle goes below the badge and is left-aligned across the full width,
                // starting under the icon.
                top.linkTo(vehicleBadge.bottom, margin = ChartSpacing.spacing8Alt)
                linkTo(start = parent.start, end = parent.end, bias = 0f)
            },
            style = MaterialTheme.typography.label2,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VehicleSelectorWithVehicles(
    selected: Car?,
    selectable: List<Car>,
    modifier: Modifier = Modifier,
    onChange: (Car) -> Unit,
    onAddVehicleRequested: () -> Unit
) {
    // The flag is remembered across recompositions and is the only thing that decides whether the
    // sheet is composed.
    var showSheet by remember { mutableStateOf(false) }

    if (selected != null) {
        // The summary card is never drawn in its selected style; here it acts only as the button
        // that opens the sheet.
        SelectableCard(
            selected = false,
            modifier = modifier,
            onSelected = { showSheet = true }
        ) {
            VehicleContents(selected)
        }
    } else {
        // With no vehicle selected, the add request fires directly and the sheet is never opened
        // from here.
        AddVehicle(modifier, onAddVehicleRequested)
    }

    // Sheet state and scope are created on every composition, even while the sheet is closed, so
    // the item callbacks can launch the hide animation.
    val modalSheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    if (showSheet) {
        ModalBottomSheet(
            onDismissRequest = { showSheet = false },
            modifier = Modifier.fillMaxWidth(),
            sheetState = modalSheetState
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(
                    start = ChartSpacing.spacing16,
                    end = ChartSpacing.spacing16,
                    bottom = ChartSpacing.spacing32
                ),
                verticalArrangement = Arrangement.spacedBy(ChartSpacing.spacing16Alt)
            ) {
                items(selectable) { car ->
                    val isSelected = car.plateNumber == selected?.plateNumber
                    SelectableVehicle(
                        car = car,
                        modifier = Modifier.fillMaxWidth(),
                        selected = isSelected,
                        onSelected = {
                            onChange(car)
                            scope.launchClose(modalSheetState) { showSheet = false }
                        }
                    )
                }

                // The add button is always the last item, after every car.
                item {
                    AddVehicle(Modifier.fillMaxWidth()) {
                        onAddVehicleRequested()
                        scope.launchClose(modalSheetState) { showSheet = false }
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
private fun CoroutineScope.launchClose(
    modalSheetState: SheetState,
    closeAction: () -> Unit
) {
    // hide() suspends until the animation ends. The completion handler runs on success or on
    // cancellation, and closeAction runs only if the sheet is no longer visible. If the hide is
    // cancelled while the sheet still shows, showSheet stays true.
    launch { modalSheetState.hide() }
        .invokeOnCompletion {
            if (modalSheetState.isVisible.not()) {
                closeAction()
            }
        }
}

@Composable
private fun AddVehicle(modifier: Modifier, onClick: () -> Unit) {
    // The button shows an add icon, an 8-unit gap, then the label.
    Button(onClick = onClick, modifier = modifier) {
        Icon(
            imageVector = Icons.Rounded.Add,
            contentDescription = null,
            modifier = Modifier.size(ChartSpacing.spacing24)
        )

        Spacer(modifier = Modifier.width(ChartSpacing.spacing8))

        Text(text = stringResource(R.string.add_vehicle))
    }
}
