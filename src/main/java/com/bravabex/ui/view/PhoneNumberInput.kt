/*
 * Combines a country picker and a text field into one phone-number input: the picker holds the
 * country code and the field holds the digits after it. The phoneNumber setter picks a country
 * from the value, selects it, and writes the remaining digits to the field. The getter joins the
 * picker's "+code" with the field text. Country changes and edits both call onChange.
 */
package com.bravabex.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.bravabex.live.R

class PhoneNumberInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val countryCodePicker: CountryCodePicker
    private val phoneNumberField: EditText
    private val warningText: TextView
    private val countryIndicator: TextView

    /**
     * Null while the field is blank; e.g. picker at +33 with field "612345678" gives
     * "+33612345678".
     */
    var phoneNumber: String?
        get() = if (phoneInputSuffix.isBlank()) null else "${indicator}$phoneInputSuffix"
        set(value) {
            // Null clears only the field; the selected country stays as it was.
            if (value == null) {
                phoneInputSuffix = ""
                return
            }

            // Fall back to France when no country matches the number
            val ccpCountry = CCPCountry.getCountryForNumber(context, CountryCodePicker.Language.FRENCH, value)
                ?: CCPCountry("fr", "33", "France", 0)

            // Compares codes only, so a number whose code matches the current country keeps that
            // selection even if another country shares the code.
            if (countryCodePicker.selectedCountryCode != ccpCountry.phoneCode) {
                countryCodePicker.setCountryForNameCode(ccpCountry.getNameCode())
            }

            // The text after a leading country code becomes the field content; a value that does
            // not start with that code is kept whole.
            phoneInputSuffix = when {
                // E.g. "+33612345678" with code "33" leaves "612345678"; the next branch handles
                // the same code written without "+".
                value.startsWith("+${ccpCountry.phoneCode}") -> value.removePrefix("+${ccpCountry.phoneCode}")
                value.startsWith(ccpCountry.phoneCode) -> value.removePrefix(ccpCountry.phoneCode)
                else -> value
            }
        }

    init {
        inflate(context, R.layout.view_phone_number_input, this)

        countryCodePicker = findViewById(R.id.country_code)
        phoneNumberField = findViewById(R.id.phone_number)
        warningText = findViewById(R.id.warning_text)
        countryIndicator = findViewById(R.id.country_indicator)

        // Links the field to the picker, whose isValidFullNumber backs isValidNumber.
        countryCodePicker.registerCarrierNumberEditText(phoneNumberField)

        countryCodePicker.setOnCountryChangeListener {
            updateIndicator()
            onChange()
        }

        phoneNumberField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?,
                                           start: Int,
                                           count: Int,
                                           after: Int) {
                // Nothing
            }

            override fun onTextChanged(s: CharSequence?,
                                       start: Int,
                                       before: Int,
                                       count: Int) {
                // Nothing
            }

            override fun afterTextChanged(editable: Editable?) {
                onChange()
                // The warning shows only for a non-empty field holding an invalid number.
                warningText.visibility =
                    if (isValidNumber || editable == null || editable.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })

        // Sets the first indicator text, which the country-change listener does not do until the
        // country changes.
        updateIndicator()
    }

    private var phoneInputSuffix: String
        get() = phoneNumberField.text.toString()
        set(value) {
            // Skipping equal text avoids a needless setText, which would run the watcher and
            // onChange again.
            if (phoneNumberField.text.toString() != value) {
                phoneNumberField.setText(value)
            }
        }

    private val indicator: String
        get() = countryCodePicker.getSelectedCountryCodeWithPlus()

    @SuppressLint("SetTextI18n")
    private fun updateIndicator() {
        countryIndicator.text = indicator
    }

    val isValidNumber: Boolean
        get() = countryCodePicker.isValidFullNumber()

    /**
     * Called on every edit and every country change; the default does nothing.
     */
    var onChange: () -> Unit = {}
}
