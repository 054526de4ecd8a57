/*
 * Replaces a temporary password through the Neo access repository and maps the returned login
 * state to a Completable.
 */
package app.password

import com.bravabex.data.access.NeoAccessRepository
import com.bravabex.domain.login.LoginState
import com.bravabex.domain.login.PendingAccountCreationException
import io.reactivex.rxjava3.core.Completable

class ChangeTempPasswordUseCase(
    private val neoAccessRepository: NeoAccessRepository
) {
    fun changeTempPassword(newPassword: String): Completable {
        return neoAccessRepository
            .changeTempPasswordWith(newPassword)
            .flatMapCompletable {
                // Only a DONE status completes; any other status fails with
                // PendingAccountCreationException carrying that state.
                if (it.status == LoginState.Status.DONE) Completable.complete()
                else Completable.error(PendingAccountCreationException(it))
            }
    }

}
