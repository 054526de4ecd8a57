/*
 * Signs in through a social provider using the given Activity and tracks USER_SIGN_IN with that
 * provider type. It then runs CleanAndFetch. There is no prior logout and no failure event, unlike
 * SignInUseCase.
 */
package app.auth

import android.app.Activity
import extensions.andThenCompletable as andThenDefer
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.Analytics.SegmentEvents
import com.bravabex.analytics.EventProperties
import com.bravabex.data.access.NeoAccessRepository
import com.bravabex.domain.login.SocialLoginType
import com.bravabex.domain.login.completeIfDone

class SocialSignInUseCase(
    private val neoAccessRepository: NeoAccessRepository,
    private val cleanAndFetch: CleanAndFetch,
    private val analytics: Analytics
) {

    operator fun invoke(loginType: SocialLoginType, activity: Activity) =
        neoAccessRepository.signInWithSocial(loginType, activity)
            .doOnSuccess {
                analytics.track(
                    SegmentEvents.USER_SIGN_IN, EventProperties.providerProperties(loginType)
                )
            }
            .completeIfDone()
            .andThenDefer(cleanAndFetch::invoke)
}
