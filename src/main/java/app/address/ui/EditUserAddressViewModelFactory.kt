/*
 * Builds EditUserAddressViewModel instances by joining per-screen values (address id, optional
 * preloaded address, save and delete flags) with the use cases held here. The validator is not
 * injected: the AddressSurfaceValidator object is passed directly on every call.
 */
package app.address.ui

import com.bravabex.analytics.Analytics
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.ui.account.address.EditUserAddressViewModel
import legal.LegalUrlBuilder
import useraddress.CheckUserAddressUseCase
import useraddress.DeleteAddressUseCase
import useraddress.GetAddressByIdUseCase
import useraddress.SaveUserAddressUseCase
import useraddress.UpdateAddressUseCase
import validation.AddressSurfaceValidator

class EditUserAddressViewModelFactory(
    private val getAddressByIdUseCase: GetAddressByIdUseCase,
    private val saveUserAddress: SaveUserAddressUseCase,
    private val checkUserAddress: CheckUserAddressUseCase,
    private val deleteAddressUseCase: DeleteAddressUseCase,
    private val updateAddressUseCase: UpdateAddressUseCase,
    private val loadFileUseCase: LegalUrlBuilder,
    private val analytics: Analytics
) {
    /**
     * By default forceSave is off and allowDelete is on. The address may be null and is passed
     * through unchanged beside addressId, so the view model receives both.
     */
    fun createViewModel(
        addressId: Int,
        address: UserPostalAddress?,
        forceSave: Boolean = false,
        allowDelete: Boolean = true
    ): EditUserAddressViewModel =
        EditUserAddressViewModel(
            addressId,
            address,
            forceSave,
            allowDelete,
            getAddressByIdUseCase,
            saveUserAddress,
            checkUserAddress,
            deleteAddressUseCase,
            updateAddressUseCase,
            loadFileUseCase,
            AddressSurfaceValidator,
            analytics
        )
}
