package com.bravabex.ui.account.subscription.quantity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bravabex.live.R
import components.BurntAppButton
import theme.Dimens

/**
 * Full-screen confirmation after a subscription change; the single action is delegated to the
 * caller through onSeeSubscription.
 */
@Composable
fun SuccessScreen(onSeeSubscription: () -> Unit) {
    ConstraintLayout(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        // The message column takes all height above the button card, so the message stays centred
        // in the free space whatever the button's height.
        val (successField, seeSubscriptionField) = createRefs()
        Column(
            modifier =
                Modifier
                    .padding(Dimens.defaultPadding)
                    .fillMaxWidth()
                    .constrainAs(successField) {
                        top.linkTo(parent.top)
                        bottom.linkTo(seeSubscriptionField.top)
                        // fillToConstraints makes the height span from the parent top to the
                        // button top; without it the column wraps its content and sits at the top.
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
                        // Only the bottom is linked, so the button card keeps its own height and
                        // stays pinned to the screen bottom.
                        bottom.linkTo(parent.bottom)
                    },
            shape = RectangleShape,
        ) {
            BurntAppButton(
                title = stringResource(R.string.see_subscription),
                onClick = onSeeSubscription,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(Dimens.defaultPadding),
            )
        }
    }
}
