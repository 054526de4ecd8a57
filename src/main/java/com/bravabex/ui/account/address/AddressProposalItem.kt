/*
 * Wraps one proposed postal address as a data-bound list item. The item holds a read-only
 * UserAdressViewModel whose error flags mark the fields that differ from the user's own address,
 * plus an observable selection flag. select sets the flag and passes the item to the owner's
 * callback. deselect only clears the flag, so the owner can clear other items without being called
 * back.
 */
package com.bravabex.ui.account.address

import androidx.annotation.LayoutRes
import androidx.databinding.ObservableBoolean
import app.address.ui.StringChecks
import app.util.AddressFormatter
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.util.databinding.DiffItem
import com.bravabex.utils.AddressHighlightDiffStyle

class AddressProposalItem(
    val proposal: UserPostalAddress,
    private val onAddressSelected: (AddressProposalItem) -> Unit,
    private val resourcesProvider: ResourceProvider,
    private val addressFormatter: AddressFormatter,
    private val highlightDiffStyle: AddressHighlightDiffStyle?,
    private val userAddress: UserPostalAddress? = null,
    private val isPreviouslySelected: Boolean = false,
    @LayoutRes override val dropDownLayoutRes: Int = R.layout.view_proposal_address,
    override val dropDownBRId: Int = 11
) : DiffItem {

    /**
     * Each flag comes from StringChecks.areDifferent on the proposal's field and the user's field.
     * When userAddress is null, null is passed as the user's value. The onClick lambda is empty,
     * so selection only happens through select.
     */
    val viewModel = UserAdressViewModel(
        /*address = */address = proposal,
        /*manualFilledStreet = */errorStreet = StringChecks.areDifferent(proposal.street, userAddress?.street),
        /* autoFillStreet = */errorPostalCode = StringChecks.areDifferent(proposal.postalCode, userAddress?.postalCode),
        /*autoFilledFields = */errorCity = StringChecks.areDifferent(proposal.city, userAddress?.city),
        /*manualFilledFields = */errorCountry = StringChecks.areDifferent(proposal.getCountryName(), userAddress?.getCountryName()),
        /*highlightStyle*/highlightDiffStyle = highlightDiffStyle,
        /*addressFormatter*/addressFormatter = addressFormatter,
        onClick = { },
        mode = UserAdressViewModel.Mode.NO_EDIT
    )

    val selected = ObservableBoolean(false)

    /**
     * Restores the earlier selection state given by the owner.
     */
    init {
        selected.set(isPreviouslySelected)
    }

    /**
     * The flag is set before the callback, so the owner already sees this item as selected.
     */
    fun select() {
        selected.set(true)
        onAddressSelected(this)
    }

    fun deselect() {

        selected.set(false)
    }

    /**
     * Both diff checks defer to the DiffItem defaults.
     */
    override fun areItemsTheSame(other: DiffItem): Boolean =  super.areItemsTheSame(other)


    override fun areContentsTheSame(other: DiffItem): Boolean =  super.areContentsTheSame(other)

}
