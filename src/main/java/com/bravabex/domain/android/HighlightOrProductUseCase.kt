/*
 * Merges the referral highlight flag with the incoming order count into one badge type, where the
 * flag wins over any count.
 */
package com.bravabex.domain.android

import com.bravabex.core.referral.ShouldHighlightReferralUseCase
import com.bravabex.domain.order.ObserveIncomingOrdersUseCase
import io.reactivex.rxjava3.core.Observable

/** The home menu badge: a highlighted menu entry first, else incoming products, else none. */
class HighlightOrProductUseCase(
    private val shouldHighlightReferral: ShouldHighlightReferralUseCase,
    private val observeIncomingOrders: ObserveIncomingOrdersUseCase,
) {
    /**
     * combineLatest emits only once both sources have a value; after that, since the flag source
     * emits once, new values come only from count changes.
     */
    operator fun invoke(): Observable<HomeBadgeType> =
        Observable.combineLatest(shouldHighlightReferral(), observeIncomingOrders()) { highlight, products ->
            when {
                highlight -> HomeBadgeType.HIGHTLIGHT
                products > 0 -> HomeBadgeType.PRODUCT
                else -> HomeBadgeType.NONE
            }
        }
}
