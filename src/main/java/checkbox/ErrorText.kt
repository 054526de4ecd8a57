/*
 * A Compose checkbox row whose label is a string resource, with optional error text below it in
 * the theme's error colour.
 */
package checkbox

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/** A checkbox with its text (the whole row toggles it) (a string resource), and an error under it when [error] is set. */
@Composable
fun ErrorText(text: Int, modifier: Modifier = Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit, error: String? = null) {
    Column(modifier) {
        // toggleable makes the whole row the touch target and passes the flipped value to
        // onCheckedChange.
        Row(Modifier.toggleable(checked, onValueChange = onCheckedChange), verticalAlignment = Alignment.CenterVertically) {
            // A null onCheckedChange keeps the checkbox from handling taps itself, so the row's
            // toggle is the only handler.
            Checkbox(checked = checked, onCheckedChange = null)
            Text(stringResource(text), style = MaterialTheme.typography.bodyMedium)
        }
        // A null error adds nothing; any other value, even an empty one, adds a Text.
        error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
    }
}
