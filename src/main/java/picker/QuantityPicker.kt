/*
 * A stateless stepper: it shows value and reports value minus or plus one, and the caller must
 * store the new value so the picker recomposes.
 */
package picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Minus and plus buttons around [value]; each press asks for one less or one more, within [min]..[max]. */
@Composable
fun QuantityPicker(value: Int, min: Int, max: Int, onValueChange: (Int) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        // Bounds are kept by disabling the buttons, not by clamping. With value 1 and min 1, minus
        // is disabled and plus sends 2. A value already outside the range is passed on as it is:
        // with 5 and max 3, plus is disabled and minus sends 4.
        OutlinedButton(onClick = { onValueChange(value - 1) }, enabled = value > min) { Text("−") }
        Text(value.toString(), style = MaterialTheme.typography.headlineMedium)
        OutlinedButton(onClick = { onValueChange(value + 1) }, enabled = value < max) { Text("+") }
    }
}
