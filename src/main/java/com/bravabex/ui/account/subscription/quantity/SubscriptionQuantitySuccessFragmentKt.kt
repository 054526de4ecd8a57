/*
 * Compose UI for a subscription-change success message. SuccessScreen fills the screen with a
 * ConstraintLayout that has two regions. The upper region runs from the top down to the button
 * card and centers a card with the success text vertically. A full-width card pinned to the bottom
 * holds a button that calls onSeeSubscription. contentLambda is a separate card body: a check icon
 * placed by ImageConstraints, with a title and a hint each linked below the element above it.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravabex.live.R
import theme.SpacingTokens
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Card
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.Dimension
import app.ui.compose.PrimaryButton

// Card content: check icon with a title and a hint stacked beneath it, all centered
internal var contentLambda: @Composable ColumnScope.() -> Unit = {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
            .padding(SpacingTokens.horizontalPadding, SpacingTokens.verticalPadding)
    ) {
        // The three references let each child constrain itself to a sibling declared in the same
        // block.
        val (image, title, description) = createRefs()
        // A null contentDescription marks the icon as decorative for accessibility services.
        Image(
            painter = painterResource(R.drawable.ic_round_check),
            contentDescription = null,
            modifier = Modifier.constrainAs(image, ImageConstraints)
                .height(SpacingTokens.iconSize)
                .width(SpacingTokens.iconSize)
        )
        Text(
            text = stringResource(R.string.congrats_subs),
            style = androidx.compose.material3.MaterialTheme.typography.headlineSmall,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            modifier = Modifier.constrainAs(title) {
                // Linked to the icon's bottom, so the title moves with the icon and keeps
                // itemSpacing below it.
                top.linkTo(image.bottom, SpacingTokens.itemSpacing)
                centerHorizontallyTo(parent)
            }
        )
        Text(
            text = stringResource(R.string.your_edit_can_be_found_in_subs_section),
            style = androidx.compose.material3.MaterialTheme.typography.bodyMedium,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            modifier = Modifier.constrainAs(description) {
                // Chained below the title in the same way, so the three form a top-down stack.
                top.linkTo(title.bottom, SpacingTokens.itemSpacing)
                centerHorizontallyTo(parent)
            }
        )
    }
}

@Composable
fun SuccessScreen(onSeeSubscription: () -> Unit) {
    // fillMaxSize makes parent.bottom the bottom of the available area, which is where the button
    // card is pinned.
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        val (successField, seeSubscriptionField) = createRefs()
        Column(
            modifier =
                Modifier
                    .padding(SpacingTokens.padding)
                    .fillMaxWidth()
                    .constrainAs(successField) {
                        top.linkTo(parent.top)
                        // With both ends linked, fillToConstraints sizes the column to the exact
                        // gap above the button card. Arrangement.Center then centers the message
                        // card within that gap.
                        bottom.linkTo(seeSubscriptionField.top)
                        height = Dimension.fillToConstraints
                    },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Card {
                Text(
                    text = stringResource(R.string.modify_subscription_success),
                    textAlign = TextAlign.Center,
                )
            }
        }
        Card(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .constrainAs(seeSubscriptionField) {
                        // Only the bottom is constrained, so the card's height follows the button
                        // and its padding.
                        bottom.linkTo(parent.bottom)
                    },
            shape = RectangleShape,
        ) {
            // onSeeSubscription is passed through unchanged, and the screen does nothing else on
            // click.
            PrimaryButton(
                text = stringResource(R.string.see_subscription),
                onClick = onSeeSubscription,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(SpacingTokens.padding),
            )
        }
    }
}
