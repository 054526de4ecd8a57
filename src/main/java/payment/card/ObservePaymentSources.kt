package payment.card

import com.bravabex.data.account.QuabeVioRepository
import com.bravabex.domain.account.card.UserRegisteredPaymentSource
import gk.Observable

class ObservePaymentSources(private val userAccountRepository: QuabeVioRepository) {

    fun observe(): Observable<List<UserRegisteredPaymentSource>> {
        // Returned as is, with no deduplication unlike the CMI card stream.
        return userAccountRepository.observePaymentSources()
    }
}
