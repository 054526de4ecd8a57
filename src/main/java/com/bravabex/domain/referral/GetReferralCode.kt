/*
 * Passes straight through to the repository's referral code call, adding no mapping, caching or
 * threading.
 */
package com.bravabex.domain.referral

import app.referral.ReferralCodeAndConditions
import com.bravabex.data.referral.ReferralRepository
import io.reactivex.rxjava3.core.Single

/**
 * Fetches the user's referral code with the rewards it gives.
 */
class GetReferralCode(private val referralRepository: ReferralRepository) {
    fun execute(): Single<ReferralCodeAndConditions> = referralRepository.getReferralCode()
}
