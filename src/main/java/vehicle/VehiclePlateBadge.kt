/*
 * Draws a vehicle name as a one-line badge on the theme's secondaryContainer colour with the large
 * shape, using the Label2 typography.
 */
package vehicle

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.theme.ChartSpacing
import compose.theme.Label2 as badgeLabel

@Composable
@Suppress("FunctionNaming")
fun VehiclePlateBadge(
  name: String,
  modifier: Modifier = Modifier
) {
  // Background is applied before padding, so the coloured shape covers the 8-step padding around
  // the text. maxLines = 1 keeps longer names to one line.
  Text(
    text = name,
    modifier = modifier
      .background(
        MaterialTheme.colorScheme.secondaryContainer,
        MaterialTheme.shapes.large,
      )
      .padding(ChartSpacing.spacing8),
    maxLines = 1,
    style = MaterialTheme.typography.badgeLabel
  )
}
