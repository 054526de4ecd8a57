/*
 * Passes the repository's live address list through unchanged; execute and observe return the same
 * stream.
 */
package address

import com.bravabex.data.account.AddressRepository
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.core.Observable

/**
 * The user's postal addresses, kept up to date by the repository.
 */
class ObserveUserAddressListUseCase(private val addressRepository: AddressRepository) {

    fun execute(): Observable<List<UserPostalAddress>> = addressRepository.observeAddresses()

    /**
     * Same stream as execute, under another name.
     */
    fun observe(): Observable<List<UserPostalAddress>> = execute()
}
