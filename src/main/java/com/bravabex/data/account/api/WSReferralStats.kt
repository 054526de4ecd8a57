/*
 * Gson model of referral counts held as Long values, sent and finalized, together with the total
 * reward as a WSPrice.
 */
package com.bravabex.data.account.api

import com.bravabex.data.quote.api.WSPrice
import com.google.gson.annotations.SerializedName

data class WSReferralStats(
    @SerializedName("finalizedReferrals")
    val finalizedReferrals: Long,
    @SerializedName("sentReferrals")
    val sentReferrals: Long,
    @SerializedName("totalReward")
    val totalReward: WSPrice
)
