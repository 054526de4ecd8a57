/*
 * Draws the NeoPro account section from the view model's state, read as Compose state that starts
 * at Loading until the first value arrives. Each non-loading state carries its own action lambdas,
 * so the buttons here only call what the state supplies: unsubscribe with the configuration id,
 * subscribe, or retry.
 */
package com.bravabex.ui.account.neopro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bravabex.live.R
import errors.ErrorMapper

/** The account's NeoPro page: the subscription with its billing address and payment method, or the offer to subscribe. */
@Composable
fun AccountNeoProScreen(viewModel: AccountNeoProViewModel) {
    val state by viewModel.state.observeAsState(ViewState.Loading)
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.neo_pro), style = MaterialTheme.typography.headlineSmall)
        when (val s = state) {
            is ViewState.Loading -> CircularProgressIndicator()
            is ViewState.Loaded -> with(s.configuration) {
                Text(name, style = MaterialTheme.typography.titleMedium)
                // listOfNotNull drops a missing street or VAT number, but the middle entry is
                // always built, so with no postal code and no city it becomes a single space; the
                // kept entries are joined one per line.
                Text(listOfNotNull(billingAddress.street, "${billingAddress.postalCode.orEmpty()} ${billingAddress.city.orEmpty()}", billingAddress.vat).joinToString("\n"))
                Text(paymentMethod.obfuscatedNumber)
                Button(onClick = { s.onUnsubscribe(id) }) { Text(stringResource(R.string.neopro_unsubscribe)) }
            }
            is ViewState.NotFound -> {
                Text(stringResource(R.string.neo_pro_punchline))
                Text(stringResource(R.string.neo_pro_advantages_description))
                Button(onClick = s.onSubscribe) { Text(stringResource(R.string.neo_pro_advantages_cta)) }
            }
            is ViewState.Error -> {
                // ErrorMapper turns the error into the string resource used for the message.
                Text(stringResource(ErrorMapper.messageFor(s.error)))
                Button(onClick = s.onRetry) { Text(stringResource(R.string.common_retry)) }
            }
        }
    }
}
