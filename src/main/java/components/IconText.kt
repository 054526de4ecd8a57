/*
 * Lays out the icon and the text in a row, centred vertically, using the shared tokens for the
 * icon size and gap and the theme's body-medium style for the text.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import theme.SpacingTokens

/** A small leading icon followed by a text. */
@Composable
fun IconText(text: String, modifier: Modifier = Modifier, painter: Painter) {
    // The modifier applies to the whole row; the icon and the text get their own fixed ones.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // No content description: the icon is treated as decoration, and only the text is read out
        // by accessibility services.
        Icon(painter = painter, contentDescription = null, modifier = Modifier.size(SpacingTokens.chipIconSize))
        Spacer(Modifier.width(SpacingTokens.chipIconSpacing))
        Text(text = text, style = MaterialTheme.typography.bodyMedium)
    }
}
