/*
 * Data binding adapters. The setter pushes the bound card and callbacks into the spinner; the
 * getter reads the spinner's selection back whenever the binding is told of a change.
 */
package com.bravabex.ui.view

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import app.binding.CarSpinnerListener
import com.bravabex.domain.account.card.CMICard

/** Two-way binding of the card picked in a CMICardsSpinner. */
object CMICardsSpinnerBindings {

    @JvmStatic
    @BindingAdapter(value = ["selectedCard", "onAddCard", "onCardChanged", "selectedCardAttrChanged"], requireAll = false)
    fun bindCMICardsSpinner(
        spinner: CMICardsSpinner,
        card: CMICard?,
        onAddCard: CMICardsSpinner.OnAddCardListener?,
        listener: CarSpinnerListener?,
        owner: InverseBindingListener?,
    ) {
        // A null card leaves the current selection as it is.
        if (card != null) spinner.selectCard(card)
        spinner.onAddCardListener = onAddCard
        // Replaced on every binding pass. A pick first tells the binding to read the selection
        // back, then calls the change callback.
        spinner.onItemSelectedListener = {
            owner?.onChange()
            listener?.onChanged()
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "selectedCard")
    fun getSelectedCard(spinner: CMICardsSpinner): CMICard? = spinner.selectedItem
}
