/*
 * Returns the account repository's single-shot list of CMI cards, with no filtering or mapping
 * added.
 */
package payment.card

import com.bravabex.data.account.AccountRepository
import com.bravabex.domain.account.card.CMICard
import io.reactivex.rxjava3.core.Single

class GetCmiCards(private val accountRepository: AccountRepository) {

    fun getCmiCards() :  Single<List<CMICard>>{

        return accountRepository.getCMICards()
    }

}
