/*
 * Both entry points end in the same repository call, and the returned Single is the repository's
 * own.
 */
package useraddress

import com.bravabex.data.account.AddressRepository
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.core.Single

/**
 * Adds an address to the user's list; with shouldBeVerified the server checks it first and answers
 * with proposals when it does not match a known address.
 */
class SaveUserAddressUseCase(private val addressRepository: AddressRepository) {

    fun execute(address: UserPostalAddress, shouldBeVerified: Boolean): Single<UserPostalAddress> =
        addressRepository.addAddress(address, shouldBeVerified)

    /**
     * Passes changedInUserProfile as shouldBeVerified. An address changed in the user profile is
     * therefore checked by the server, and any other address is saved as given.
     */
    fun saveAddress(address: UserPostalAddress, changedInUserProfile: Boolean) = execute(address, changedInUserProfile)
}
