/*
 * Shows an existing configuration as one scrollable column. Every value is read from the passed
 * HandsFreeDeletePopup object, and each user action is sent back to it through bound method
 * references. Its loading and dialogState LiveData are observed as Compose state, so their changes
 * recompose the screen and add or remove the blocker and the popup at the end of the column. This
 * composable holds no state of its own.
 */
package app.handsfree

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bravabex.live.R
import com.bravabex.ui.compose.payment.ActivePaymentViewer
import compose.theme.ChartSpacing
import app.compose.FullScreenBlocker
import app.compose.FullScreenPopupEmptyState
import app.compose.country.CountryViewer
import com.bravabex.ui.compose.basics.Subtitle
import app.ui.compose.DeleteButton
import com.bravabex.ui.compose.basics.InfoText
import ui.address.UserAddressEditable
import vehicle.MultiVehiclesEditable
import app.handsfree.ui.HandsFreeDeletePopup

@Composable
fun OnDemandExistingConfig(
    existingConfigUI: HandsFreeDeletePopup
) {
    // Starts as false, so the blocker is absent before the LiveData emits its first value; each
    // later emission recomposes the screen.
    val isDeletingState = existingConfigUI.loading.observeAsState(false)
    // No initial value is given, so this stays null until dialogState emits, and a null value
    // shows no popup.
    val infoState = existingConfigUI.dialogState.observeAsState()
    // Padding is applied before verticalScroll, so the spacing16 margin stays fixed around the
    // scrolling content instead of scrolling with it.
    Column(
        modifier = Modifier
            .fillMaxHeight()
            .padding(ChartSpacing.spacing16)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            modifier = Modifier.fillMaxWidth(),
            painter = painterResource(R.drawable.img_state_checked),
            alignment = Alignment.Center,
            contentDescription = stringResource(R.string.handsfree_is_active))

        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        Subtitle(stringResource(R.string.hands_free_country))
        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        CountryViewer(
            countryCode = existingConfigUI.configLabel,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        Subtitle(stringResource(R.string.hands_free_vehicles))
        // Edits are not kept here: each change goes to onVehiclesChanged, and the list shown is
        // whatever requiredVehicles holds when this composable runs.
        MultiVehiclesEditable(
            modifier = Modifier.fillMaxWidth(),
            vehicles = existingConfigUI.requiredVehicles,
            onVehiclesChanged = existingConfigUI::onVehiclesChanged
        )
        InfoText(stringResource(R.string.hands_free_only_light_vehicles))
        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        Subtitle(stringResource(R.string.handsfree_payment_method))
        ActivePaymentViewer(
            modifier = Modifier.fillMaxWidth(),
            paymentMethod = existingConfigUI.activePayment,
            onClick = existingConfigUI::requestSwapCard,
        )
        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        Subtitle(stringResource(R.string.handsfree_billing_address))
        // A selected address is not stored here; selecting one calls showReacceptTos on the same
        // object.
        UserAddressEditable(
            modifier = Modifier.fillMaxWidth(),
            address = existingConfigUI.postalAddress,
            onSelected = existingConfigUI::showReacceptTos
        )
        Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))
        DeleteButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.a4_deactivate),
            onClick = existingConfigUI::showDeleteConfirm
        )
        // Read on each recomposition, so the blocker is added as soon as loading emits true and
        // removed once it emits false.
        if (isDeletingState.value) {
            FullScreenBlocker()
        }
        // The popup gets the current dialogState value itself and is added as the column's last
        // child only while that value is non-null.
        infoState.value?.let {
            FullScreenPopupEmptyState(
                it,
            )
        }
    }
}
