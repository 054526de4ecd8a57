/*
 * Holds the three dependencies and builds a new ConfigPhoneViewModel from them on each create
 * call. Every view model gets its own instance but shares the same repository, preferences manager
 * and URL builder.
 */
package subscription.ui

import com.bravabex.data.account.AccountRepository
import com.bravabex.data.subscription.SharedPrefsConfigPhoneManager
import com.bravabex.ui.account.subscription.ConfigPhoneViewModel
import legal.LegalUrlBuilder

class ConfigPhoneViewModelFactory(
    private val accountRepository: AccountRepository,
    private val phoneConfigManager: SharedPrefsConfigPhoneManager,
    private val legalUrlBuilder: LegalUrlBuilder
) {
    fun create() = ConfigPhoneViewModel(accountRepository, phoneConfigManager, legalUrlBuilder)
}
