/*
 * Binding adapters for UserCardsSpinner: the setter applies the selected card, routes selection
 * events to the inverse and change listeners, and sets whether cards can be added. getSelectedCard
 * reads the selection back.
 */
@file:JvmName("UserCardsSpinnerBindings")

package app.binding.input

import androidx.databinding.InverseBindingListener
import app.binding.CarSpinnerListener
import com.bravabex.domain.account.card.UserPaymentSource
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.ui.view.UserCardsSpinner

fun UserCardsSpinner.bindUserCardsSpinner(selectedCard: UserPaymentSource?,
                                          canAddCard: Boolean?,
                                          listener: CarSpinnerListener?,
                                          owner: InverseBindingListener?) {
    // Only registered payment sources are selected. Any other UserPaymentSource, or null, leaves
    // the current selection as it is.
    if (selectedCard is UserRegisteredPaymentSource)
        selectItem(selectedCard)
    onItemSelectedListener = {
        owner?.onChange()
        listener?.onChanged()
    }
    // A null value defaults to allowing card addition.
    this.canAddCard = canAddCard ?: true
}

fun UserCardsSpinner.getSelectedCard() = selectedItem
