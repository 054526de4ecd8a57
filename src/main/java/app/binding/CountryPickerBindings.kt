/*
 * Two-way binding for a CountryCodePicker's selected country name code.
 */
@file:JvmName("CountryPickerBindings")

package app.binding

import androidx.databinding.InverseBindingListener
import com.hbb20.CountryCodePicker

fun CountryCodePicker.setCountryCode(
    oldValue: String?,
    oldInverseListener: InverseBindingListener?,
    newValue: String?,
    newInverseListener: InverseBindingListener?,
) {
    // The change listener is re-registered only when the inverse listener object changes.
    if (oldInverseListener != newInverseListener) {
        setOnCountryChangeListener {
            newInverseListener?.onChange()
        }
    }
    // Skipping values equal to the old one or to the current selection stops the inverse binding's
    // write-back from re-setting the picker.
    if (newValue != oldValue) {
        if (newValue != selectedCountryNameCode) {
            setCountryForNameCode(newValue)
        }
    }
}

fun CountryCodePicker.getCountryCode(): String {
    return selectedCountryNameCode
}
