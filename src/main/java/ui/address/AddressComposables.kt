/*
 * Draws a clickable outlined card for one postal address, or an add-address prompt when the
 * address is null. SelectableAddress picks the border from the selection state and places either
 * contents or empty in a weighted column. After that column come an optional change label, a
 * spacer and an arrow icon. The click callback receives the same address the card was given.
 */
package ui.address

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R

import compose.theme.ChartSpacing

import util.formatOrNull

@Composable
internal fun SelectableAddress(
    modifier: Modifier = Modifier,
    address: UserPostalAddress?,
    onClick: (UserPostalAddress?) -> Unit,
    selected: Boolean = false,
    showChangeLabel: Boolean = false
) {
    // Selected cards get a thicker 2dp primary-colored border. Unselected cards get a 1dp border
    // in the surface color.
    val border = if (!selected) BorderStroke(1.dp, MaterialTheme.colorScheme.surface)
    else BorderStroke(2.dp, MaterialTheme.colorScheme.primary)

    // A null address is passed through to onClick unchanged, so the caller sees a click on the
    // prompt as a null argument.
    OutlinedCard(
        onClick = { onClick(address) },
        modifier = modifier,
        border = border
    ) {
        Row(
            modifier = Modifier.padding(ChartSpacing.spacing16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the address column all the leftover row width, so the label, spacer
            // and arrow keep their natural size at the trailing edge.
            Column(modifier = Modifier.weight(1F)) {
                address?.let { contents(address = it) } ?: empty()
            }
            if (showChangeLabel) {
                Text(
                    text = stringResource(id = R.string.swappable_component_change),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(
                Modifier.width(ChartSpacing.spacing8Alt)
            )
            Icon(
                painterResource(R.drawable.arrow_right),
                contentDescription = null,
            )
        }
    }
}

@Composable
private fun contents(address: UserPostalAddress) {
    // The company block appears only for company addresses. Its name and VAT lines are each
    // skipped when formatOrNull returns null, and the spacer separates this block from the
    // personal lines below.
    if (address.isCompany) {
        address.companyName.formatOrNull()?.let {
            Text(text = it, style = MaterialTheme.typography.bodyMedium)
        }
        address.vat.formatOrNull()?.let {
            Text(text = it, style = MaterialTheme.typography.bodySmall)
        }
        Spacer(modifier = Modifier.height(ChartSpacing.spacing8Alt))
    }
    // Missing first or last names become empty strings. With both missing, this line renders as a
    // single space.
    Text("${address.firstName ?: ""} ${address.lastName ?: ""}")
    address.nif.formatOrNull()?.let {
        Text("($it)", style = MaterialTheme.typography.bodySmall)
    }
    // When street is null, no line is drawn and the postal code line moves up.
    address?.street?.let {
        Text(text = it, style = MaterialTheme.typography.bodyMedium)
    }
    Text(
        text = "${address.postalCode ?: ""} ${address.city}",
        style = MaterialTheme.typography.bodyMedium
    )
    Text(
        text = "${address.getCountryName()}",
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
private fun empty() {
    // Filling the column and centering horizontally places the prompt icon and text in the middle
    // of the card's content area.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(painterResource(id = R.drawable.ic_add_address),
            contentDescription = null,
            modifier = Modifier.size(ChartSpacing.spacing32Alt)
        )
        Text(text = stringResource(id = R.string.add_address))
    }
}
