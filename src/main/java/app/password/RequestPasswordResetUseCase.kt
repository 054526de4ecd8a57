/*
 * Requests a password reset for an e-mail by passing it straight to the Neo access repository.
 */
package app.password

import com.bravabex.data.access.NeoAccessRepository
import io.reactivex.rxjava3.core.Completable

class RequestPasswordResetUseCase(
    private val neoAccessRepository: NeoAccessRepository
) {
    fun requestNewPassword(email: String): Completable {
        return neoAccessRepository.requestNewPassword(email)
    }
}
