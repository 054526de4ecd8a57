/*
 * Holds the dependencies of the address list screen and builds an AddressListViewModel from them.
 * Each createViewModel call constructs a fresh instance, passing the observe use case, the
 * resource provider and the formatter in that order.
 */
package app.address.ui

import app.util.AddressFormatter
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.account.address.AddressListViewModel
import address.ObserveUserAddressListUseCase

class AddressListViewModelFactory(
    private val observeUserAddressListUseCase: ObserveUserAddressListUseCase,
    private val resourceProvider: ResourceProvider,
    private val addressFormatter: AddressFormatter
) {

    fun createViewModel(): AddressListViewModel {
        return AddressListViewModel(
            observeUserAddressListUseCase,
            resourceProvider,
            addressFormatter
        )
    }

}
