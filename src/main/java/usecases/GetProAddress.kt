/*
 * Refreshes the saved addresses from the server, then reads the first list that the address stream
 * emits and picks one address from it.
 */
package usecases

import com.bravabex.data.account.AddressRepository
import com.bravabex.domain.user.model.UserPostalAddress
import io.reactivex.rxjava3.core.Maybe

/**
 * The saved address to bill a NeoPro subscription to: the user's company address, else the first
 * saved one; empty when the user has saved none.
 */
class GetProAddress(private val addressRepository: AddressRepository) {

    /**
     * If the refresh fails, the Maybe fails and no list is read. firstOrError also fails if the
     * stream completes without emitting a list.
     */
    fun execute(): Maybe<UserPostalAddress> = addressRepository.updateFromWS()
        .andThen(addressRepository.observeAddresses().firstOrError())
        .flatMapMaybe { saved ->
            (saved.firstOrNull { it.isProAddress() } ?: saved.firstOrNull())?.let { Maybe.just(it) } ?: Maybe.empty()
        }
}
