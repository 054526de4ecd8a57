/*
 * Wraps a Material3 TextField as a 5-to-10-line input with an optional label and, under the field,
 * either the placeholder text or a length counter.
 */
package app.ui.compose

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun MultilineInputText(
    value: String,
    onValueChange: (value: String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLength: Int? = null,
) {
    // Null maxLength means no limit; with maxLength 100, a 101-character value is over the limit
    // and gets the error style, though typing is not blocked.
    val isOverLimit = maxLength != null && value.length > maxLength
    val isPlaceholderNeeded = !placeholder.isNullOrBlank()
    val isError = isPlaceholderNeeded || isOverLimit
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        label = label?.let {
            { Text(text = it) }
        },
        supportingText = when {
            // A non-blank placeholder takes the supporting slot ahead of the counter, so the two
            // never show together.
            isPlaceholderNeeded -> {
                { Text(text = placeholder ?: "") }
            }
            // Counter reads current length over the limit, e.g. 42/100.
            maxLength != null -> {
                { Text("${value.length}/$maxLength") }
            }
            else -> {
                // With no placeholder and no limit the supporting slot stays empty.
                null
            }
        },
        isError = isError,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = 10,
        minLines = 5,
        colors = TextFieldDefaults.colors(
            unfocusedContainerColor = MaterialTheme.colorScheme.surface,
            focusedContainerColor = MaterialTheme.colorScheme.surface,
            errorContainerColor = MaterialTheme.colorScheme.surface,
            disabledContainerColor = MaterialTheme.colorScheme.secondary,
            disabledTextColor = MaterialTheme.colorScheme.onSecondary,
        ),
    )
}
