/*
 * Holds one shared composable lambda for a ColumnScope content slot, such as a card body. The
 * lambda draws a full-width, padded row holding a plus icon, a fixed gap and the add_vehicule
 * string.
 */
package vehicle

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bravabex.live.R
import compose.theme.ChartSpacing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add

/**
 * Because this is an object, the lambda is created once and reused by every caller instead of
 * being rebuilt for each use.
 */
internal object VehicleComposableSingletons {
  // Content of the outlined "add vehicle" card: an icon followed by its label
  val contentLambda: @Composable ColumnScope.() -> Unit = {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .padding(ChartSpacing.spacing16),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // contentDescription is null, so accessibility services skip the icon and take the row's
      // meaning from the Text next to it.
      Icon(imageVector = Icons.Filled.Add, contentDescription = null)
      Spacer(modifier = Modifier.width(ChartSpacing.iconSpacing))
      Text(text = stringResource(R.string.add_vehicule))
    }
  }
}
