/*
 * Two-way binding for PhoneNumberInput: the setter stores the number, and the getter and
 * isComplete read the current value and its validity back.
 */
@file:JvmName("PhoneNumberInputBindings")

package app.binding.input

import androidx.databinding.InverseBindingListener
import com.bravabex.ui.view.PhoneNumberInput

fun PhoneNumberInput.bindPhoneNumberInput(
    phoneNumber: String?,
    lineType: Boolean,
    bindStateAttrChanged: InverseBindingListener?,
    phoneNumberChanged: InverseBindingListener?
) {
    this.phoneNumber = phoneNumber ?: ""
    // Each change fires both inverse listeners, so the state attribute and the number attribute
    // both refresh.
    onChange = {
        bindStateAttrChanged?.onChange()
        phoneNumberChanged?.onChange()
    }
}

/**
 * A null number reads back as "", matching the setter.
 */
fun PhoneNumberInput.getPhoneNumber(): String = this.phoneNumber ?: ""

fun PhoneNumberInput.isComplete() = this.isValidNumber
