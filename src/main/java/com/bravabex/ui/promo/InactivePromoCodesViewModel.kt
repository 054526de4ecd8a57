/*
 * Loads the user's inactive promo codes and exposes them as DiffItem rows, with an error item, for
 * data binding. Loading starts on ON_RESUME, but only while the list is empty. reload replaces any
 * running request, fetches on the io scheduler and delivers on the ui scheduler to showPromoCodes
 * or showError. Every successful result ends with a referral banner whose click logs an event and
 * asks navigator to open the referral flow.
 */
package com.bravabex.ui.promo

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.account.promo.GetUserPromoCodesUseCase
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem
import errors.ErrorMapper
import ui.format.PriceFormat
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.kotlin.plusAssign
import promo.ui.PromoCodeItemViewModel
import app.promo.PromoCode
import schedulers.SchedulerProvider
import ui.ContentModel

class InactivePromoCodesViewModel(private val getPromoCodes: GetUserPromoCodesUseCase,
                                  private val priceFormatter: PriceFormat,
                                  private val analytics: Analytics) : BaseViewModel(), LifecycleObserver {

    var navigator: InactivePromoNavigator? = null
    val loading = ObservableBoolean(false)
    val promoCodes = ObservableField<List<DiffItem>>(listOf())
    val state = ObservableField<InfoActionItem?>()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun fetchData() {
        // reload empties the list on subscribe, so a failed load leaves it empty, and the next
        // resume or the retry button, which calls this method, fetches again.
        if (promoCodes.get().isNullOrEmpty()) reload()
    }

    fun reload() {
        disposables().run {
            // Clearing disposes everything the container holds, including an earlier request still
            // in flight, so only the latest result reaches the list.
            clear()
            plusAssign(getPromoCodes.getPromoCodesOfType(GetUserPromoCodesUseCase.Type.INACTIVE)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .doOnSubscribe {
                        state.set(null)
                        promoCodes.set(emptyList())
                        loading.set(true)
                    }
                    .doFinally { loading.set(false) }
                    .subscribe(this@InactivePromoCodesViewModel::showPromoCodes, this@InactivePromoCodesViewModel::showError))
        }
    }


    private fun showError(e: Throwable) {
        state.set(InfoActionItem(infoRes = ErrorMapper.titleRes(e),
                actions = listOf(ActionViewModel(
                        text = R.string.common_retry,
                        onClick = this::fetchData))
        ))
    }

    private fun showPromoCodes(list: List<PromoCode>) {
        // The banner is always added. It appears alone when there are no codes and after the items
        // otherwise, with a different text for each case. For example, two codes give three rows.
        if (list.isEmpty()){
            //add self promo banner
            this.promoCodes.set(listOf(ContentModel(
                textRes = R.string.referral_self_promo_banner_no_promocode,
                onClick = this::goToReferral
            )))
        } else {
            val viewModels = list.map {
                PromoCodeItemViewModel(it, priceFormatter)
            }

            //add self promo banner
            this.promoCodes.set(viewModels + ContentModel(
                textRes = R.string.referral_self_promo_banner_inactive_promocode,
                onClick = this::goToReferral
            ))
        }
    }

    private fun goToReferral() {
        // True when at least one real code row is shown, so the event records whether the banner
        // was seen next to codes; null only if the field itself is null.
        val hasPromoCode = promoCodes.get()?.any { it is PromoCodeItemViewModel }
        analytics.track(Analytics.SegmentEvents.REFERRAL_BANNER_CLICKED,
                EventProperties.promoDisplayProperties(Analytics.ScreenName.PROMO_CODE_HISTORY,
                        hasPromoCode))
        navigator?.goToReferral()
    }

    interface InactivePromoNavigator {

        fun goToReferral()
    }
}
