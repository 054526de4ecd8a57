/*
 * Exposes referral statistics by returning the repository's Single directly, with no mapping,
 * caching or error handling of its own.
 */
package app.referral

import com.bravabex.data.referral.ReferralRepository
import io.reactivex.rxjava3.core.Single

class ReferralStatsUseCase(private val referralRepository: ReferralRepository) {
    fun fetchReferralStats(): Single<ReferralStats> {
        return referralRepository.getReferralStats()
    }
}
