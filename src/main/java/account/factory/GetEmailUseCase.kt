/*
 * Gives the stored account's email as a Single that never signals an error.
 */
package account.factory

import com.bravabex.data.account.AccountRepository
import io.reactivex.rxjava3.core.Single

/**
 * The email of the stored account, or "" when no account is stored.
 */
class GetEmailUseCase(private val accountRepository: AccountRepository) {
    /**
     * onlyLocal = true keeps this off the network; onErrorReturnItem catches every error, not just
     * a missing account.
     */
    operator fun invoke(): Single<String> =
        accountRepository.getAccountInfo(onlyLocal = true).map { it.email }.onErrorReturnItem("")
}
