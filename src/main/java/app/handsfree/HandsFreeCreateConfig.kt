/*
 * Renders the hands-free configuration screen from HandsFreeActivationViewModel state. It shows an
 * empty-state placeholder when the config setting holds a value, and a scrollable form otherwise.
 * The form observes the view model's LiveData as Compose state and writes each choice straight
 * back with postValue, so the view model owns all form values. The user picks a country, vehicles,
 * a payment method, a billing address and terms acceptance in that order, and several sections
 * show optional error text. Confirm hands control to validate().
 */
package app.handsfree

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.country.CountrySelector
import app.handsfree.ui.HandsFreeActivationViewModel
import app.tos.TOSAcceptationSwitch
import app.ui.compose.PrimaryButton
import com.bravabex.ui.compose.basics.Subtitle
import com.bravabex.ui.compose.basics.InfoText
import app.ui.compose.asStringResource
import app.compose.FullScreenBlocker
import app.compose.FullScreenEmptyState
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.live.R
import compose.theme.ChartSpacing
import payment.ui.PaymentMethodSelector
import ui.address.AddressSelector
import vehicle.MultiVehiclesEditable

@Composable
fun HandsFreeCreateConfig(
    uiState: HandsFreeActivationViewModel,
    modifier: Modifier = Modifier,
) {
    val error by uiState.handsFreeConfigSetting.observeAsState()

    // The let returns Unit, so the elvis branch runs only when handsFreeConfigSetting is null. Any
    // non-null value replaces the whole form.
    error?.let { FullScreenEmptyState(emptyState = it) }
        ?: Form(modifier = modifier, uiState = uiState)
}

@Composable
private fun Form(modifier: Modifier, uiState: HandsFreeActivationViewModel) {
    // These initial values apply until each LiveData emits: "FR" for the country, empty vehicle
    // and payment lists, and false for terms and loading. The remaining states start null.
    val selectedCountry by uiState.countryCode.observeAsState(initial = "FR")
    val selectedVehicles by uiState.availableOptions.observeAsState(initial = emptyList())
    val source by uiState.paymentSource.observeAsState()
    val billingAddress by uiState.postalAddress.observeAsState()
    val tosAccepted by uiState.termsAccepted.observeAsState(initial = false)
    val tosNumberError by uiState.termsCount.observeAsState()
    val billingAddressError by uiState.addressCount.observeAsState()
    val vehiclesError by uiState.ruleCount.observeAsState()
    val isLoading by uiState.hasRules.observeAsState(initial = false)
    val paymentModes by uiState.paymentModes.observeAsState(initial = emptyList())
    val ruleNames by uiState.ruleNames.observeAsState()

    // Padding comes before verticalScroll, so the padding wraps the scrolling area rather than
    // scrolling with it.
    Column(modifier = modifier.padding(ChartSpacing.spacing16).verticalScroll(rememberScrollState())) {
        // with(uiState) lets the sections reach countryCode, availableOptions, paymentSource,
        // postalAddress, termsAccepted, legalFiles and validate() without a prefix.
        with(uiState) {
            // Countries
            Subtitle(text = stringResource(id = R.string.hands_free_configure_country))
            Spacer(modifier = Modifier.height(ChartSpacing.spacing8Alt))
            CountrySelector(
                countryCode = selectedCountry,
                onSelect = countryCode::postValue,
                modifier = Modifier.fillMaxWidth(),
                allowedCountries = ruleNames,
            )
            Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))

            // Vehicles
            Subtitle(text = stringResource(id = R.string.hands_free_vehicles))
            Spacer(modifier = Modifier.height(ChartSpacing.spacing8Alt))
            MultiVehiclesEditable(
                vehicles = selectedVehicles,
                onVehiclesChanged = availableOptions::postValue,
                modifier = Modifier.fillMaxWidth(),
            )
            // Vehicle error text appears only when ruleCount holds a value. The light-vehicle
            // notice below is always shown.
            vehiclesError?.let { asStringResource(it) }?.let { InfoText(text = it) }
            InfoText(text = stringResource(id = R.string.hands_free_only_light_vehicles))
            Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))

            // Payment method
            Subtitle(text = stringResource(id = R.string.handsfree_payment_method))
            // The selector is skipped while paymentModes is empty, for example before the first
            // emission, but the subtitle still shows.
            if (paymentModes.isNotEmpty()) PaymentMethodSelector(
                selectable = paymentModes,
                mode = source?.mode,
                onSelect = { paymentSource.postValue(ManualPaymentSource(it)) },
            )
            Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))

            // Billing address
            Subtitle(text = stringResource(id = R.string.handsfree_billing_address))
            AddressSelector(
                address = billingAddress,
                onSelected = postalAddress::postValue,
                message = billingAddressError?.let { asStringResource(it) },
            )
            Spacer(modifier = Modifier.height(ChartSpacing.spacing16Alt))

            // Terms and Conditions
            TOSAcceptationSwitch(
                checked = tosAccepted,
                onCheckedChange = termsAccepted::postValue,
                tosSpecs = legalFiles,
                errorMessage = tosNumberError?.let { asStringResource(it) },
            )
            Spacer(modifier = Modifier.height(ChartSpacing.spacing8Alt))

            // Validation
            PrimaryButton(
                text = stringResource(id = R.string.confirm),
                onClick = { validate() },
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The blocker is added inside the same scrolling Column after the confirm button, and only
        // while hasRules is true.
        if (isLoading) {
            FullScreenBlocker()
        }
    }
}
