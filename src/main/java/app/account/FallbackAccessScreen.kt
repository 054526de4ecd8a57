/*
 * Lays out the fallback access options in one padded column and leaves every action to the view
 * model. Button clicks call view model methods directly. The view model's explanation LiveData
 * decides whether a help popup is drawn over the column.
 */
package app.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.accessmethod.AccessExplanationPopup
import app.ui.compose.PrimaryButton
import com.bravabex.live.R
import com.bravabex.ui.account.CarFallbackViewModel

/**
 * Ways into a car park without the plate reader: the vehicle's PIN code to type at the gate, or
 * its QR code to show; each has a help popup.
 */
@Composable
fun FallbackAccessScreen(viewModel: CarFallbackViewModel) {
    // Recomposes whenever the view model posts or clears an explanation; the value is null until
    // the LiveData holds one.
    val explanation by viewModel.explanation.observeAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.access_pin_code), style = MaterialTheme.typography.titleMedium)
        // The code shown is the plate as the view model formats it.
        Text(viewModel.formattedPlate, style = MaterialTheme.typography.headlineMedium)
        // Only asks for the PIN help; the popup appears once explanation changes.
        TextButton(onClick = viewModel::showPinExplanation) { Text(stringResource(R.string.access_pin_code_desc)) }
        PrimaryButton(stringResource(R.string.access_qr_code), viewModel::openQrCode, Modifier.fillMaxWidth())
        TextButton(onClick = viewModel::showQrExplanation) { Text(stringResource(R.string.qr_code_explanation_title)) }
    }
    // Drawn only while explanation is non-null, so clearing it in the view model removes the
    // popup.
    explanation?.let { AccessExplanationPopup(it) }
}
