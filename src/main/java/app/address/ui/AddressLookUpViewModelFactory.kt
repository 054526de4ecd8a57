/*
 * Keeps the save, update, resource, formatting and analytics dependencies and combines them with
 * per-screen values to build an AddressLookUpViewModel. Callers pass the edited address, its
 * proposals and whether it should be saved.
 */
package app.address.ui

import app.util.AddressFormatter
import com.bravabex.analytics.Analytics
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.account.address.AddressLookUpViewModel
import useraddress.SaveUserAddressUseCase
import useraddress.UpdateAddressUseCase

class AddressLookUpViewModelFactory(
    private val saveUserAddressUseCase: SaveUserAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val resourcesProvider: ResourceProvider,
    private val addressFormatter: AddressFormatter,
    private val analytics: Analytics
) {

    fun createViewModel(
        shouldSaveAddress: Boolean,
        address: UserPostalAddress,
        proposals: List<UserPostalAddress>
    ): AddressLookUpViewModel {
        // The argument order differs from this method's parameters: address and proposals go
        // before shouldSaveAddress, to match the view model's constructor.
        return AddressLookUpViewModel(
            address,
            proposals,
            shouldSaveAddress,
            saveUserAddressUseCase,
            updateAddressUseCase,
            resourcesProvider,
            addressFormatter,
            analytics
        )
    }

}
