package com.bravabex.ui.referral

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import ui.commons.InfoActionItem
import errors.ErrorMapper
import ui.format.PriceFormat
import app.referral.ReferralStats
import app.referral.ReferralStatsUseCase
import rx.DisposableUtils
import schedulers.SchedulerProvider
import ui.DashboardText
import app.ui.base.BaseViewModel

class GodfatherDashboardViewModel(
    private val getUserReferralStats: ReferralStatsUseCase,
    private val priceFormatter: PriceFormat,
    private val resourcesProvider: ResourceProvider)
    : BaseViewModel(), LifecycleObserver {

    val acceptedInvites = ObservableField<DashboardText>()
    val sponsorships = ObservableField<DashboardText>()
    val earnings = ObservableField<DashboardText>()
    val dataLoaded = ObservableBoolean(false)
    val loading = ObservableBoolean(true)
    val errorState = ObservableField<InfoActionItem>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on every resume, so returning to the screen or pressing retry refetches; each
        // subscription is added to the shared disposables and is not cleared here.
        DisposableUtils.addDisposable(disposables, getUserReferralStats.fetchReferralStats()
                .subscribeOn(SchedulerProvider.ioScheduler())
                .observeOn(SchedulerProvider.mainScheduler())
                .doOnSubscribe { errorState.set(null); loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribe(::onStats, ::onError))
    }

    /**
     * Hides the stats and shows an error card whose retry action calls onResume again.
     */
    private fun onError(error: Throwable) {
        timber.log.Timber.e(error)
        dataLoaded.set(false)
        errorState.set(InfoActionItem(
                message = ErrorMapper.messageRes(error),
                title = ErrorMapper.title(error),
                actions = listOf(ActionViewModel(R.string.common_retry, ::onResume))
        ))
    }

    private fun onStats(data: ReferralStats) {
        acceptedInvites.set(DashboardText(
                iconRes = R.drawable.ic_paper_plane_yellow,
                text = resourcesProvider.getQuantityString(R.plurals.referral_accepted_invitation,
                        data.sentReferrals.toInt()),
                quantity = data.sentReferrals.toString()))
        sponsorships.set(DashboardText(
                iconRes = R.drawable.ic_hands_love,
                text = resourcesProvider.getQuantityString(R.plurals.referral_sponsorship_friend,
                        data.finalizedReferrals.toInt()),
                quantity = data.finalizedReferrals.toString()))
        earnings.set(DashboardText(
                iconRes = R.drawable.ic_piggy_bank,
                text = resourcesProvider.getString(R.string.referral_gained),
                quantity = priceFormatter.format(data.reward)))
        // Set only after all three texts are filled, so the layout never shows half-populated
        // stats.
        dataLoaded.set(true)
    }
}
