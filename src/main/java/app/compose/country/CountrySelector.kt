/*
 * Shows a country picker: an outlined card with the current country's flag and name, which opens a
 * dropdown of countries from the hbb20 library's master list, optionally narrowed to an allow
 * list. A local expanded flag drives the dropdown. Clicking the card flips it, and dismissing the
 * menu or choosing an item closes it. A chosen item reports its name code in uppercase through
 * onSelect. The caller keeps the selected code and passes it back in as countryCode, so the card
 * only changes after the caller updates it.
 */
package app.compose.country

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import compose.theme.ChartSpacing
import java.util.Locale

@Composable
fun CountrySelector(
  countryCode: String,
  onSelect: (String) -> Unit,
  modifier: Modifier = Modifier,
  allowedCountries: List<String>? = null
) {
  val ccp =
    CCPCountry().apply {
      // Only setNameCode and getFlagID are used here, with the name code set before the flag is read
      // shown in the card.
      setNameCode(countryCode)
    }
  val iconRes = ccp.getFlagID()
  // An empty language with countryCode as the region makes displayCountry return just the region's
  // name in the default locale. For example, "FR" shows as "France" under an English default.
  val iconContentDescription =
    Locale("", countryCode).displayCountry
  // The flag lives in remember, so it survives recomposition but not a configuration change.
  var expanded by remember { mutableStateOf(false) }
  val spacing = ChartSpacing

  Box(
    modifier = modifier,
  ) {
    // The base clickable input selector
    OutlinedCard(
      onClick = {
        expanded = expanded.not()
      },
      modifier = Modifier.fillMaxWidth(),
    ) {
      Row(
        modifier = Modifier.fillMaxWidth().padding(spacing.spacing16),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The image has no content description, and the Text beside it carries the country name.
        Image(
          painter = painterResource(id = iconRes),
          contentDescription = null,
          modifier = Modifier.size(spacing.spacing32Alt),
        )
        Spacer(modifier = Modifier.width(spacing.spacing16Alt))
        Text(
          text = iconContentDescription,
          style = MaterialTheme.typography.bodyLarge
        )
        // The weighted spacer takes all leftover row width, which pushes the arrow icon to the far
        // end.
        Spacer(modifier = Modifier.weight(1F))
        Icon(
          imageVector = Icons.Default.ArrowDropDown,
          contentDescription = null,
        )
      }
    }

    // The menu is anchored to the enclosing Box and limited to 80% of the available width.
    DropdownMenu(
      expanded = expanded,
      onDismissRequest = {
        expanded = false
      },
      modifier =
        Modifier
          .fillMaxWidth(0.8F)
          .background(color = MaterialTheme.colorScheme.surface),
    ) {
      // The list is loaded again each time the menu content composes, which happens only while the
      // menu is expanded.
      getCountries(LocalContext.current, allowedCountries).forEach { country ->
        DropdownMenuItem(
          text = {
            Text(
              text = country.getName()
            )
          },
          onClick = {
            expanded = false
            onSelect(country.getNameCode().uppercase())
          },
          leadingIcon = {
            Image(
              painter = painterResource(id = country.getFlagID()),
              contentDescription = null,
            )
          },
        )
      }
    }
  }
}

/**
 * Returns every library country with names in the device language, or only those whose uppercased
 * name code is in allowedCountries.
 */
private fun getCountries(
  context: Context,
  allowedCountries: List<String>?
): List<CCPCountry> {
  var countries =
    CCPCountry
      .getLibraryMasterCountryList(context, CountryCodePicker.Language.forCountryNameCode(Locale.getDefault().language))
  // A null or empty allow list means no filtering. Entries must be uppercase: "us" never matches,
  // because the comparison is against uppercased codes.
  if (allowedCountries?.isNotEmpty() == true) {
    countries = countries.filter { allowedCountries.contains(it.getNameCode().uppercase()) }
  }
  return countries
}
