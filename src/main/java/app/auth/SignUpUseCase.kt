/*
 * Chains account creation, the post-login data refresh and analytics tracking into one
 * Completable.
 */
package app.auth

import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.ScreenName
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
import com.bravabex.data.access.NeoAccessRepository
import com.bravabex.domain.login.PendingAccountCreationException
import com.bravabex.domain.login.completeIfDone
import extensions.andThenCompletable as andThenDefer
import io.reactivex.rxjava3.core.Completable

/**
 * Creates the account; while the email is not confirmed it fails with a
 * [PendingAccountCreationException] that carries the state the screen goes on with; an account
 * signed in at once loads its data as after a sign-in.
 */
class SignUpUseCase(
    private val neoAccessRepository: NeoAccessRepository,
    private val cleanAndFetch: CleanAndFetch,
    private val analytics: Analytics
) {
    /**
     * The created event is tracked as soon as the repository succeeds, before completeIfDone, so
     * it is counted even while email confirmation is still pending.
     */
    fun signUp(login: String, password: String): Completable =
        neoAccessRepository.signUpWith(login, password)
            .doOnSuccess { analytics.track(SegmentEvents.SIGN_UP_ACCOUNT_CREATED, EventProperties.providerProperties()) }
            .completeIfDone()
            .andThenDefer(cleanAndFetch::invoke)
            .doOnError {
                // A pending confirmation is treated as an expected outcome, so only other errors
                // are tracked as SIGN_UP_FAILED. doOnError never swallows the error, so it still
                // reaches the caller in both cases.
                if (it !is PendingAccountCreationException) {
                    analytics.track(SegmentEvents.SIGN_UP_FAILED, EventProperties.screenProperties(ScreenName.SIGN_UP))
                }
            }
}
