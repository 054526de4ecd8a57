/*
 * Shows an active payment method inside an outlined card, with its icon, its number text, an
 * optional expiration line and, when a click handler is given, a "change" label with an arrow.
 * ActivePaymentViewer builds the card's content as a lambda and passes it to
 * MaybeClickableOutlinedCard, which chooses a clickable or a plain OutlinedCard.
 * SelectedPaymentCard wraps the viewer and adds a 2dp primary-colored border when its flag is
 * true. No state is kept; every value comes from the ActivePayment and onClick on each
 * composition.
 */
package com.bravabex.ui.compose.payment

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.bravabex.domain.order.ActivePayment
import com.bravabex.domain.order.ActivePaymentCard
import com.bravabex.live.R
import ui.format.DateFormatters
import paymentmethods.paymentMethodIconRes
import paymentmethods.paymentMethodNameRes
import theme.SpacingTokens

@Composable
fun ActivePaymentViewer(
    paymentMethod: ActivePayment,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) {
    // Both resources depend only on the payment type, and the name resource also serves as the
    // icon's content description.
    val cardIcon = paymentMethodIconRes(paymentMethod.type)
    val cardLabel = paymentMethodNameRes(paymentMethod.type)
    // Only an ActivePaymentCard can supply an expiration. Any other payment, or a card whose
    // expiration is null, gives null here, which hides the expiration line and changes how the
    // number text is anchored.
    val expiration = (paymentMethod as? ActivePaymentCard)
        ?.expiration?.format(DateFormatters.PAYMENT_EXPIRATION)
    val card: @Composable ColumnScope.() -> Unit = {
        ConstraintLayout(
            modifier = Modifier.padding(SpacingTokens.padding).fillMaxWidth()
        ) {
            // All five refs are created even when some of their views are not emitted; those refs
            // are then never constrained.
            val (cardTypeIcon, mainTemplate, expirationText, arrowIcon, changeText) = createRefs()

            Image(
                painter = painterResource(cardIcon),
                contentDescription = stringResource(cardLabel),
                modifier = Modifier.constrainAs(cardTypeIcon) {
                    // Linking to both top and bottom centers the icon vertically, at the start
                    // edge.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }.size(SpacingTokens.iconSize),
            )

            Text(
                text = paymentMethod.obfuscatedNumber,
                style = MaterialTheme.typography.labelMedium,
                modifier = Modifier.constrainAs(mainTemplate) {
                    top.linkTo(parent.top)
                    // Starts the number text after the icon, with the item spacing as the gap.
                    start.linkTo(cardTypeIcon.end, margin = SpacingTokens.itemSpacing)
                    // Stack above the expiration line when there is one
                    if (expiration != null) {
                        // This link and the expiration text's links join the two texts into a
                        // vertical chain between the parent's top and bottom, so they stay stacked
                        // together. Without an expiration, the number text is centered on its own.
                        bottom.linkTo(expirationText.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                }
            )

            // The expiration text starts at the same x as the number text, so the two left-align.
            if (expiration != null) {
                Text(
                    text = expiration,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.constrainAs(expirationText) {
                        top.linkTo(mainTemplate.bottom)
                        start.linkTo(mainTemplate.start)
                        bottom.linkTo(parent.bottom)
                    }
                )
            }

            // The arrow and the "change" label show only when there is a handler, so they appear
            // exactly when the card is clickable.
            if (onClick != null) {
                Icon(
                    painter = painterResource(R.drawable.arrow_right),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(arrowIcon) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    }
                )

                Text(
                    text = stringResource(R.string.swappable_component_change),
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier.constrainAs(changeText) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // The label sits left of the arrow and is centered vertically, like the
                        // arrow.
                        end.linkTo(arrowIcon.start, margin = SpacingTokens.itemSpacing)
                    }
                )
            }
        }
    }

    // The caller's modifier, including any border from SelectedPaymentCard, goes to the card
    // itself, not to the inner layout.
    MaybeClickableOutlinedCard(
        modifier = modifier,
        onClick = onClick,
        content = card
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MaybeClickableOutlinedCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit
) {
    // A null handler takes the OutlinedCard overload with no onClick, so the card stays
    // non-interactive instead of getting an empty click action.
    if (onClick == null) {
        OutlinedCard(
            modifier = modifier
        ) {
            content()
        }
    } else {
        OutlinedCard(
            onClick = onClick,
            modifier = modifier
        ) {
            content()
        }
    }
}

/** The active payment in its card, outlined as the chosen one when [activePayment] is set. */
@Composable
fun SelectedPaymentCard(payment: ActivePayment, modifier: Modifier = Modifier, activePayment: Boolean, onClick: () -> Unit) =
    ActivePaymentViewer(payment, if (activePayment) modifier.border(2.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium) else modifier, onClick)
