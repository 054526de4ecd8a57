/*
 * Builds the Compose screen that finalizes a hands-free configuration from the state held by
 * FinalizeHandsFreeViewModel. It observes the view model's terms-acceptance, cost and
 * creation-progress LiveData, then stacks a details card, a billing section and the terms block in
 * one scrolling column. The details card shows the country and vehicle count, and the billing
 * section's content depends on which BillingOption subtype the view model holds. User input flows
 * back through the view model: the terms toggle posts to tosAccepted, the card payment picker sets
 * currentPaymentMode, and the button calls onConfirm.
 */
package com.bravabex.ui.handsfree

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.bravabex.live.R
import com.bravabex.ui.compose.address.UserAddressViewer
import com.bravabex.ui.compose.basics.TitleMedium
import com.bravabex.ui.compose.neopro.neoProExpandedConfig
import com.bravabex.ui.compose.payment.ManualPaymentMethodPicker

import components.PrimaryButton
import components.formattedPrice

import progress.LoadingHint

import terms.TermsAndConditions

import theme.SpacingTokens

@Composable
private fun FinalizeHandsFreeScreen(
    viewModel: FinalizeHandsFreeViewModel,
) {
    val scroll = rememberScrollState()
    // The false initial value makes the toggle state non-null from the first frame, before the
    // LiveData has emitted anything.
    val isTOSAccepted by viewModel.tosAccepted.observeAsState(false)
    // No initial value is given, so cost is null until the LiveData holds a value, and
    // formattedPrice is then called on that nullable value.
    val cost by viewModel.cost.observeAsState()
    val isCreatingConfig by viewModel.creatingConfig.observeAsState(false)

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scroll)
            .padding(SpacingTokens.ContentPadding),
    ) {

        TitleMedium(text = stringResource(R.string.details_of_your_configuration))
        Spacer(Modifier.height(SpacingTokens.Md))
        VehiclesAndCountry(viewModel = viewModel, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(SpacingTokens.Lg))
        TitleMedium(text = stringResource(R.string.billing_method))
        Spacer(Modifier.height(SpacingTokens.Md))
        BillingMode(viewModel.billingMode, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(SpacingTokens.Sm))
        // postValue queues the new value onto the main thread, so the checkbox only redraws once
        // observeAsState sees the update and triggers recomposition.
        TermsAndConditions(
            isTOSAccepted,
            onToggle = viewModel.tosAccepted::postValue,
            modifier = Modifier.fillMaxWidth(),
            termsMode = viewModel.termsMode(), cost = cost.formattedPrice(),
        )
        Spacer(Modifier.height(SpacingTokens.Sm))
        PrimaryButton(
            text = stringResource(id = R.string.activate_the_service),
            onClick = viewModel::onConfirm,
            modifier = Modifier.fillMaxWidth(),
        )
    }
    // Shown on top of the content while the configuration is being created
    if (isCreatingConfig) {
        // It is declared after the Column in the same parent, so it is drawn later than the
        // scrolling content for as long as creatingConfig stays true.
        LoadingHint(text = stringResource(id = R.string.handsfree_config_inprogress))
    }
}

@Composable
private fun VehiclesAndCountry(
    viewModel: FinalizeHandsFreeViewModel,
    modifier: Modifier = Modifier
) {
    Card(modifier = modifier) {
        // Country row on top, vehicles row below it; values fill the space right of their icons
        ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(SpacingTokens.ContentPadding)) {
            // Destructuring createRefs gives one reference per constrained child, six here, and
            // every constrainAs below uses one of them.
            val (countryTitle, countryIcon, countryValue, vehiclesTitle, vehiclesIcon, vehiclesValue) = createRefs()

            TitleMedium(
                text = stringResource(R.string.common_country),
                modifier = Modifier.constrainAs(countryTitle) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
            )

            Image(
                painter = painterResource(id = viewModel.getFlagIconRes()),
                contentDescription = null,
                modifier = Modifier
                    .size(SpacingTokens.Flag)
                    .constrainAs(countryIcon) {
                        // Linking both the top and bottom to the country text centres the flag
                        // vertically against that text, whatever its height.
                        top.linkTo(countryValue.top)
                        bottom.linkTo(countryValue.bottom)
                        start.linkTo(parent.start)
                    },
            )

            Text(
                text = viewModel.getCountry(),
                modifier = Modifier.constrainAs(countryValue) {
                    // The value sits RowGap below its title, while its horizontal position comes
                    // from the icon on the left.
                    top.linkTo(countryTitle.bottom, margin = SpacingTokens.RowGap)
                    start.linkTo(countryIcon.end, margin = SpacingTokens.Lg)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the text from the icon's end to the parent's
                    // end, which lets TextAlign.Right push the value to the card's right edge.
                    width = Dimension.fillToConstraints
                },
                textAlign = TextAlign.Right,
            )

            TitleMedium(
                text = stringResource(R.string.hands_free_vehicles),
                modifier = Modifier.constrainAs(vehiclesTitle) {
                    // The vehicles block starts Lg below the country value, the lowest element of
                    // the country block.
                    top.linkTo(countryValue.bottom, margin = SpacingTokens.Lg)
                    start.linkTo(parent.start)
                },
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_car_face),
                contentDescription = null,
                modifier = Modifier
                    .size(SpacingTokens.Flag)
                    .constrainAs(vehiclesIcon) {
                        // Starting at the flag's start edge makes the car icon line up in the same
                        // column as the flag above it.
                        start.linkTo(countryIcon.start)
                        top.linkTo(vehiclesValue.top)
                        bottom.linkTo(vehiclesValue.bottom)
                    },
            )

            // The count picks the plural form and the trailing argument fills the number into it.
            // In English, 1 selects the "one" form, while 3 selects "other" and inserts 3.
            Text(
                text = pluralStringResource(
                    id = R.plurals.vehicles, count = viewModel.getVehiclesCount(),
                    viewModel.getVehiclesCount()
                ),
                modifier = Modifier.constrainAs(vehiclesValue) {
                    top.linkTo(vehiclesTitle.bottom, margin = SpacingTokens.RowGap)
                    start.linkTo(vehiclesIcon.end, margin = SpacingTokens.Lg)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                textAlign = TextAlign.Right,
            )
        }
    }
}

@Composable
private fun BillingMode(
    billingMode: BillingOption,
    modifier: Modifier
) {
    // Only NeoPro and card billing produce UI here, and any other BillingOption leaves this
    // section empty.
    when (billingMode) {
        is BillingOption.NeoProBilling -> {
            neoProExpandedConfig(
                config = billingMode.asNeoPro(),
                modifier = modifier,
            )
        }

        is BillingOption.CardBilling -> {
            Card(modifier = modifier) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SpacingTokens.ContentPadding)
                ) {
                    // No initial value is given, so the later non-null assertion requires
                    // currentPaymentMode to already hold a value when this card first composes.
                    val paymentMode by billingMode.currentPaymentMode.observeAsState()
                    UserAddressViewer(
                        billingMode.userAddress,
                        Modifier.fillMaxWidth(),
                    )
                    Spacer(modifier = Modifier.height(SpacingTokens.Md))
                    // setValue updates the LiveData immediately on the main thread, so the
                    // picker's new selection comes back through paymentMode on the next
                    // recomposition.
                    ManualPaymentMethodPicker(
                        billingMode.paymentModes,
                        paymentMode!!,
                        modifier = Modifier.fillMaxWidth(),
                        onPaymentModeChanged = billingMode.currentPaymentMode::setValue,
                    )
                }
            }
        }

        else -> {

        }
    }
}
