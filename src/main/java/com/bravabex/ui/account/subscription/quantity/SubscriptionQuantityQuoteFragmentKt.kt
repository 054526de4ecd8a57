/*
 * Renders a Compose screen where the user picks a new subscription quantity, sees the resulting
 * price and contract change, and validates the quote. `showQuantityChangeScreen` is the entry
 * point. It stacks a scrollable content box above a bottom action card. The box holds a picker
 * card, then a section chosen from the `QuantityState` in `viewModel.stateData`. The picker sends
 * each change to `viewModel.setQuantity` and reads the current value back from `quantityLiveData`.
 * Three composables each observe `stateData` on their own: the picker price line, the main section
 * and the validate button. All three recompose from the same state.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bravabex.live.R
import com.bravabex.ui.account.subscription.quantity.QuantityState.CurrentPriceState
import com.bravabex.ui.account.subscription.quantity.QuantityState.ErrorState
import com.bravabex.ui.account.subscription.quantity.QuantityState.LoadingState
import com.bravabex.ui.account.subscription.quantity.QuantityState.QuotedState
import com.bravabex.ui.compose.basics.ErrorText
import com.bravabex.ui.compose.basics.InfoCard
import com.bravabex.ui.compose.basics.InfoCardType
import com.bravabex.ui.compose.basics.PriceText
import com.bravabex.ui.compose.basics.TitleMedium
import kotlin.math.abs
import models.QuoteProposal
import app.ui.compose.PrimaryButton
import models.SubscriptionInvoice
import picker.QuantityPicker
import theme.SpacingTokens as Spacing
import theme.accent
import widgets.LoadingPlaceholder
import widgets.MessageView
import widgets.loadingShimmer

/**
 * Always shows the current-versus-new invoice card. The quote block with its title appears only
 * when `proposal.isValidable()` returns true, so a non-validable proposal still shows the diff but
 * no amount to validate.
 */
@Composable
private fun showDetailsAndQuote(state: QuotedState, viewModel: SubscriptionQuantityQuoteViewModel) {
    TitleMedium(
        text = stringResource(id = R.string.your_modified_subscription_contract)
    )
    Spacer(Modifier.height(Spacing.small))

    showSubscriptionDiffDetails(modifier = Modifier.fillMaxWidth(), state)
    if (state.proposal.isValidable()) {
        Spacer(Modifier.height(Spacing.large))

        TitleMedium(
            text = stringResource(id = R.string.subscription_quote_to_validate)
        )
        Spacer(Modifier.height(Spacing.small))

        showQuoteToValidate(modifier = Modifier.fillMaxWidth(), state.proposal)
    }
}

/**
 * Draws one invoice row inside a surface-colored card. `color` becomes the card's `contentColor`,
 * which content using the default `LocalContentColor` inherits. The title `Text` sets no color of
 * its own.
 */
@Composable
private fun showInvoiceQuote(modifier: Modifier, title: String, invoice: SubscriptionInvoice, color: Color) {
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = color
        )
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.medium)
        ) {
            // The title is anchored to the parent's top-start and the price to its top-end. Both
            // share the top line, so they read as one row with the amount right-aligned.
            val (titleRef, priceRef) = createRefs()
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )
            PriceText(
                text = invoice.text,
                modifier = Modifier.constrainAs(priceRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
            )
        }
    }
}

/**
 * Mirrors the title of the quoted layout and reserves a fixed 350dp shimmer block in place of the
 * contract details while the state is loading.
 */
@Composable
private fun showLoadingQuantityQuote() {
    TitleMedium(
        text = stringResource(id = R.string.your_modified_subscription_contract)
    )
    Spacer(Modifier.height(Spacing.small))

    LoadingPlaceholder(modifier = Modifier.fillMaxWidth().height(350.dp))
}

/**
 * Declared on `ColumnScope` so it can use `align(CenterHorizontally)` for every line it emits. It
 * is called from the picker card's `Column`.
 */
