/*
 * Wraps one of the user's addresses as a selectable, data-bound list item. Selection works as in
 * the proposal item: select notifies the owner with the item, and deselect does not. choose and
 * modify pass the raw address to separate owner callbacks without touching the selection.
 */
package com.bravabex.ui.account.address

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import app.util.AddressFormatter
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem

class SelectableAddressItem(

    private val address: UserPostalAddress,
    private val onAddressSelected: (SelectableAddressItem) -> Unit,
    addressFormatter: AddressFormatter,
    isPreviouslySelected: Boolean = false,
    private val onChoose: (UserPostalAddress) -> Unit,
    private val onModify: (UserPostalAddress) -> Unit,
    @LayoutRes override val dropDownLayoutRes: Int = R.layout.view_proposal_address_selectable,
    override val dropDownBRId: Int = 11
) : DiffItem {

    /**
     * Built from only the address and formatter, so every other view model option keeps its
     * default.
     */
    val viewModel = UserAdressViewModel(
        address = address,
        addressFormatter = addressFormatter,
        mode = UserAdressViewModel.Mode.NO_EDIT
    )

    val selected = ObservableBoolean(false)
    /**
     * Evaluated once at construction, so later changes to errorCode do not update it.
     */
    val empty: Boolean = viewModel.errorCode == 0

    init {
        selected.set(isPreviouslySelected)
    }

    fun select() {
        selected.set(true)
        onAddressSelected(this)
    }

    fun choose() {
        onChoose(address)
    }


    fun deselect() {

        selected.set(false)
    }

    override fun areItemsTheSame(other: DiffItem): Boolean =  super.areItemsTheSame(other)


    override fun areContentsTheSame(other: DiffItem): Boolean =  super.areContentsTheSame(other)

    fun modify() {
        onModify(address)
    }

}
