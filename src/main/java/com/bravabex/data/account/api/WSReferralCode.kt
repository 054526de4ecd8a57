/*
 * Gson model of a referral code and its link, with godfatherReward and godsonReward each held as a
 * WSPrice.
 */
package com.bravabex.data.account.api

import com.bravabex.data.quote.api.WSPrice
import com.google.gson.annotations.SerializedName

data class WSReferralCode(
    @SerializedName("code")
    val code: String,
    @SerializedName("godfatherReward")
    val godfatherReward: WSPrice,
    @SerializedName("godsonReward")
    val godsonReward: WSPrice,
    @SerializedName("link")
    val link: String
)
