/*
 * Streams CMI card lists from the repository, and distinctUntilChanged drops any list equal by
 * List equals to the previous one.
 */
package payment.card

import com.bravabex.data.account.AccountRepository
import com.bravabex.domain.account.card.CMICard
import io.reactivex.rxjava3.core.Observable

class ObserveCmiCards(private val repository: AccountRepository) {

    fun observe() : Observable<List<CMICard>>{

        return repository.observeCMICards().distinctUntilChanged()
    }

}
