package app.referral

import com.bravabex.data.referral.ReferralRepository
import gk.r_2

class ReferralStatsUseCase(private val referralRepository: ReferralRepository) {
    /**
     * Passes the repository result through unchanged.
     */
    fun fetchReferralStats(): r_2<ReferralStats> {
        return referralRepository.getReferralStats()
    }
}
