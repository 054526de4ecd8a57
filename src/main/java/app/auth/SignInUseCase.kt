/*
 * Signs in with a login and password, ending any existing session first. It then runs
 * CleanAndFetch to reset and reload user data. A successful sign-in tracks USER_SIGN_IN. A failure
 * anywhere in the chain tracks SIGN_IN_FAILED, except a PendingAccountCreationException.
 */
package app.auth

import extensions.andThenCompletable as andThenDefer
import extensions.andThenSingle as andThenDeferSingle
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
import com.bravabex.data.access.NeoAccessRepository
import com.bravabex.domain.login.PendingAccountCreationException
import com.bravabex.domain.login.completeIfDone
import io.reactivex.rxjava3.core.Completable

class SignInUseCase(
    private val neoAccessRepository: NeoAccessRepository,
    private val cleanAndFetch: CleanAndFetch,
    private val analytics: Analytics
) {

    /**
     * isLogged emits a Boolean. Logout runs only when it is true; otherwise this step completes at
     * once.
     */
    private fun logoutIfNecessary() = neoAccessRepository.isLogged().flatMapCompletable { isLogged ->
        if (isLogged) neoAccessRepository.logout() else Completable.complete()
    }

    operator fun invoke(login: String, password: String) =
        logoutIfNecessary()
            .andThenDeferSingle {
                neoAccessRepository.signinWith(login, password)
                    .doOnSuccess {
                        analytics.track(SegmentEvents.USER_SIGN_IN, EventProperties.providerProperties())
                    }
            }
            .completeIfDone()
            .andThenDefer(cleanAndFetch::invoke)
            .doOnError {
                // Errors from logout, sign-in and the reload all arrive here. The error still
                // propagates to the subscriber after this check.
                if (it !is PendingAccountCreationException) {
                    analytics.track(
                        SegmentEvents.SIGN_IN_FAILED,
                        EventProperties.screenProperties(ScreenName.SIGN_IN)
                    )
                }
            }
}
