package app.password

import extensions.andThenCompletable as andThenDefer
import com.bravabex.data.access.NeoAccessRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Sets the new password with the reset [nonce]. When an [email] is given, it then signs in
 * with it and the new password; a failed sign-in is logged and ignored.
 */
class SetNewPasswordUseCase(
    private val neoAccessRepository: NeoAccessRepository
) {
    fun setNewPassword(email: String?, nonce: String, newPassword: String): Completable {
        return neoAccessRepository.setNewPasswordWithCode(email, newPassword, nonce)
            .andThenDefer {
                // A null or blank e-mail skips the sign-in, so the reset alone decides the
                // outcome.
                if (email.isNullOrBlank()) {
                    Completable.complete()
                } else {
                    // The password is already changed here, so a sign-in error must not fail the
                    // result.
                    neoAccessRepository.signinWith(email, newPassword).ignoreElement()
                        .doOnError { timber.log.Timber.e(it) }
                        .onErrorComplete()
                }
            }
    }
}
