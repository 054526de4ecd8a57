/*
 * Shows one country as an outlined card row, with its flag beside its name. The flag drawable is
 * looked up through the country-picker library's CCPCountry. The name is localized by
 * java.util.Locale for the device's default locale. Both values are derived from the same
 * countryCode on every composition.
 */
package app.compose.country

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme.SpacingTokens as Dimens
import com.hbb20.CCPCountry
import java.util.Locale

@Composable
fun CountryViewer(
    countryCode: String,
    modifier: Modifier = Modifier,
) {
    val ccp = CCPCountry().apply {
        setNameCode(countryCode)
    }
    val flagResId = ccp.flagID
    // A Locale with an empty language and only the region code yields the region's display name in
    // the default locale, for example "FR" gives "France" on an English device.
    val countryName = Locale("", countryCode).displayCountry
    OutlinedCard(
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Dimens.padding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag has no content description because the name text next to it already
            // identifies the country.
            Image(
                painter = painterResource(flagResId),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize)
            )
            Spacer(modifier = Modifier.width(Dimens.spacing))
            Text(
                countryName,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
