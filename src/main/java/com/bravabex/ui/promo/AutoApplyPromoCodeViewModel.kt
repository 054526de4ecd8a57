/*
 * Applies one promo code as soon as the owning lifecycle reaches ON_CREATE, and turns the outcome
 * into an InfoActionItem that the UI binds through state, while loading tracks the request. The
 * code and its optional type come in through the constructor. addPromoCodeUseCase runs the
 * request, and the result goes to showSuccess or showError. Every button in the resulting item
 * calls back through navigator, so the host must set it for clicks to do anything. A successful
 * apply is also reported to analytics.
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
import com.bravabex.domain.account.promo.PromoCodeType
import com.bravabex.domain.account.promo.PromoCodeWithHandsFreeOnlyException
import com.bravabex.domain.commons.NetworkBasedException
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import ui.commons.InfoActionItem
import io.reactivex.rxjava3.kotlin.plusAssign
import app.promo.AddPromoCodeUseCase
import app.promo.PromoCode

class AutoApplyPromoCodeViewModel(private val code: String,
                                  private val codeType: String?,
                                  private val addPromoCodeUseCase: AddPromoCodeUseCase,
                                  private val analytics: Analytics) : BaseViewModel(), LifecycleObserver {

    /**
     * Set by the host after construction; while it is null, every button click below does nothing
     * because each call uses a safe call.
     */
    var navigator: AutoApplyPromoNavigator? = null
    /**
     * Starts true so the screen shows progress before ON_CREATE subscribes; it is reset to true on
     * every retry.
     */
    val loading = ObservableBoolean(true)
    val state = ObservableField<InfoActionItem?>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // The subscription is stored in the base class disposables container rather than in a
        // field here.
        disposables()
                .plusAssign(addPromoCodeUseCase.addPromoCode(code, codeType)
                        .doOnSubscribe {
                            // Clearing state first means a retry hides the previous error item
                            // while the new request runs.
                            state.set(null)
                            loading.set(true)
                        }
                        .doFinally { loading.set(false) }
                        .subscribe(this::showSuccess, this::showError))
    }

    private fun showError(e: Throwable) {
        val retryAction = (e is NetworkBasedException) // true if should reload the screen app
        state.set(when (e) {
            is PromoCodeWithHandsFreeOnlyException -> {
                // A hands-free-only code gets a single button that leads to hands-free activation
                // instead of retrying.
                InfoActionItem(titleRes = null, infoRes = ErrorMapper.titleRes(e),
                        imageRes = ErrorMapper.imageRes(e),
                        actions = listOf(ActionViewModel(
                                text = R.string.promo_code_customer_hand_free_not_activated_action,
                                onClick = { navigator?.openHandsFree() }))
                )
            }
            else -> {
                // For a network failure the button runs the whole request again through onCreate.
                // For any other failure it opens the promo code page with the same code and type.
                InfoActionItem(titleRes = null, infoRes = ErrorMapper.titleRes(e),
                        imageRes = ErrorMapper.imageRes(e),
                        actions = listOf(ActionViewModel(
                                text = R.string.common_retry,
                                onClick = {
                                    if (retryAction)
                                        onCreate()
                                    else {
                                        navigator?.onGotoPromoCodePage(
                                            code = code,
                                            codeType = codeType
                                        )
                                    }
                                })))
            }
        })
    }

    private fun showSuccess(promoCode: PromoCode) {
        // Only the PROMO type takes the promo texts, and any other type gets the referral ones.
        // For example, a PROMO code with description "10 off" shows promo_code_added_structure
        // formatted with that description.
        val isCredit = promoCode.type == PromoCodeType.PROMO
        val titleRes = if (isCredit) {
            R.string.promo_code_added_with_success
        } else R.string.referral_code_added_with_success

        val infoRes = if (isCredit) R.string.promo_code_added_structure
        else R.string.referral_code_added_info

        // The referral info text takes no format arguments, so its array is empty.
        val infoParams: Array<Any> = if (isCredit) arrayOf(promoCode.description) else arrayOf()

        // From success the promo page opens with no arguments, relying on the interface defaults
        // of null.
        val actions = listOf(
                ActionViewModel(
                        text = R.string.referral_view_promocodes,
                        onClick = { navigator?.onGotoPromoCodePage() }),
                ActionViewModel(
                        text = R.string.goto_home_screen,
                        type = ActionViewModel.Type.SECONDARY,
                        onClick = { navigator?.onDismiss() }))

        this.state.set(InfoActionItem(titleRes,
                R.drawable.ic_gift,
                infoRes,
                actions,
                infoArgs = infoParams))


        // Tracked only after a successful apply and after state is set. The screen name is fixed
        // and codeType is passed on as received.
        analytics.track(
                Analytics.SegmentEvents.ADD_CODE_SUCCESS,
                EventProperties.promoCodeDetailProperties(promoCode,
                        codeType,
                        Analytics.ScreenName.PROMO_CODE_APPLICATION_POPUP)
        )
    }

    interface AutoApplyPromoNavigator {

        /**
         * Both parameters default to null, so callers that only want the list can leave them out;
         * the error path passes the failed code back.
         */
        fun onGotoPromoCodePage(code: String? = null,
                                codeType: String? = null)

        fun onDismiss()

        fun openHandsFree()
    }
}
