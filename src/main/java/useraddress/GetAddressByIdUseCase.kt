/*
 * Declared as an invoke operator, so an instance is called like a function with the id; it returns
 * the repository's Single as is.
 */
package useraddress

import com.bravabex.data.account.AddressRepository
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.core.Single

class GetAddressByIdUseCase(private val addressRepository: AddressRepository) {

    operator fun invoke(addressId: Int): Single<UserPostalAddress> = addressRepository.getAddressById(addressId)
}
