package com.bravabex.ui.account.address

import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import com.bravabex.utils.AddressHighlightDiffStyle
import app.util.AddressFormatter
import app.address.ui.B2BErrorMapper
import validation.AddressSurfaceValidator

class UserAdressViewModel(
    private val address: UserPostalAddress?,
    errorStreet: Boolean = false,
    errorPostalCode: Boolean = false,
    errorCity: Boolean = false,
    errorCountry: Boolean = false,
    highlightDiffStyle: AddressHighlightDiffStyle? = AddressHighlightDiffStyle.HIGHLIGHT_ERROR,
    private val addressFormatter: AddressFormatter,
    private val onClick: (UserPostalAddress) -> Unit = {},
    mode: Mode = Mode.NO_EDIT,
    override val dropDownLayoutRes: Int = R.layout.view_user_address,
    // data binding variable id
    override val dropDownBRId: Int = 11
) : DiffItem {

    val formattedCityLine: SpannableStringBuilder = addressFormatter.formatPostalAndCity(
        postalCode = address?.postalCode,
        city = address?.city,
        highlightPostal = errorPostalCode,
        highlightCity = errorCity,
        postalStyle = highlightDiffStyle
    )

    // A null address or null name part yields blank halves, so the result is never null and holds
    // at least the single space.
    val fullName: String = "${address?.firstName ?: ""} ${address?.lastName ?: ""}"

    val countryText: SpannableStringBuilder = addressFormatter.formatHighlighted(
        value = address?.countryName,
        highlightStyle = if (errorCountry) highlightDiffStyle else null
    )


    val streetText: SpannableStringBuilder = addressFormatter.formatHighlighted(
        value = address?.street,
        highlightStyle = if (errorStreet) highlightDiffStyle else null
    )



    val postalCode: String? = address?.vat

    val city: String? = address?.companyName

    val region: String? = address?.nif

    val secondaryLine: String? = address?.addressName


    // True when either the postalCode or city value is present, despite the name; only then is
    // validation run.
    val hasMissingFields: Boolean = !postalCode.isNullOrEmpty() || !city.isNullOrEmpty()

    val hasRegion: Boolean = !region.isNullOrEmpty()

    val hasSecondaryLine: Boolean  = !secondaryLine.isNullOrEmpty()

    val errorCode: Int =
        if (hasMissingFields) {
            // Only the first validation failure is mapped to a message resource; 0 means no error
            // to show, including when there is no failure.
            AddressSurfaceValidator
                .validate(address?.countryCode ?: "", postalCode, city)
                .firstOrNull()
                ?.let(B2BErrorMapper::getErrorMessageRes)
                ?: 0
        } else {
            0
        }

    val icon2 = mode.icon

    val isClickable = mode.clickable

    fun onAddressTapped() {
        // Does nothing when the row was built without an address.
        address?.also(onClick::invoke)
    }

    /**
     * @param icon drawble resource of the icon associated with the mode
     */
    enum class Mode(@param:DrawableRes val icon: Int, val clickable: Boolean) {
        EDIT(R.drawable.ic_edit, true),
        SELECT(R.drawable.arrow_right, true),
        /**
         * Icon 0 means no drawable; NO_EDIT rows are not clickable.
         */
        NO_EDIT(0, false);
    }

}
