/*
 * Bottom sheet that lists a user's registered payment cards and can add an add-card entry, then
 * reports the choice to a listener. create stores the cards and the flag in the fragment
 * arguments. onViewCreated reads them back and builds the items, and each item's click goes
 * through onCardSelected or onAddCard. Both close the sheet before notifying the listener given to
 * setListener.
 */
package com.bravabex.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.SelectorSheetBinding
import app.payment.addcard.SelectableCardItem
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import com.bravabex.live.R
import com.bravabex.ui.account.payment.UserPaymentSourceViewModel

class CardSelectorSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    companion object {
        /**
         * The list is copied into an ArrayList because a Bundle only stores parcelable lists of
         * that type; the arguments outlive fragment recreation, but the listener field does not.
         */
        fun create(cards: List<UserRegisteredPaymentSource>, canAdd: Boolean) = CardSelectorSheet().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_CARDS, ArrayList(cards))
                putBoolean(ARG_CAN_ADD, canAdd)
            }
        }

        private const val ARG_CARDS = "ARG_CARDS"
        private const val ARG_CAN_ADD = "ARG_CAN_ADD"
    }

    interface CardSelectionListener {
        fun onCardSelected(paymentSource: UserRegisteredPaymentSource)
        fun onAddCard()
    }

    private lateinit var binding: SelectorSheetBinding

    /**
     * Null until setListener is called; without a listener a pick still closes the sheet but
     * reports nothing.
     */
    private var listener: CardSelectionListener? = null

    fun onCardSelected(userPaymentSource: UserRegisteredPaymentSource) {
        dismiss()
        listener?.onCardSelected(userPaymentSource)
    }

    fun onAddCard() {
        dismiss()
        listener?.onAddCard()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_generic_selector, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()

        // The double-bang throws if the sheet was built without these arguments, so instances must
        // come from create.
        val cards = args.getParcelableArrayList<UserRegisteredPaymentSource>(ARG_CARDS)!!.run {
            map { card ->
                UserPaymentSourceViewModel(card, { onCardSelected(it) }, UserPaymentSourceViewModel.Mode.SELECTABLE_NO_FAV)
            }
        }

        // The add entry goes after the cards, so two cards with canAdd true give three items.
        val addItem = if (args.getBoolean(ARG_CAN_ADD)) {
            listOf(SelectableCardItem(onClick = { onAddCard() }))
        } else emptyList()

        binding.setItems(cards + addItem)
    }

    fun setListener(listener: CardSelectionListener?) {
        this.listener = listener
    }
}
