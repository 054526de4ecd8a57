/*
 * Reports whether onboarding is done by mapping the repository's opt-in consent Single to its
 * onboardingDone flag.
 */
package legal

import com.bravabex.data.account.AccountRepository
import io.reactivex.rxjava3.core.Single

class TosConsentChecker(private val accountRepository: AccountRepository) {

    fun observeGlobalTosAccepted(): Single<Boolean> = accountRepository.getOptinConsent().map { it.onboardingDone }

}
