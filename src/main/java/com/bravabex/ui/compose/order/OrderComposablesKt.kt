/*
 * Renders an order card with Jetpack Compose. OrderSummary places an OrderItem2's asset name,
 * months text, product name, start and end dates and price in a ConstraintLayout inside a
 * clickable OutlinedCard. When the model's notIssued is true, it also adds an OrderChipStatus chip
 * below the price. The chip takes resource ids rather than resolved values and derives both its
 * icon tint and its background from a single color resource. All padding and margins come from the
 * shared spacing tokens.
 */
package com.bravabex.ui.compose.order

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bravabex.live.R
import com.bravabex.ui.order.OrderItem2
import com.bravabex.ui.compose.basics.AppBarTitle
import components.IconText
import theme.SpacingTokens as ChartSpacing
import compose.theme.Title1_Highlight as emphasizedTitle

@Composable
fun OrderChipStatus(
    modifier: Modifier = Modifier,
    textRes: Int,
    iconRes: Int,
    colorRes: Int
) {
    val color = colorResource(id = colorRes)
    // The background is the same color at 10% alpha, so the tint and the background always match;
    // for example, an opaque green resource gives a full green icon on a green wash at alpha 0.1.
    val tcolor8 = color.copy(alpha = .1f)
    Row(
        modifier = modifier
            .background(
                color = tcolor8,
                shape = MaterialTheme.shapes.small
            )
            .padding(ChartSpacing.chipPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it and rely on the label text beside it.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(ChartSpacing.chipIconSize),
            tint = color
        )
        Spacer(Modifier.width(ChartSpacing.chipIconSpacing))
        Text(
            text = stringResource(id = textRes),
            style = MaterialTheme.typography.labelSmall
        )
    }

}

@Composable
fun OrderSummary(modifier: Modifier = Modifier, model: OrderItem2) {
    // The method reference calls select on this model each time the card is tapped.
    OutlinedCard(
        onClick = model::select,
        modifier = modifier
    ) {
        ConstraintLayout(
            modifier = Modifier
                .padding(ChartSpacing.cardPadding)
                .fillMaxWidth(),
        ) {
            // All nine references are created on every composition, including status, which stays
            // unused when the chip is not shown.
            val (title, subtitle, product, startLabel, startDateText, endLabel, endDateText, detail, status) = createRefs()

            Text(
                text = model.assetName,
                modifier = Modifier.constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // Linking the title's end to the product's start, with fillToConstraints,
                    // makes a long asset name wrap within the remaining width instead of running
                    // under the product label.
                    end.linkTo(product.start, margin = ChartSpacing.itemSpacing)
                    width = Dimension.fillToConstraints
                },
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.emphasizedTitle,
            )
            Text(
                text = stringResource(model.months),
                modifier = Modifier.constrainAs(subtitle) {
                    // The subtitle reuses the title's horizontal bounds, so both texts share the
                    // same left and right edges.
                    end.linkTo(title.end)
                    start.linkTo(title.start)
                    top.linkTo(title.bottom)
                    width = Dimension.fillToConstraints
                },
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodyMedium,
            )
            AppBarTitle(
                text = model.productName,
                modifier = Modifier.constrainAs(product) {
                    top.linkTo(title.top)
                    end.linkTo(parent.end)
                    // The product label is pinned to the top-right at its natural width, so its
                    // length decides how much width the title keeps.
                    width = Dimension.wrapContent
                },
            )
            IconText(
                text = stringResource(R.string.common_start),
                modifier = Modifier.constrainAs(startLabel) {
                    start.linkTo(parent.start)
                    // The date block begins one itemSpacing below the subtitle; the rows below it
                    // then stack without extra margins.
                    top.linkTo(subtitle.bottom, margin = ChartSpacing.itemSpacing)
                },
                painter = painterResource(R.drawable.ic_start_date),
            )
            Text(
                text = model.start,
                modifier = Modifier.constrainAs(startDateText) {
                    // Each date stretches from its label's end to the card's edge and aligns to
                    // the end, so dates line up on the right whatever the label widths.
                    end.linkTo(parent.end)
                    start.linkTo(startLabel.end)
                    top.linkTo(startLabel.top)
                    width = Dimension.fillToConstraints
                },
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium,
            )
            IconText(
                text = stringResource(R.string.common_end),
                modifier = Modifier.constrainAs(endLabel) {
                    // The end label shares the start label's left edge and sits directly below it.
                    start.linkTo(startLabel.start)
                    top.linkTo(startLabel.bottom)
                },
                painter = painterResource(R.drawable.ic_end_date),
            )
            Text(
                text = model.end,
                modifier = Modifier.constrainAs(endDateText) {
                    end.linkTo(parent.end)
                    start.linkTo(endLabel.end)
                    top.linkTo(endLabel.top)
                    width = Dimension.fillToConstraints
                },
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodyMedium,
            )
            // model.count is passed to painterResource, so it must hold a drawable resource id.
            IconText(
                text = model.priceText,
                modifier = Modifier.constrainAs(detail) {
                    start.linkTo(parent.start)
                    top.linkTo(endLabel.bottom)
                    width = Dimension.wrapContent
                },
                painter = painterResource(model.count),
            )

            // When notIssued is false, nothing is drawn below the price row.
            if (model.notIssued) {
                OrderChipStatus(
                    modifier = Modifier.constrainAs(status) {
                        top.linkTo(detail.bottom, margin = ChartSpacing.chipTopSpacing)
                        start.linkTo(parent.start)
                    },
                    textRes = model.statusTextRes,
                    iconRes = model.statusIconRes,
                    colorRes = model.statusColorRes
                )
            }
        }

    }
}
