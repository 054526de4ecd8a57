package app.password

import extensions.andThenCompletable as andThenDefer
import com.bravabex.data.access.NeoAccessRepository
import com.bravabex.data.account.AccountRepository
import io.reactivex.rxjava3.core.Completable

/**
 * Changes the password through Neo. When not yet logged in to Neo, it first signs in with the
 * account e-mail and the old password.
 */
class ChangePasswordUseCase(
    private val accountRepository: AccountRepository,
    private val neoAccessRepository: NeoAccessRepository
) {
    /**
     * Signs in to Neo with the account e-mail, so the caller's password must be the current one. A
     * failure in either step fails the whole change.
     */
    private fun migrateToNeo(password: String): Completable {
        return accountRepository.getAccountInfo(false)
            .flatMapCompletable { neoAccessRepository.signinWith(it.email, password).ignoreElement() }
    }

    operator fun invoke(oldPassword: String, newPassword: String): Completable {

        // The password change is deferred until the Neo session is known, so it never runs when
        // sign-in fails.
        return neoAccessRepository.isLogged()
            .flatMapCompletable {
                if (it) Completable.complete()
                else {
                    migrateToNeo(oldPassword)
                }
            }
            .andThenDefer { neoAccessRepository.changePassword(oldPassword, newPassword) }

    }
}
