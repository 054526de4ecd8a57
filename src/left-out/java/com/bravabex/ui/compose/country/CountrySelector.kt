package com.bravabex.ui.compose.country

import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker

import components.SearchFieldSlots

import java.util.Locale

import theme.SpacingTokens

/**
 * Composable for showing a dialog with a searchable list of countries available for selection.
 *
 * @param show Flag for deciding whether dialog is to be shown or not.
 * @param onDismiss Callback to be called when the dialog should be dismissed.
 * @param allowedCountries A list of string representing the allowed country codes, or null / empty for all countries.
 * @param onSelect Callback to be called when a country is selected from the list of countries.
 */
@Composable
fun CountriesDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    allowedCountries: List<String>?,
    onSelect: (country: CCPCountry) -> Unit,
) {
    if (show) {
        // The filter text is remembered only while the dialog is in composition; when show turns
        // false the state is discarded, so reopening starts with an empty search.
        var filter by remember {
            mutableStateOf("")
        }

        // The list is rebuilt from the library on every recomposition, including each keystroke,
        // because filter is state read here.
        val countries = getCountries(LocalContext.current, allowedCountries, filter)
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
            ),
        ) {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.surfaceContainer),
            ) {
                TextField(
                    modifier = Modifier
                        .fillMaxWidth(),
                    value = filter,
                    colors = TextFieldDefaults.colors(
                        unfocusedPlaceholderColor = MaterialTheme.colorScheme.secondary,
                    ),
                    onValueChange = {
                        filter = it
                    },
                    placeholder = SearchFieldSlots.placeholder,
                    prefix = SearchFieldSlots.prefix,
                )
                Divider()
                // Weight lets the list take the space left under the search field inside the
                // full-size column, keeping the field visible while the list scrolls.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                ) {
                    // Selecting a row dismisses first and then reports the choice, so the caller
                    // sees show go false before or alongside onSelect.
                    items(countries) { country ->
                        val onClick = {
                            onDismiss()
                            onSelect(country)
                        }
                        val modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = onClick,
                            )
                            .padding(SpacingTokens.itemPadding)

                        Row(
                            modifier = modifier,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Flags are decorative next to the country name, so they carry no
                            // content description.
                            Image(
                                painter = painterResource(country.flagID),
                                contentDescription = null,
                            )
                            Spacer(modifier = Modifier.width(SpacingTokens.itemSpacing))
                            Text(text = country.name)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Composable for showing a dropdown menu with list of countries available for selection.
 *
 * @param show Flag for deciding whether dropdown is to be shown or not.
 * @param onDismiss Callback to be called when the dropdown should be dismissed.
 * @param allowedCountries A list of string representing the allowed country codes, or null / empty for all countries.
 * @param onSelect Callback to be called when a country is selected from the list of countries.
 */
@Composable
fun CountriesDropDown(
    show: Boolean,
    onDismiss: () -> Unit,
    allowedCountries: List<String>?,
    onSelect: (country: CCPCountry) -> Unit,
) {
    // Width is 80% of the available width so the menu does not span the whole screen.
    DropdownMenu(
        expanded = show,
        onDismissRequest = onDismiss,
        modifier = Modifier
            .fillMaxWidth(0.8f)
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // The dropdown has no search field, so it always shows every allowed country; it is meant
        // for short lists.
        val list = getCountries(LocalContext.current, allowedCountries)
        list.forEach { ccpCountry ->
            DropdownMenuItem(
                text = {
                    Text(text = ccpCountry.name)
                },
                onClick = {
                    onDismiss()
                    onSelect(ccpCountry)
                },
                leadingIcon = {
                    Image(
                        painter = painterResource(ccpCountry.flagID),
                        contentDescription = null,
                    )
                },
            )
        }
    }
}

/**
 * Composable for showing either a dropdown or a dialog depending on the number of countries available for selection.
 *
 * If no list of allowed countries is given or it has more than 10 entries, a dialog is shown for selecting the
 * country, otherwise a dropdown is shown.
 *
 * @param show Flag for deciding whether dialog / dropdown is to be shown or not.
 * @param allowedCountries A list of string representing the allowed country codes.
 * @param onSelect Callback to be called when a country is selected from the list of countries.
 * @param onDismiss Callback to be called when the dialog / dropdown should be dismissed.
 */
@Composable
internal fun CountriesPicker(
    show: Boolean,
    allowedCountries: List<String>?,
    onSelect: (country: CCPCountry) -> Unit,
    onDismiss: () -> Unit,
) {
    // An empty list (not null) has size 0 and so takes the dropdown branch, where getCountries
    // then treats it as "all countries"; only null forces the dialog. The threshold is strict:
    // exactly 10 allowed codes still use the dropdown.
    if (allowedCountries == null || allowedCountries.size > 10) {
        CountriesDialog(show, onDismiss, allowedCountries, onSelect)
        return
    }
    CountriesDropDown(show, onDismiss, allowedCountries, onSelect)
}

private fun getCountries(
    context: Context,
    allowedCountries: List<String>?,
    filter: String? = null,
): List<CCPCountry> {
    // Country names come from the library in the device's default language; name filtering below
    // therefore matches against localized names, not English ones.
    val countries = CCPCountry.getLibraryMasterCountryList(
        context,
        CountryCodePicker.Language.forCountryNameCode(Locale.getDefault().language),
    )
        .let { allCountries ->
            if (!allowedCountries.isNullOrEmpty()) {
                allCountries.filter {
                    // Library name codes are uppercased before lookup, so allowedCountries must
                    // hold uppercase codes; a lowercase entry such as "de" never matches and that
                    // country is dropped.
                    allowedCountries.contains(it.nameCode.uppercase())
                }
            } else {
                allCountries
            }
        }.let {
            // A blank filter (only whitespace) is treated like no filter, so typing spaces shows
            // the full list instead of an empty one.
            if (filter.isNullOrBlank()) {
                it
            } else {
                // Matching is a case-insensitive substring test on the displayed name, e.g. "ger"
                // matches "Germany" and "Algeria" is not matched by "ger" only if its localized
                // name lacks it.
                it.filter { country ->
                    country.name.contains(filter, ignoreCase = true)
                }
            }
        }
    return countries
}
