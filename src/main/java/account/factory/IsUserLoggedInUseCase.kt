/*
 * Reports whether the user is logged in by checking for a connected account id.
 */
package account.factory

import com.bravabex.data.account.AccountRepository
import io.reactivex.rxjava3.core.Single

/**
 * True when an account is stored on the device.
 */
class IsUserLoggedInUseCase(private val accountRepository: AccountRepository) {
    /**
     * isEmpty is true when the source completes with no id, so negating it gives true only when an
     * id is emitted.
     */
    fun execute(): Single<Boolean> = accountRepository.getAccountIdIfConnected().isEmpty.map { !it }
}
