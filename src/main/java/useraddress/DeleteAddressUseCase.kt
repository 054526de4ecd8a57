/*
 * Deletes the saved address with this id through the repository; the Completable reports only
 * success or failure.
 */
package useraddress

import com.bravabex.data.account.AddressRepository
import io.reactivex.rxjava3.core.Completable

class DeleteAddressUseCase(private val addressRepository: AddressRepository) {

    fun execute(addressId: Int): Completable = addressRepository.deleteAddress(addressId)
}
