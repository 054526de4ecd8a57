/*
 * Turns a card-change Completable into a Single that emits the challenge URI when the call fails
 * with a challenge request; every other outcome becomes an error.
 */
package app.payment

import android.net.Uri
import extensions.andThenSingle as thenSingle
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.order.payment.HandsFreeAlreadyOperatedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

// Completing without a challenge is reported as an error; a challenge request yields its URI.
private fun Completable.challengeRedirectOrError(): Single<Uri> =
    thenSingle {
        // This error is not a challenge request, so the resume step below re-emits it unchanged,
        // like any other failure.
        Single.error<Uri>(HandsFreeAlreadyOperatedException())
    }.onErrorResumeNext { throwable ->
        when (throwable) {
            is OrderChallengeRequestException -> Single.just(throwable.challengeUri)
            else -> Single.error(throwable)
        }
    }

internal fun Completable.toChallengeRedirect(): Single<Uri> =
    challengeRedirectOrError()
