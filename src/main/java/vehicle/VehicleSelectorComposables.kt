/*
 * Shows a list of vehicle names in a clickable outlined card and lets the user pick a new list
 * through SelectMultipleVehiclesActivity, started by an activity-result launcher that receives the
 * current list as input. A non-null result goes to onVehiclesChanged, and a null result is
 * dropped. Both public composables draw their content with the private RowScope.contents helper.
 * The editable variant adds a change label. The selector variant adds an error border and an
 * ErrorText below the card when errorText is not blank.
 */
package vehicle

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bravabex.live.R
import com.bravabex.ui.car.multiselector.SelectMultipleVehiclesActivity
import com.bravabex.ui.compose.basics.ErrorText
import compose.theme.ChartSpacing
import compose.theme.Button_Medium as buttonMedium

@Composable
fun MultiVehiclesEditable(
    vehicles: List<String>,
    modifier: Modifier = Modifier,
    onVehiclesChanged: (List<String>) -> Unit,
) {
    // The launcher delivers the chosen list, and a null result is skipped, so the caller's list
    // stays as it was.
    val selectionLauncher = rememberLauncherForActivityResult(
        SelectMultipleVehiclesActivity
    ) { selectedVehicles -> selectedVehicles?.let { onVehiclesChanged(it) } }

    // Clicking launches the picker with the current vehicles, so it starts from the existing
    // selection.
    OutlinedCard(
        onClick = { selectionLauncher.launch(vehicles) },
        modifier = modifier
    ) {
        Row(
            Modifier.padding(ChartSpacing.spacing16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            contents(vehicles, stringResource(R.string.hands_free_no_vehicle))

            // The summary Text has weight 1f, so it takes the leftover width and pushes this label
            // and the arrow to the row's end.
            Text(stringResource(R.string.swappable_component_change), style = MaterialTheme.typography.bodySmall)

            Spacer(modifier = Modifier.width(ChartSpacing.spacing8Alt))

            Icon(painterResource(R.drawable.arrow_right), contentDescription = null)
        }
    }
}

@Composable
fun MultiVehiclesSelector(
    vehicles: List<String>,
    onVehiclesChanged: (List<String>) -> Unit,
    modifier: Modifier = Modifier,
    errorText: String? = null,
) {
    val selectionLauncher = rememberLauncherForActivityResult(
        SelectMultipleVehiclesActivity
    ) { selectedVehicles -> selectedVehicles?.let { onVehiclesChanged(it) } }

    // A null or blank errorText gives a 1 dp outline border. Any non-blank text switches to a 2 dp
    // error-colored border, the same condition that shows ErrorText below.
    val border = if (errorText.isNullOrBlank()) {
        BorderStroke(1.dp, MaterialTheme.colorScheme.outline)
    } else {
        BorderStroke(2.dp, MaterialTheme.colorScheme.error)
    }

    Column(modifier) {
        OutlinedCard(
            onClick = { selectionLauncher.launch(vehicles) },
            modifier = modifier,
            border = border
        ) {
            Row(
                Modifier.padding(ChartSpacing.spacing16),
                verticalAlignment = Alignment.CenterVertically
            ) {
                contents(vehicles, stringResource(R.string.hands_free_select_vehicles))

                Spacer(modifier = Modifier.width(ChartSpacing.spacing8Alt))

                Icon(painterResource(R.drawable.arrow_right), contentDescription = null)
            }
        }

        if (!errorText.isNullOrBlank()) {
            ErrorText(errorText)
        }
    }
}

@Composable
private fun RowScope.contents(vehicles: List<String>, emptyText: String) {
    // The car icon has a fixed size, so the summary's width depends only on what the other row
    // items leave.
    Icon(painterResource(R.drawable.ic_car), contentDescription = null, Modifier.size(dimensionResource(R.dimen.grid_24dp)))

    Spacer(modifier = Modifier.width(ChartSpacing.spacing8Alt))

    // An empty list shows only emptyText, which lets each caller supply its own empty-state
    // wording.
    val vehiclesSummary = if (vehicles.isEmpty()) {
        buildAnnotatedString {
            append(emptyText)
        }
    } else {
        // The size is passed twice: once to choose the plural form and once as the format
        // argument. For 3 vehicles, the plural form for 3 is chosen and 3 is substituted into it.
        val activeVehicleTitle = pluralStringResource(
            R.plurals.hands_free_active_vehicles,
            vehicles.size,
            vehicles.size
        )

        // joinToString uses the default ", " separator, so ["A", "B"] becomes "A, B".
        val displayValue = vehicles.joinToString()

        buildAnnotatedString {
            append(activeVehicleTitle)
            // The newline puts the names on their own line, styled smaller and in the muted
            // onSurfaceVariant color.
            append("\n")
            append(
                AnnotatedString(
                    displayValue,
                    SpanStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = MaterialTheme.typography.bodySmall.fontSize
                    )
                )
            )
        }
    }

    // With maxLines 3, the count line leaves up to two lines for the names before they are cut off
    // with an ellipsis.
    Text(
        vehiclesSummary,
        Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = MaterialTheme.typography.buttonMedium
    )
}
