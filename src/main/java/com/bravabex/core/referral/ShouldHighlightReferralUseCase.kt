/*
 * Exposes the repository's referral highlight flag as an Observable; fromCallable reads the flag
 * only when subscribed, emits that one value and completes.
 */
package com.bravabex.core.referral

import com.bravabex.data.highlight.GetHighlightMenuPrefRepository
import io.reactivex.rxjava3.core.Observable

/** Whether the referral menu entry gets its highlight dot (not seen yet, enabled by remote config). */
class ShouldHighlightReferralUseCase(private val repository: GetHighlightMenuPrefRepository) {
    operator fun invoke(): Observable<Boolean> = Observable.fromCallable { repository.shouldHighlightReferral() }
}
