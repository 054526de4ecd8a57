package legal

import com.bravabex.data.account.AccountRepository
import gk.r_2

class TosConsentChecker(private val accountRepository: AccountRepository) {

    /**
     * Emits only the global terms flag from the stored opt-in consent.
     */
    fun observeGlobalTosAccepted(): r_2<Boolean> = accountRepository.getOptinConsent().map { it.globalTOS }

}
