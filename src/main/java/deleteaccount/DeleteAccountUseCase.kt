/*
 * Runs the two steps in order, only when subscribed.
 */
package deleteaccount

import com.bravabex.data.access.NeoAccessRepository
import com.bravabex.data.account.AccountRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Deletes the account on the server, then signs out of it.
 */
class DeleteAccountUseCase(
    private val accountRepository: AccountRepository,
    private val accessRepository: NeoAccessRepository,
) {

    /**
     * defer builds the logout only after deletion completes, so a failed deletion never logs out.
     * A failed logout still fails the whole Completable, though the deletion has completed.
     */
    operator fun invoke(): Completable = accountRepository.deleteAccount().andThen(Completable.defer { accessRepository.logout() })
}
