/*
 * Passes the request straight to the repository; the Single emits the state once or fails with the
 * repository's error.
 */
package consent

import com.bravabex.data.account.AccountRepository
import io.reactivex.rxjava3.core.Single

/**
 * The user's opt-ins as the server holds them (account/gdpr).
 */
class GetConsentUseCase(private val accountRepository: AccountRepository) {
    operator fun invoke(): Single<ConsentState> = accountRepository.getOptinConsent()
}
