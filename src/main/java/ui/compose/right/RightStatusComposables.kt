/*
 * Renders a status as an outlined card whose color, icon and text all come from one
 * RightStatusPresentation. One color resource drives the whole palette: it is the border and
 * content color, and a faded copy of it fills the card.
 */
package ui.compose.right

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.right.ui.RightStatusPresentation
import compose.theme.ChartSpacing

@Composable
fun RightStatusCard(
    currentRightStatus: RightStatusPresentation,
    modifier: Modifier = Modifier
) {
    // colorRes is resolved in composition, so the tint follows the current configuration, such as
    // a dark-mode resource variant.
    val tint = colorResource(currentRightStatus.colorRes)
    // Same hue at 35% opacity: an opaque tint with alpha 1.0 becomes 0.35, so the fill stays
    // lighter than the full-strength border, icon and text.
    val backgroundColor = tint.copy(alpha = 0.35f)
    OutlinedCard(
        modifier = modifier,
        colors = CardDefaults.outlinedCardColors(
            containerColor = backgroundColor,
            contentColor = tint
        ),
        border = BorderStroke(
            width = 1.dp,
            color = tint
        ),
        shape = MaterialTheme.shapes.medium
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = ChartSpacing.spacing16,
                    vertical = ChartSpacing.cardVerticalPadding
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and read only the status text.
            Icon(
                painter = painterResource(currentRightStatus.iconRes),
                contentDescription = null,
                modifier = Modifier.size(ChartSpacing.spacing24Alt)
            )
            Spacer(modifier = Modifier.width(ChartSpacing.spacing24))
            // dateArgs is spread as varargs into the format placeholders of statusShortText, so
            // the resource and the array must agree on argument count and order.
            Text(
                text = stringResource(currentRightStatus.statusShortText, *currentRightStatus.dateArgs),
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}
