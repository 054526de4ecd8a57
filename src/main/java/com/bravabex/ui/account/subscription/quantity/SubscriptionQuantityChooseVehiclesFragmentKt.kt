/*
 * Renders a vehicle-selection screen driven by two LiveData values from the view model: the
 * vehicle list and a quantity. Both are observed as Compose state, so each emission recomposes the
 * screen. Chip selection changes are written straight back into the view model's vehicle LiveData.
 * The new list is then observed again, which redraws the chips and recomputes whether the bottom
 * validate button is enabled.
 */
package com.bravabex.ui.account.subscription.quantity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.compose.PrimaryButton
import chips.ChipsSelectorList
import com.bravabex.live.R
import com.bravabex.ui.compose.basics.InfoCard
import com.bravabex.ui.compose.basics.InfoCardType
import com.bravabex.ui.compose.basics.Subtitle
import theme.SpacingTokens

@Composable
fun VehicleSelectionScreen(
    viewModel: ChooseVehiclesViewModel
) {
    // Until the LiveData emit, the screen uses an empty list and a quantity of 0, so the selection
    // cap passed to the chips starts at 0.
    val vehicles = viewModel.vehicles.observeAsState(emptyList())
    val quantity = viewModel.quantity.observeAsState(0)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        val (vehicleListColumn, ctaCard) = createRefs()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SpacingTokens.screenPadding)
                .constrainAs(vehicleListColumn) {
                    top.linkTo(parent.top)
                    bottom.linkTo(ctaCard.top)
                    // The column spans from the parent's top to the top of the bottom card, which
                    // keeps the list area from running under the button.
                    height = Dimension.fillToConstraints
                }
        ) {
            Subtitle(stringResource(R.string.subscription_quantity_select_vehicles))

            Spacer(modifier = Modifier.height(SpacingTokens.titleSpacing))

            Card {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(SpacingTokens.screenPadding)
                ) {
                    ChipsSelectorList(
                        vehicles.value ?: emptyList(),
                        onSelectedItemsChanged = { viewModel.vehicles.postValue(it) },
                        modifier = Modifier.fillMaxWidth(),
                        maxItemsCanBeSelected = quantity.value
                    )

                    Spacer(modifier = Modifier.height(SpacingTokens.sectionSpacing))

                    InfoCard(
                        type = InfoCardType.INFO,
                        text = stringResource(R.string.tips_select_licensePlates_to_match_quantity),
                        icon = painterResource(R.drawable.ic_lightbulb)
                    )
                }
            }
        }

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(ctaCard) {
                    // Only the bottom is constrained, which pins the card to the screen's bottom
                    // edge and gives the column a fixed lower bound.
                    bottom.linkTo(parent.bottom)
                },
            shape = RectangleShape
        ) {
            // With quantity 2, two selected vehicles enable the button and three disable it.
            // Having none selected also enables it, since 0 ≤ 2.
            PrimaryButton(
                stringResource(R.string.validate),
                onClick = { viewModel.validate() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SpacingTokens.screenPadding),
                // Validation is only possible while no more vehicles are selected than the chosen quantity
                enabled = vehicles.value.count { it.selected } <= quantity.value
            )
        }
    }
}