@Composable
private fun ColumnScope.showPlacesAndPrice(state: QuantityState?) {
    val modifier = Modifier.align(Alignment.CenterHorizontally)
    when (state) {
        // A null state occurs before `stateData` first emits, because `observeAsState` has no
        // initial value here. It is treated like loading. The literal strings only give the
        // shimmer placeholders a size.
        null, is LoadingState -> {
            Text(
                text = "Loading",
                style = MaterialTheme.typography.bodyLarge,
                modifier = modifier.loadingShimmer()
            )
            PriceText(text = "Loading Price", modifier = modifier.loadingShimmer())
        }

        is ErrorState -> {
            // This inline line shows only a generic error. The detailed `ErrorState` message is
            // shown by the main section below the picker.
            ErrorText(
                text = stringResource(id = R.string.generic_error),
                modifier = modifier
            )
        }

        is QuotedState -> {
            // The plural form is chosen from the magnitude of `delta`, while `formattedDelta`
            // supplies the displayed value. For example, delta -1 gives count 1, which selects the
            // singular form even for a reduction.
            val text = pluralStringResource(
                id = R.plurals.quantity_places_delta,
                count = abs(state.delta),
                state.formattedDelta
            )
            Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodyLarge)
            // In `QuotedState`, `price` is an object whose `text` is shown in the accent color.
            // The `CurrentPriceState` branch below passes `price` directly as text in the default
            // color.
            PriceText(
                text = state.price.text,
                modifier = modifier,
                color = MaterialTheme.colorScheme.accent
            )
        }

        is CurrentPriceState -> {
            val text = pluralStringResource(
                id = R.plurals.quantity_places_delta,
                count = abs(state.delta),
                state.formattedDelta
            )
            Text(text = text, modifier = modifier, style = MaterialTheme.typography.bodyLarge)
            PriceText(text = state.price, modifier = modifier)
        }

        else -> {}
    }
}

/**
 * Public entry point that builds the whole screen from one view model.
 */
@Composable
fun showQuantityChangeScreen(viewModel: SubscriptionQuantityQuoteViewModel) {
    val scrollState = rememberScrollState()
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The content box is constrained between the parent top and the action card's top with
        // `fillToConstraints`. Its height is therefore exactly the space left above the button,
        // and long content scrolls inside it.
        val (content, cta) = createRefs()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    bottom.linkTo(cta.top)
                    height = Dimension.fillToConstraints
                }
        ) {
            Column(
                modifier = Modifier
                    .padding(Spacing.medium)
                    .fillMaxWidth()
            ) {
                TitleMedium(text = stringResource(id = R.string.your_subscription_quantity))
                Spacer(Modifier.height(Spacing.small))

                showQuantityPickerAndPrices(Modifier.fillMaxWidth(), viewModel)
                Spacer(Modifier.height(Spacing.large))

                // Observed separately from the picker's own observation, but fed by the same
                // `stateData`.
                val quoteState by viewModel.stateData.observeAsState()
                when (val state = quoteState) {
                    is ErrorState -> MessageView(state.message, Modifier.fillMaxWidth())
                    // `LoadingState` is matched by equality rather than `is`, so it must be a
                    // single object; the other states are matched by type.
                    null, LoadingState -> showLoadingQuantityQuote()
                    is CurrentPriceState -> {
                        TitleMedium(
                            text = stringResource(id = R.string.your_modified_subscription_contract)
                        )
                        Spacer(Modifier.height(Spacing.small))

                        // With only a current price, there is no diff card; the state's `text` is
                        // shown as a message under the contract title.
                        MessageView(state.text, Modifier.fillMaxWidth())
                    }

                    is QuotedState -> showDetailsAndQuote(state, viewModel)
                    else -> {}
                }
            }
        }

        // Only the bottom edge is constrained, which keeps the validate card pinned to the screen
        // bottom while the content box above ends at its top.
        showValidationCtaContainer(
            viewModel,
            Modifier
                .fillMaxWidth()
                .constrainAs(cta) {
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}

@Composable
private fun showQuantityPickerAndPrices(
    modifier: Modifier,
    viewModel: SubscriptionQuantityQuoteViewModel
) {
    // Starts at 0 until `quantityLiveData` emits. The picker therefore shows 0 on first
    // composition even if `minQuantity` is higher.
    val quantity by viewModel.quantityLiveData.observeAsState(0)
    val pickerState by viewModel.stateData.observeAsState()
    OutlinedCard(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.medium),
            verticalArrangement = Arrangement.spacedBy(Spacing.small)
        ) {
            // Each change is forwarded to `setQuantity`, and the picker redraws only when the view
            // model publishes the new value through `quantityLiveData`. The bounds come from
            // `minQuantity` and `maxQuantity` on each recomposition.
            QuantityPicker(
                value = quantity,
                min = viewModel.minQuantity,
                max = viewModel.maxQuantity,
                onValueChange = viewModel::setQuantity
            )
            showPlacesAndPrice(pickerState)
        }
    }
}

