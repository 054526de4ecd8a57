/*
 * Shows a RightFileItem as one clickable outlined card, stacked top to bottom: title, vehicle
 * name, plate badge, then the shared RightStatusCard. Every value and the click handler come from
 * that single item.
 */
package ui.compose.right

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.right.ui.RightFileItem
import com.bravabex.ui.compose.basics.TitleMedium as RightsTitle
import compose.theme.ChartSpacing
import vehicle.VehiclePlateBadge

@Composable
fun RightSummary(
    viewModel: RightFileItem,
    modifier: Modifier = Modifier
) {
    // The bound reference sends taps anywhere on the card to this item's click method.
    OutlinedCard(
        onClick = viewModel::click,
        modifier = modifier
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(ChartSpacing.spacing16)
        ) {
            //TOP PART - TITLE
            RightsTitle(text = viewModel.title)

            // The 24 gap sets the title apart, while the 8 gaps below keep name, plate and status
            // together as one block.
            Spacer(modifier = Modifier.height(ChartSpacing.spacing24))

            //MIDDLE PART - CAR NAME
            Text(
                text = viewModel.vehicleName,
                style = MaterialTheme.typography.labelLarge
            )

            Spacer(modifier = Modifier.height(ChartSpacing.spacing8))

            //MIDDLE PART - PLATE
            VehiclePlateBadge(
                name = viewModel.plateNumber
            )

            // The status card receives the item's presentation unchanged and fills the column
            // width, unlike the plate badge above it.
            Spacer(modifier = Modifier.height(ChartSpacing.spacing8))

            //BOTTOM PART - STATUS
            RightStatusCard(
                currentRightStatus = viewModel.presentation,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
