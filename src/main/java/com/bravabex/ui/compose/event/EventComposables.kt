/*
 * Picks one of two card layouts for an event from its renderingType; any other rendering type
 * draws nothing. Both layouts call event.select when the card is clicked. The generic card uses a
 * ConstraintLayout with a painted accent stripe, a row of name, date and category, and an arrow
 * icon below that row. The Olympics card paints a cropped background image behind a column that
 * holds a centered image and an underlined text button.
 */
package com.bravabex.ui.compose.event

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import compose.theme.ChartSpacing
import compose.theme.offer
import com.bravabex.live.R
import ui.event.EventItem
import com.bravabex.ui.event.EventRenderingType

@Composable
fun EventCard(
    event: EventItem,
    modifier: Modifier = Modifier,
) {
    // The else branch emits no composable, so an event with another rendering type takes up no
    // space and gets no click handling.
    when (event.renderingType) {
        EventRenderingType.OLYMPICS -> {
            OlympicsCard(
                event = event,
                modifier = modifier,
            )
        }
        EventRenderingType.GENERIC -> {
            GenericEventCard(
                event = event,
                modifier = modifier,
            )
        }
        else -> {
        }
    }
}

@Composable
private fun GenericEventCard(
    event: EventItem,
    modifier: Modifier,
) {
    Card(
        onClick = event::select,
        modifier = modifier,
        shape = MaterialTheme.shapes.small,
    ) {
        // The theme color is read here, during composition, because the drawBehind lambda runs at
        // draw time, where MaterialTheme cannot be read.
        val accentColor = MaterialTheme.colorScheme.offer
        // drawBehind comes before padding in the chain, so the stripe covers the full unpadded
        // height of the card while the text is inset.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind {
                    // Accent stripe along the leading edge of the card
                    drawRect(
                        color = accentColor,
                        size = Size(ChartSpacing.spacing4.value, size.height),
                    )
                }
                .padding(
                    horizontal = ChartSpacing.spacing16,
                    vertical = ChartSpacing.spacing32,
                ),
        ) {
            // There are four references, one for each child that constrainAs positions below.
            val (tvName, tvDate, tvCategory, icArrow) = createRefs()
            Text(
                text = event.name,
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Start,
                modifier = Modifier.constrainAs(tvName) {
                    // Linking the bottom to the arrow's top keeps the text row above the arrow
                    // instead of overlapping it.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(icArrow.top)
                    width = Dimension.fillToConstraints
                }
            )

            Text(
                text = event.date.orEmpty(),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Start,
                modifier = Modifier.constrainAs(tvDate) {
                    // Linking top and bottom to the name's edges centers the date vertically on
                    // the name, directly after its end.
                    start.linkTo(tvName.end)
                    top.linkTo(tvName.top)
                    bottom.linkTo(tvName.bottom)
                    width = Dimension.wrapContent
                }
            )

            Text(
                text = event.category,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Start,
                modifier = Modifier.constrainAs(tvCategory) {
                    // The category is chained after the date with a spacing8 gap and shares the
                    // name's vertical bounds, so all three texts form one row.
                    start.linkTo(tvDate.end, margin = ChartSpacing.spacing8)
                    top.linkTo(tvName.top)
                    bottom.linkTo(tvName.bottom)
                    width = Dimension.fillToConstraints
                }
            )

            Icon(
                painter = painterResource(R.drawable.arrow_right),
                contentDescription = null,
                modifier = Modifier.constrainAs(icArrow) {
                    // Linking to both parent start and end centers the arrow horizontally, and the
                    // bottom link pins it to the bottom edge of the padded area.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.preferredWrapContent
                }
            )
        }
    }
}

@Composable
private fun OlympicsCard(
    event: EventItem,
    modifier: Modifier,
) {
    Card(
        onClick = event::select,
        modifier = modifier,
        shape = MaterialTheme.shapes.large,
    ) {
        // paint comes before padding, so the cropped background fills the whole column and only
        // the content is inset. A bottom padding of 0.dp lets the button sit on the bottom edge.
        Column(
            modifier = Modifier
                .paint(
                    painter = painterResource(R.drawable.bg_olympics_event),
                    contentScale = ContentScale.Crop,
                )
                .padding(
                    top = ChartSpacing.spacing16,
                    start = ChartSpacing.spacing16,
                    end = ChartSpacing.spacing16,
                    bottom = 0.dp,
                ),
        ) {
            Image(
                painter = painterResource(R.drawable.img_olympic_games),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )

            // The button calls the same event::select as the enclosing card, so a tap on either
            // one has the same effect.
            TextButton(
                onClick = event::select,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                colors = ButtonDefaults.textButtonColors(
                    contentColor = Color.White,
                ),
            ) {
                // A TextButton lays out its content in a RowScope, which is why CenterVertically
                // is available here to line the text up with the arrow icon that follows.
                Text(
                    text = event.name,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.labelLarge.copy(
                        textDecoration = TextDecoration.Underline,
                    ),
                )

                Icon(
                    painter = painterResource(R.drawable.arrow_right),
                    contentDescription = null,
                )
            }
        }
    }
}