/**
 * Shows the proposal's `label` at the top-start and its `amount` at the top-end of a card. This is
 * the same row layout as `showInvoiceQuote`, but with default card colors.
 */
@Composable
fun showQuoteToValidate(modifier: Modifier, prorata: QuoteProposal) {
    Card(modifier = modifier) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.medium)
        ) {
            val (labelRef, amountRef) = createRefs()
            Text(
                text = prorata.label,
                modifier = Modifier.constrainAs(labelRef) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                }
            )
            PriceText(
                text = prorata.amount,
                modifier = Modifier.constrainAs(amountRef) {
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                }
            )
        }
    }
}

/**
 * Shows the current invoice, then a downward arrow, then the new invoice. The current invoice uses
 * the `onSurface` color and the new one uses the accent color, which marks the new one as the
 * changed value.
 */
@Composable
fun showSubscriptionDiffDetails(modifier: Modifier, state: QuotedState) {
    Card(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.medium)
        ) {
            showInvoiceQuote(
                Modifier.fillMaxWidth(),
                stringResource(R.string.subscription_quantity_current_invoice),
                state.invoice,
                MaterialTheme.colorScheme.onSurface
            )
            Spacer(Modifier.height(Spacing.tiny))
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down_transform),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                tint = MaterialTheme.colorScheme.accent
            )
            Spacer(Modifier.height(Spacing.tiny))
            // `state.price` is passed as the `SubscriptionInvoice` here. Its `startDate` is also
            // formatted into the title string, so the row says from when the new amount applies.
            showInvoiceQuote(
                Modifier.fillMaxWidth(),
                stringResource(R.string.subscription_quantity_new_invoice_from_date, state.price.startDate),
                state.price,
                MaterialTheme.colorScheme.accent
            )
            // When `warning` is set, a warning `InfoCard` is added below the new invoice. It tells
            // the user the quantity change applies later.
            if (state.warning) {
                Spacer(Modifier.height(Spacing.small))

                val info = stringResource(id = R.string.warn_quantity_change_application_later)
                val painter = painterResource(R.drawable.ic_info)
                InfoCard(
                    info, painter, Modifier.fillMaxWidth(), InfoCardType.WARNING
                )
            }
        }
    }
}

/**
 * Action card with square corners, kept outside the scroll area.
 */
@Composable
private fun showValidationCtaContainer(viewModel: SubscriptionQuantityQuoteViewModel, modifier: Modifier) {
    Card(modifier = modifier, shape = RectangleShape) {
        val quoteState by viewModel.stateData.observeAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.medium)
        ) {
            // The button is enabled only in `QuotedState`. The click handler also casts with
            // `as?`, so a click that lands after the state has changed does nothing instead of
            // throwing.
            PrimaryButton(
                text = stringResource(R.string.validate),
                onClick = { (quoteState as? QuotedState)?.validate() },
                modifier = Modifier.fillMaxWidth(),
                enabled = quoteState is QuotedState
            )
        }
    }
}
