/*
 * Shows a bottom sheet that lists the user's postal addresses as selectable items, followed by an
 * add-address entry. newInstance packs the address list and an optional active address into the
 * fragment arguments, and onViewCreated reads them back under the same keys. If the active address
 * matches no list entry, it is appended to the list. Choosing, editing or adding an address
 * dismisses the sheet, sends an analytics event and then calls the listener registered through
 * setListener, if there is one.
 */
package com.bravabex.ui.view

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.address.SelectableAddressItem
import app.databinding.ListBinding
import app.util.AddressFormatter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import app.address.ui.AddAddressItem

class AddressSelectorSheet: BottomSheetDialogFragment() {

    interface AddressSelectionListener {
        fun onAddressSelected(address: UserPostalAddress)
        fun onModifyAddress(address: UserPostalAddress)
        fun onAddAddress()
    }

    private lateinit var binding: ListBinding

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var addressFormatter: AddressFormatter

    @Inject
    lateinit var analytics: Analytics

    private var listener: AddressSelectionListener? = null

    override fun onAttach(context: android.content.Context) {
        // Injection fills the @Inject fields here, before onViewCreated reads addressFormatter and
        // analytics.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?): android.view.View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_generic_selector_without_container, container, false)
             return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val activeAddress = requireArguments().getParcelable<UserPostalAddress>("ARG_SELECTED_ADDRESS") as UserPostalAddress?
        val userAddresses = requireArguments().getParcelableArrayList<UserPostalAddress>("ARG_ADDRESS") as List<UserPostalAddress>

        // An entry counts as the active address when isDifferentFrom returns false. For example,
        // with list [A, B] and active C that differs from both, the result is [A, B, C]. With
        // active null, or active equal to B, the list stays [A, B].
        val modifiedUserAddresses = if (activeAddress == null || userAddresses.any { !it.isDifferentFrom(activeAddress) } ) {
            userAddresses
        } else {
            userAddresses + activeAddress
        }

        // The list is a lateinit local so that each item's lambda can refer to the whole list
        // built by this same map. The lambdas only run on a tap, after the assignment. They
        // deselect every other item by reference (!==), which leaves one selection.
        lateinit var adresses: List<SelectableAddressItem>
        adresses = modifiedUserAddresses.map {
            // isPreviouslySelected uses the same match test as above, so the active address is
            // marked whether it came from the list or was appended.
            SelectableAddressItem(
                address = it,
                onAddressSelected = { selected ->
                    adresses.forEach { item ->
                        if (item !== selected) {
                            item.deselect()
                        }
                    }
                },
                onChoose = ::onAddressSelected,
                onModify = ::onModifyAddress,
                addressFormatter = addressFormatter,
                isPreviouslySelected = activeAddress != null && !it.isDifferentFrom(activeAddress))
        }
        // The add-address item is always placed last, after all address items.
        binding.setItems(adresses + AddAddressItem(::onAddAddress))

        analytics.screen(Analytics.ScreenName.ADDRESS_LIST)
    }

    private fun onModifyAddress(address: UserPostalAddress) {
        // The sheet is dismissed and the event tracked even when no listener is set.
        dismiss()
        analytics.track(Analytics.SegmentEvents.ADDRESS_EDIT)
        listener?.onModifyAddress(address)
    }

    private fun onAddressSelected(address: UserPostalAddress) {
        dismiss()
        analytics.track(Analytics.SegmentEvents.ADDRESS_SELECT, EventProperties.savedProperties(true))
        listener?.onAddressSelected(address)
    }

    fun onAddAddress() {
        dismiss()
        analytics.track(Analytics.SegmentEvents.ADDRESS_ADD)
        listener?.onAddAddress()
    }

    /**
     * The listener is kept only in this field, not in the arguments bundle. Passing null stops all
     * callbacks.
     */
    fun setListener(listener: AddressSelectionListener?) {
        this.listener = listener
    }

    companion object {
        fun newInstance(addresses: List<UserPostalAddress>,
                        userAddress: UserPostalAddress?): AddressSelectorSheet {
            val fragment = AddressSelectorSheet()
            val args = Bundle()
            // The list is copied into an ArrayList because putParcelableArrayList requires one.
            // These keys must match the ones read in onViewCreated.
            args.putParcelableArrayList("ARG_ADDRESS", ArrayList<UserPostalAddress>(addresses))
            args.putParcelable("ARG_SELECTED_ADDRESS", userAddress)
            fragment.arguments = args
            return fragment
        }
    }
}
