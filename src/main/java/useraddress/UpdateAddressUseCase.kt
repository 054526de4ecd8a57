/*
 * Both entry points end in the same repository call, which replaces the address under the given
 * id.
 */
package useraddress

import com.bravabex.data.account.AddressRepository
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.core.Single

/**
 * Replaces the address with this id; with shouldBeVerified the server checks it first.
 */
class UpdateAddressUseCase(private val addressRepository: AddressRepository) {

    fun execute(addressId: Int, address: UserPostalAddress, shouldBeVerified: Boolean): Single<UserPostalAddress> =
        addressRepository.updateAddress(addressId, address, shouldBeVerified)

    /**
     * Passes changedInUserProfile as shouldBeVerified, so only profile changes are checked by the
     * server before they replace the address.
     */
    fun updateAddress(addressId: Int, userPostalAddress: UserPostalAddress, changedInUserProfile: Boolean) =
        execute(addressId, userPostalAddress, changedInUserProfile)
}
