/*
 * Builds outlined Material 3 cards for picking an option and for showing notices. SelectableCard
 * and CheckableCard only choose an icon and pass everything else to the private
 * CardWithStateAndIcon. That function derives the border and a state label from selected, then
 * places the caller's content in a ConstraintLayout beside the icon. InfoCard maps an InfoCardType
 * to one color and uses it for the border, content, icon tint, text and a leading stripe. None of
 * the cards keeps state, so the caller owns selected and must change it inside onSelected for the
 * look to update.
 */
package com.bravabex.ui.compose.basics

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import compose.theme.ChartSpacing
import compose.theme.info
import compose.theme.warning
import com.bravabex.live.R

/**
 * The whole card is clickable and calls onSelected on tap. It never toggles selected itself.
 */
@Composable
private fun CardWithStateAndIcon(
    selected: Boolean,
    icon: Painter,
    modifier: Modifier = Modifier,
    onSelected: () -> Unit,
    content: @Composable ConstraintLayoutScope.() -> Unit = {},
) {
    // A selected card gets a 2 dp primary-color border and an unselected one a 1 dp outline
    // border, so selection is shown by both width and color.
    val borderStroke =
        if (selected) {
            BorderStroke(
                2.dp,
                MaterialTheme.colorScheme.primary,
            )
        } else {
            BorderStroke(
                1.dp,
                MaterialTheme.colorScheme.outline,
            )
        }
    val label =
        if (selected) {
            stringResource(R.string.selected)
        } else {
            stringResource(R.string.off)
        }
    OutlinedCard(
        modifier = modifier.clickable(onClick = onSelected),
        elevation = CardDefaults.cardElevation(),
        border = borderStroke,
    ) {
        Row(
            modifier = Modifier.padding(ChartSpacing.spacing16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Inside the Row, weight(1f) gives the layout the width left over after the icon. The
            // size modifier mainly fixes its height at 128 dp.
            ConstraintLayout(
                modifier =
                    Modifier
                        .size(24.dp, 128.dp)
                        .weight(1f),
                content = content,
            )
            // The state label doubles as the icon's accessibility description
            Icon(
                painter = icon,
                contentDescription = label,
            )
        }
    }
}

@Composable
fun SelectableCard(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelected: () -> Unit,
    content: @Composable ConstraintLayoutScope.() -> Unit = {},
) {
    val icon = painterResource(R.drawable.arrow_right)
    // The wrapper lambda forwards the ConstraintLayoutScope receiver unchanged to the caller's
    // content.
    CardWithStateAndIcon(selected, icon, modifier, onSelected) { content() }
}

@Composable
fun CheckableCard(
    selected: Boolean,
    modifier: Modifier = Modifier,
    onSelected: () -> Unit,
    content: @Composable ConstraintLayoutScope.() -> Unit = {},
) {
    // The checkbox drawable follows selected, so the icon shows the same state as the border.
    // SelectableCard's arrow stays the same in both states.
    val icon =
        if (selected) {
            painterResource(R.drawable.checkbox_on)
        } else {
            painterResource(R.drawable.checkbox_off)
        }
    CardWithStateAndIcon(selected, icon, modifier, onSelected) { content() }
}

@Composable
fun InfoCard(
    text: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    type: InfoCardType,
) {
    // Because this when is used as an expression with no else branch, it must cover every
    // InfoCardType entry to compile.
    val color =
        when (type) {
            InfoCardType.INFO -> MaterialTheme.colorScheme.info
            InfoCardType.WARNING -> MaterialTheme.colorScheme.warning
            InfoCardType.ERROR -> MaterialTheme.colorScheme.error
        }
    // The disabled colors repeat the enabled ones, so the card looks the same whether or not it is
    // enabled.
    OutlinedCard(
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
        colors =
            CardColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = color,
                disabledContainerColor = MaterialTheme.colorScheme.surface,
                disabledContentColor = color,
            ),
        border = BorderStroke(1.dp, color),
    ) {
        // drawBehind comes before padding, so the stripe covers the full row height, padding
        // included. Its width is 8 pixels rather than dp, so it looks narrower on denser screens.
        Row(
            modifier =
                Modifier
                    // Colored stripe along the leading edge
                    .drawBehind { drawRect(color, size = Size(8f, size.height)) }
                    .padding(ChartSpacing.spacing16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative (null description) because the text next to it carries the
            // message.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(ChartSpacing.spacing16Half),
                tint = color,
            )
            // This spacer keeps the icon and text apart.
            Spacer(Modifier.width(ChartSpacing.spacing8Alt))
            Text(text = text, color = color, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
