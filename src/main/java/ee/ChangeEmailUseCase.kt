/*
 * Forwards the new email to the repository and returns its answer as a Single.
 */
package ee

import com.bravabex.data.access.NeoAccessRepository
import com.bravabex.domain.account.EmailChangeState
import io.reactivex.rxjava3.core.Single

/**
 * Asks the sign-in service to move the account to a new email; it usually answers that a one-time
 * code was sent there (OTP_REQUIRED).
 */
class ChangeEmailUseCase(private val accessRepository: NeoAccessRepository) {

    operator fun invoke(email: String): Single<EmailChangeState> = accessRepository.requestEmailChange(email)

    /**
     * Same as invoke, for callers that use a method name.
     */
    fun execute(email: String) = invoke(email)
}
