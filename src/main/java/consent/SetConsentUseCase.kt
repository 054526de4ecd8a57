/*
 * Forwards the four flags unchanged to the repository; the partner opt-ins and onboardingDone are
 * not sent by this call.
 */
package consent

import com.bravabex.data.account.AccountRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Sends the four reminder and marketing opt-ins together (account/gdpr).
 */
class SetConsentUseCase(private val accountRepository: AccountRepository) {
    /**
     * Reminders come first, then commercial, the order in which the repository takes them.
     */
    operator fun invoke(reminderEmail: Boolean, reminderPush: Boolean, comEmail: Boolean, comPush: Boolean): Completable =
        accountRepository.setMarketingOptin(reminderEmail, reminderPush, comEmail, comPush)
}
