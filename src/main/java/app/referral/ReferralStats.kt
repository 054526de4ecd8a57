/*
 * Summarises referral activity as counts of sent and finalized referrals plus a reward Price.
 */
package app.referral

import com.bravabex.domain.price.Price

data class ReferralStats(
    val sentReferrals: Long,
    val finalizedReferrals:Long,
    val reward: Price
)
