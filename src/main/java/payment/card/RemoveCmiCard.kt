/*
 * Removes a CMI card by delegating to the account repository, returning its Completable unchanged
 * to the caller.
 */
package payment.card

import com.bravabex.data.account.AccountRepository
import com.bravabex.domain.account.card.CMICard
import io.reactivex.rxjava3.core.Completable

class RemoveCmiCard(private val accountRepository: AccountRepository) {

    fun removeCard(personnalCard: CMICard) : Completable{

        return accountRepository.removeCMICard(personnalCard)
    }

}
