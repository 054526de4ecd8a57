/*
 * Compose UI for showing and changing a user's postal address, backed by Android fragment dialogs.
 * Both composables read the address list from an injected flow, match the given address against
 * it, and render a SelectableAddress row whose click opens either an edit dialog or a selector
 * bottom sheet. The sheet and dialog are shown under fixed tags, and attachListeners runs on each
 * composition to find any instance already shown under those tags and rebind its listener. This
 * way a fragment still on screen reports to the current onSelected, and every choice, edit or new
 * address ends in onSelected.
 */
package ui.address

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.fragment.app.FragmentManager
import app.ui.compose.applicationInjector
import app.ui.compose.findFragmentManager
import app.ui.compose.observeAsState
import com.bravabex.ui.compose.basics.ErrorText
import app.user.findEquivalentAddress
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.account.address.EditUserAddressFragment
import com.bravabex.ui.view.AddressSelectorSheet

@Composable
fun AddressSelector(
    address: UserPostalAddress?,
    modifier: Modifier = Modifier,
    onSelected: (UserPostalAddress) -> Unit,
    message: String? = null
) {
    val addresses = injectedPostalAddresses()

    // Preselect the first known address when none is given.
    if (address == null && addresses.isNotEmpty()) {
        // This runs during composition, so it repeats on each recomposition while the caller still
        // passes null. For example, with address null and addresses [A, B], onSelected(A) is
        // called.
        onSelected(addresses.first())
    }

    // This stays null when no address is given, which makes the click below open the add dialog
    // instead of the sheet.
    val selectedAddress = address?.let { current ->
        current.findEquivalentAddress(addresses)
    }

    Column(modifier) {
        val fragmentManager = findFragmentManager()

        fun openAddDialog(target: UserPostalAddress?) {
            openAddDialogFor(target, onSelected, fragmentManager)
        }

        fun openBottomSheet() {
            showBottomSheet(addresses, selectedAddress, onSelected, fragmentManager)
        }

        // Rebinding on every composition replaces the listener of a sheet or dialog already
        // present, so it calls this composition's onSelected.
        attachListeners(fragmentManager, onSelected)

        SelectableAddress(
            modifier = Modifier.fillMaxWidth(),
            address = selectedAddress,
            selected = !message.isNullOrBlank(),
            showChangeLabel = false,
            onClick = {
                if (selectedAddress == null) {
                    // A null target opens the dialog for a new address.
                    openAddDialog(null)
                } else {
                    openBottomSheet()
                }
            }
        )

        if (!message.isNullOrBlank()) {
            ErrorText(text = message)
        }
    }
}

@Composable
fun UserAddressEditable(
    address: UserPostalAddress,
    modifier: Modifier = Modifier,
    onSelected: (UserPostalAddress) -> Unit
) {
    val addresses = injectedPostalAddresses()

    // Unlike AddressSelector, this always has an address, so the click always opens the sheet.
    val addressSelected: UserPostalAddress = address.findEquivalentAddress(addresses)

    Column(modifier) {
        val fragmentManager = findFragmentManager()

        fun openBottomSheet() {
            showBottomSheet(addresses, addressSelected, onSelected, fragmentManager)
        }

        attachListeners(fragmentManager, onSelected)

        SelectableAddress(
            modifier = Modifier.fillMaxWidth(),
            address = addressSelected,
            selected = false,
            showChangeLabel = true,
            onClick = {
                openBottomSheet()
            }
        )

    }
}

@Composable
private fun injectedPostalAddresses(): List<UserPostalAddress> {
    // In previews no injector is queried, so the list is empty and nothing is preselected.
    return if (LocalInspectionMode.current) {
        emptyList()
    } else {
        val component = applicationInjector()
        // remember keeps the same flow across recompositions, so observeAsState does not
        // resubscribe each time.
        val addressFlow = remember {
            component.getDispatchingInjector().observe()
        }
        // Before the flow emits, the value is null and an empty list is used.
        addressFlow.observeAsState().value ?: emptyList()
    }
}


private fun openAddDialogFor(
    address: UserPostalAddress?,
    onSelected: (UserPostalAddress) -> Unit,
    fragmentManager: FragmentManager
) {
    val fragment = EditUserAddressFragment.newInstance(address)
    bindAddDialogListener(fragment, onSelected)
    // The tag must match the one attachListeners looks up, or the listener is not rebound.
    fragment.show(fragmentManager, "TAG_ADD_DIALOG_ADDRESS")
}


private fun showBottomSheet(
    addresses: List<UserPostalAddress>,
    selectedAddress: UserPostalAddress?,
    onSelected: (UserPostalAddress) -> Unit,
    fragmentManager: FragmentManager
) {
    val sheet = AddressSelectorSheet.newInstance(addresses, selectedAddress)
    bindBottomSheetListener(sheet, onSelected, fragmentManager)
    sheet.show(fragmentManager, "TAG_BOTTOM_SHEET_ADDRESS")
}

/**
 * Fragments not found under either tag, or of another type, are skipped.
 */
private fun attachListeners(
    fragmentManager: FragmentManager,
    onSelected: (UserPostalAddress) -> Unit
) {
    (fragmentManager.findFragmentByTag("TAG_BOTTOM_SHEET_ADDRESS") as? AddressSelectorSheet)
        ?.let { sheet -> bindBottomSheetListener(sheet, onSelected, fragmentManager) }

    (fragmentManager.findFragmentByTag("TAG_ADD_DIALOG_ADDRESS") as? EditUserAddressFragment)
        ?.let { dialog -> bindAddDialogListener(dialog, onSelected) }
}


private fun bindBottomSheetListener(
    sheet: AddressSelectorSheet,
    onSelected: (UserPostalAddress) -> Unit,
    fragmentManager: FragmentManager
) {
    sheet.setListener(object : AddressSelectorSheet.AddressSelectionListener {
        override fun onAddAddress() {
            // Adding from the sheet opens the edit dialog with no address.
            openAddDialogFor(null, onSelected, fragmentManager)
        }

        override fun onAddressSelected(userAddress: UserPostalAddress) {
            onSelected(userAddress)
        }

        override fun onModifyAddress(userAddress: UserPostalAddress) {
            openAddDialogFor(userAddress, onSelected, fragmentManager)
        }
    })
}

private fun bindAddDialogListener(
    dialog: EditUserAddressFragment,
    onSelected: (UserPostalAddress) -> Unit
) {
    dialog.setListener(object : EditUserAddressFragment.AddressSavedListener {
        override fun onAddressSaved(userAddress: UserPostalAddress) {
            // A saved address is passed straight to onSelected.
            onSelected(userAddress)
        }
    })
}
