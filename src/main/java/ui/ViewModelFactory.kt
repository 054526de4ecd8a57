/*
 * Holds the use case, formatter and resource provider, and builds a new view model from them each
 * time create is called.
 */
package ui

import app.referral.ReferralStatsUseCase
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.ui.referral.GodfatherDashboardViewModel
import ui.format.PriceFormat

/**
 * Builds the referral dashboard's view model.
 */
class ViewModelFactory(
    private val referralStatsUseCase: ReferralStatsUseCase,
    private val priceFormatter: PriceFormat,
    private val resourceProvider: ResourceProvider
) {
    fun create() = GodfatherDashboardViewModel(referralStatsUseCase, priceFormatter, resourceProvider)
}
