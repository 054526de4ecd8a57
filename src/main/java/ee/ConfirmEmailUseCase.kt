/*
 * Confirms an email change with the one-time code, asks the account repository to sync the email,
 * then force-reloads the account info. Each step starts only after the one before completes, and
 * the first failure ends the chain with that error.
 */
package ee

import com.bravabex.data.access.NeoAccessRepository
import com.bravabex.data.account.AccountRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Confirms the new email with the one-time code, then tells the server the login changed and
 * reloads the account.
 */
class ConfirmEmailUseCase(
    private val accessRepository: NeoAccessRepository,
    private val accountRepository: AccountRepository,
) {

    operator fun invoke(code: String): Completable = accessRepository.confirmEmailChangeOTP(code)
        .andThen(accountRepository.requestEmailSync())
        .andThen(accountRepository.getAccountInfo(forceRefresh = true).ignoreElement())
}
