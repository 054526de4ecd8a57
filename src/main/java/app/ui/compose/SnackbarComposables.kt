/*
 * Shows a Material 3 snackbar whose message and optional action button come from a TextArgsItem,
 * drawn in the theme's surface colours.
 */
package app.ui.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.util.validResOrNull
import ui.commons.TextArgsItem

@Composable
fun NeoSnackbar(
    snackbarViewModel: TextArgsItem,
    modifier: Modifier = Modifier,
) {
    // Literal text wins over a resource; a resource is used only if validResOrNull returns
    // non-null, and is formatted with args when there are any, while an item with neither yields
    // an empty message.
    val text = when {
        snackbarViewModel.text != null -> {
            snackbarViewModel.text
        }
        snackbarViewModel.textRes.validResOrNull() != null &&
                snackbarViewModel.args.isNotEmpty() -> {
            stringResource(
                snackbarViewModel.textRes!!,
                *snackbarViewModel.args
            )
        }
        snackbarViewModel.textRes.validResOrNull() != null -> {
            stringResource(snackbarViewModel.textRes!!)
        }
        else -> {
            ""
        }
    }

    Snackbar(
        modifier = modifier,
        action = snackbarViewModel.action?.let { action ->
            {
                TextButton(action.onClick) {
                    Text(
                        text = stringResource(action.text),
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface
    ) {
        Text(text = text)
    }
}
