/*
 * Passes the account repository's account info through as a one-shot Single.
 */
package app.profile

import app.user.UserInfo
import com.bravabex.data.account.AccountRepository
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in account's email, phone and sign-in providers.
 */
class GetUserInfoUseCase(private val accountRepository: AccountRepository) {

    /**
     * Each call asks the repository again; nothing is kept here.
     */
    fun execute(): Single<UserInfo> = accountRepository.getAccountInfo()
}
