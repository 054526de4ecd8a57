/*
 * Draws the two NeoPro subscription screens from their view models' live data. The billing form
 * keeps no state of its own: each keystroke copies the whole address with one field changed and
 * hands it to the view model, and the field shows the new text only once addressLiveData emits it
 * back. The finalize screen reads the address from its view model, writes the chosen payment mode
 * straight into paymentMode, and calls subscribe when the button is pressed.
 */
package neoproscreens

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.error.ErrorState
import com.bravabex.ui.neopro.NeoProBillingAddressViewModel
import com.bravabex.ui.neopro.NeoProFinalizeViewModel

/** First NeoPro step: the billing address, prefilled with the saved pro address, edited field by field. */
@Composable
fun BillingAddressContent(viewModel: NeoProBillingAddressViewModel) {
    val address by viewModel.addressLiveData.observeAsState()
    // Starts at 0, the value that means there is no message to show.
    val message by viewModel.message.observeAsState(0)
    val loading by viewModel.loading.observeAsState(false)
    // The checks run error first, then loading, so an error replaces the form even while loading
    // is true.
    val error by viewModel.error.observeAsState()
    error?.let { return ErrorContent(it) }
    if (loading) return CircularProgressIndicator(Modifier.padding(16.dp))
    // Until the view model publishes an address, the form shows the empty address.
    val a = address ?: UserPostalAddress.EMPTY
    val edit: (UserPostalAddress) -> Unit = viewModel::setAddress
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // Each field sends a copy of the current address with one property changed; the typed text
        // appears only after the view model emits that copy back.
        Field(R.string.neopro_company_name, a.companyName) { edit(a.copy(companyName = it)) }
        Field(R.string.neopro_vat, a.vat) { edit(a.copy(vat = it)) }
        Field(R.string.neopro_first_name, a.firstName) { edit(a.copy(firstName = it)) }
        Field(R.string.neopro_last_name, a.lastName) { edit(a.copy(lastName = it)) }
        Field(R.string.neopro_street, a.street) { edit(a.copy(street = it)) }
        Field(R.string.neopro_postal_code, a.postalCode) { edit(a.copy(postalCode = it)) }
        Field(R.string.neopro_city, a.city) { edit(a.copy(city = it)) }
        Field(R.string.common_country, a.countryCode) { edit(a.copy(countryCode = it)) }
        // Guarded because 0 is not a valid string resource and must never reach stringResource.
        if (message != 0) Text(stringResource(message), color = MaterialTheme.colorScheme.error)
        // Checking and submitting the address are left to the view model; this screen validates
        // nothing itself.
        Button(onClick = viewModel::submitAddress, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.neopro_continue)) }
    }
}

/**
 * A null value shows as an empty field.
 */
@Composable
private fun Field(@StringRes label: Int, value: String?, onChange: (String) -> Unit) =
    OutlinedTextField(value = value.orEmpty(), onValueChange = onChange, label = { Text(stringResource(label)) },
        singleLine = true, modifier = Modifier.fillMaxWidth())

/** Last NeoPro step: the billing address, the monthly payment mode (direct debit or card) and the subscribe button. */
@Composable
fun FinalizeContent(viewModel: NeoProFinalizeViewModel) {
    // Direct debit is shown as selected until paymentMode has a value.
    val mode by viewModel.paymentMode.observeAsState(PaymentMode.SDD_MANDATE)
    val loading by viewModel.loading.observeAsState(false)
    // A plain property read on each composition, not observed, so later changes to it do not
    // recompose this screen.
    val a = viewModel.billingAddress
    Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(a.companyName.orEmpty(), style = MaterialTheme.typography.titleMedium)
        // Null parts print as empty strings. The lines are the name, the street, the postal code
        // with the city, and the VAT number.
        Text("${a.firstName.orEmpty()} ${a.lastName.orEmpty()}\n${a.street.orEmpty()}\n${a.postalCode.orEmpty()} ${a.city.orEmpty()}\n${a.vat.orEmpty()}")
        // Two rows in a fixed order. The whole row takes the click, so tapping the label also
        // selects its mode.
        listOf(PaymentMode.SDD_MANDATE to R.string.neo_pro_monthly_sepa, PaymentMode.CREDIT_CARD to R.string.neopro_pay_by_card).forEach { (m, label) ->
            Row(Modifier.fillMaxWidth().selectable(selected = mode == m, onClick = { viewModel.paymentMode.value = m })) {
                // A null onClick leaves the click to the selectable row around it.
                RadioButton(selected = mode == m, onClick = null)
                Text(stringResource(label))
            }
        }
        // While loading, the spinner replaces the button, so subscribe cannot be pressed a second
        // time.
        if (loading) CircularProgressIndicator()
        else Button(onClick = viewModel::subscribe, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.neopro_subscribe)) }
    }
}

@Composable
private fun ErrorContent(error: ErrorState) = Column(Modifier.fillMaxWidth().padding(16.dp)) {
    // Shows the error's title and message from its resource ids.
    Text(stringResource(error.titleRes), style = MaterialTheme.typography.titleMedium)
    Text(stringResource(error.messageRes))
    // One button per action, each running that action's own onClick.
    error.actions.forEach { action -> Button(onClick = action.onClick) { Text(stringResource(action.text)) } }
}
