/*
 * Holds a referral code, its sharing link, and the godfatherReward and godsonReward prices.
 */
package app.referral

import com.bravabex.domain.price.Price

data class ReferralCodeAndConditions(
    val code: String,
    val godfatherReward: Price,
    val godsonReward: Price,
    val sharingLink: String
)
