/*
 * Saves the phone number through the account repository. delete is the same call with null, so
 * saving null also removes the number.
 */
package phone

import com.bravabex.data.account.AccountRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Saves or removes the account's phone number.
 */
class SavePhoneUseCase(private val accountRepository: AccountRepository) {

    fun save(phone: String?): Completable = accountRepository.savePhone(phone)

    fun delete(): Completable = accountRepository.savePhone(null)
}
