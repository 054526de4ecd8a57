/*
 * Adds a CMI card by delegating to the account repository and returns the repository's Completable
 * unchanged.
 */
package payment.card

import com.bravabex.data.account.AccountRepository
import com.bravabex.domain.account.card.CMICard
import io.reactivex.rxjava3.core.Completable

class AddCmiCard(private val accountRepository: AccountRepository) {

    fun addCard(personnalCard: CMICard) : Completable{

        return accountRepository.setCMICard(personnalCard)
    }

}
