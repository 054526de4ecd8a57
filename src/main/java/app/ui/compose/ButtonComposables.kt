/*
 * Wraps the Material 3 Button, OutlinedButton and TextButton in app-styled variants whose colors
 * and shapes come from MaterialTheme. Each public function takes a label and a click callback and
 * forwards its modifier unchanged; all but TertiaryButton take a ButtonSize whose paddingValues
 * become the content padding. CompositeButton and StackedCompositeButton share the private
 * RowScope.compositeButtonContents helper for an icon, label and arrow row. The other buttons
 * build their own centered Text. No state is kept between compositions.
 */
package app.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bravabex.live.R
import com.bravabex.ui.compose.basics.ButtonSize
import compose.theme.ChartSpacing
import compose.theme.buttonLarge
import compose.theme.subtitle

@Composable
fun CompositeButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    painter: Painter? = null,
    size: ButtonSize = ButtonSize.BIG,
) {
    // The single positional argument to outlinedButtonColors is the container color, so this
    // outlined button gets a surface fill. The icon and label inside are tinted onSurface
    // explicitly.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        colors = ButtonDefaults.outlinedButtonColors(MaterialTheme.colorScheme.surface),
        contentPadding = size.paddingValues,
        content = {
            compositeButtonContents(painter, text)
        }
    )
}

@Composable
fun DeleteButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.BIG,
) {
    // Uses OutlinedButton but takes filled-button colors: container errorContainer and content
    // error. It adds an explicit 1dp error border, so the shape is both filled and outlined.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.errorContainer, MaterialTheme.colorScheme.error),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.error),
        contentPadding = size.paddingValues,
        content = {
            Text(
                text,
                color = MaterialTheme.colorScheme.error,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.buttonLarge()
            )
        }
    )
}

@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.BIG,
    enabled: Boolean = true
) {
    // Only PrimaryButton exposes enabled. When it is false, Button switches to its disabled
    // container color. The label stays onPrimary because the Text sets its color directly instead
    // of inheriting the button's content color.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onPrimary),
        contentPadding = size.paddingValues,
        content = {
            Text(
                text,
                color = MaterialTheme.colorScheme.onPrimary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.buttonLarge()
            )
        },
    )
}

@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.BIG
) {
    // Keeps OutlinedButton's default border and colors and only recolors the label to primary.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        contentPadding = size.paddingValues,
        content = {
            Text(
                text,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.buttonLarge()
            )
        },
    )
}

@Composable
fun SecondaryMediumButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.MEDIUM
) {
    // Differs from SecondaryButton only in the large shape and the MEDIUM default size.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        contentPadding = size.paddingValues,
        content = {
            Text(
                text,
                color = MaterialTheme.colorScheme.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.buttonLarge()
            )
        },
    )
}

@Composable
fun StackedCompositeButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    painter: Painter? = null,
    size: ButtonSize = ButtonSize.BIG

) {
    // Shows the same icon, label and arrow row as CompositeButton, but as a TextButton with no
    // border or container fill.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
        contentPadding = size.paddingValues,
        content = {
            compositeButtonContents(painter, text)
        }
    )
}

@Composable
fun TertiaryButton(
    text: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    onClick: () -> Unit
) {
    // Zero content padding keeps the touch area tight around the icon and text. Size is fixed
    // because no ButtonSize is accepted.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        contentPadding = PaddingValues(0.dp),
        content = {
            painter?.let {
                Icon(
                    painter = it,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.tertiary
                )

                // The gap is added only when an icon is drawn, so a text-only button has no
                // leading space.
                Spacer(modifier = Modifier.width(ChartSpacing.spacing8))
            }
            Text(
                text = text,
                color = MaterialTheme.colorScheme.tertiary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle()
            )
        }
    )
}

// Optional leading icon, the label, then a trailing arrow pushed to the end of the row.
@Composable
private fun RowScope.compositeButtonContents(
    painter: Painter?,
    text: String
) {
    // When painter is null, the row starts directly with the label.
    painter?.let {
        Icon(
            painter = it,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurface
        )
        Spacer(modifier = Modifier.width(ChartSpacing.spacing8))
    }
    // The fraction applies to the width still free in the row after the icon and gap. With 200dp
    // left, the label can take up to 160dp, which leaves room for the arrow.
    Text(
        text,
        modifier = Modifier.fillMaxWidth(0.8f),
        color = MaterialTheme.colorScheme.onSurface,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.headlineSmall
    )
    // Weighted children are measured after the fixed ones, so this spacer takes whatever width
    // remains.
    Spacer(modifier = Modifier.weight(1f))
    // No tint is given, so the arrow takes the enclosing button's content color rather than
    // onSurface.
    Icon(painterResource(id = R.drawable.arrow_right), contentDescription = null)
}
