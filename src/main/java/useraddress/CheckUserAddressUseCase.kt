/*
 * Forwards the address to the repository's check and returns its Single unchanged, so proposals
 * arrive as the Single's error rather than as a value.
 */
package useraddress

import com.bravabex.data.account.AddressRepository
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.core.Single

/**
 * Checks an address with the server without saving it: it comes back as is when it matches,
 * otherwise the call fails with the server's proposals (AddressNotMatchException).
 */
class CheckUserAddressUseCase(private val addressRepository: AddressRepository) {

    fun execute(address: UserPostalAddress): Single<UserPostalAddress> = addressRepository.checkAddress(address)
}
