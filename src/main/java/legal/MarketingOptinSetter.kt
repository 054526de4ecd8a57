/*
 * Saves the marketing opt-in choice and always sends global TOS consent as accepted along with it.
 */
package legal

import com.bravabex.data.account.AccountRepository

class MarketingOptinSetter (private val repository: AccountRepository) {
    fun setMarketingOptin(marketing: Boolean) =
        repository.setOptin(globalTOS = true, marketing = marketing)
}
