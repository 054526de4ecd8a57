/*
 * Binding adapters for UserAddressSelector: the setter applies the selection, routes selection
 * events to the inverse and change listeners, and can open the address picker. getSelectedAddress
 * reads the selection back, and setAddressError chooses which error text to show.
 */
@file:JvmName("UserAddressSelectorBindings")

package app.binding.input

import androidx.databinding.InverseBindingListener
import app.binding.CarSpinnerListener
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.view.UserAddressSelector

// The first four parameters are the previous values, the last four the new ones.
fun UserAddressSelector.bindUserAddressSelector(oldSelectedAddress: UserPostalAddress?,
                                                oldHasDefaultAddress: Boolean,
                                                oldListener: CarSpinnerListener?,
                                                oldOwner: InverseBindingListener?,
                                                selectedAddress: UserPostalAddress?,
                                                hasDefaultAddress: Boolean,
                                                listener: CarSpinnerListener?,
                                                owner: InverseBindingListener?) {
    // A null selection leaves the current selection untouched.
    selectedAddress?.let { selectAddress(it) }
    // Replaced on every bind, so only the newest owner and listener are notified.
    onItemSelectedListener = {
        owner?.onChange()
        listener?.onChanged()
    }
    // Opens the picker only when hasDefaultAddress goes from false to true. For example, old false
    // and new true opens it, while old true and new true does nothing. The old listener values are
    // not used.
    if (hasDefaultAddress && oldHasDefaultAddress != hasDefaultAddress)
        openAddressPicker(selectedAddress)
}

fun UserAddressSelector.getSelectedAddress() = selectedItem

fun UserAddressSelector.setAddressError(addressError: CharSequence?,
                                        addressErrorRes: Int?) {
    // Clears the error when the text is null or blank and the resource is null or 0.
    if ((addressError == null || addressError.isBlank()) &&
        (addressErrorRes == null || addressErrorRes == 0)) {
        setError(null)
    } else if (addressError != null && !addressError.isBlank()) {
        setError(addressError)
    } else if (addressErrorRes != null) {
        setError(context.getString(addressErrorRes))
    }
}
