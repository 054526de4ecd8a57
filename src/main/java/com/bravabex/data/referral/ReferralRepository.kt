package com.bravabex.data.referral

import com.bravabex.data.account.api.AccountApi
import com.bravabex.data.account.api.WSReferralCode
import com.bravabex.data.account.api.WSReferralStats
import com.bravabex.data.order.toDomain
import io.reactivex.rxjava3.core.Single
import app.referral.ReferralCodeAndConditions
import app.referral.ReferralStats
import schedulers.SchedulerProvider

class ReferralRepository(private val accountApi: AccountApi) {

    fun getReferralCode(): Single<ReferralCodeAndConditions> =
        accountApi.getReferralCode()
            .subscribeOn(SchedulerProvider.Io)
            .map(WSReferralCode::toDomain)

    fun getReferralStats(): Single<ReferralStats> =
        accountApi.getReferralStats()
            .subscribeOn(SchedulerProvider.Io)
            .map(WSReferralStats::toDomain)
}

/**
 * The sharing link comes from the response's link field, and each of the two rewards is converted
 * separately.
 */
private fun WSReferralCode.toDomain(): ReferralCodeAndConditions =
    ReferralCodeAndConditions(
        code = code,
        godfatherReward = godfatherReward.toDomain(),
        godsonReward = godsonReward.toDomain(),
        sharingLink = link
    )

private fun WSReferralStats.toDomain(): ReferralStats =
    ReferralStats(
        sentReferrals = sentReferrals,
        finalizedReferrals = finalizedReferrals,
        reward = totalReward.toDomain()
    )
