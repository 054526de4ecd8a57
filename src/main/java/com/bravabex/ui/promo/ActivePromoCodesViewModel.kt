/*
 * Drives a promo-code screen. On lifecycle ON_CREATE it loads the user's active promo codes into
 * observable fields that data binding reads. It also submits codes that are typed in, passed in
 * with a source, or scanned from a QR URL. Loading and submission run on the background scheduler
 * and report on the main scheduler, and every subscription is added to the base class's
 * disposables and cleared in onCleared. A successful submission clears the input and reloads the
 * list. Failures are mapped to string resources and shown through the optional PromoCodesView, or
 * stored in resultMessage when no view is attached.
 */
package com.bravabex.ui.promo

import android.content.Context
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseViewModel
import io.reactivex.rxjava3.disposables.Disposable
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.account.promo.CodeAlreadyEnteredException
import com.bravabex.domain.account.promo.GetUserPromoCodesUseCase
import com.bravabex.domain.account.promo.InvalidPromoCodeException
import com.bravabex.domain.account.promo.InvalidPromoCodeFormatException
import com.bravabex.domain.account.promo.PromoCodeAlreadyReferredException
import com.bravabex.domain.account.promo.PromoCodeNewUserOnlyException
import com.bravabex.domain.account.promo.PromoCodeReferralNotEligibleException
import com.bravabex.domain.account.promo.PromoCodeSelfReferralException
import com.bravabex.domain.account.promo.PromoCodeWithHandsFreeOnlyException
import com.bravabex.domain.account.promo.UnavailablePromoCodeException
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import com.bravabex.ui.util.databinding.DiffItem
import errors.ErrorMapper
import ui.format.PriceFormat
import ui.commons.InfoActionItem
import ui.commons.TextArgsItem
import logging.Logger
import app.promo.AddPromoCodeUseCase
import app.promo.PromoCode
import app.promo.PromoCodeUrlParser
import promo.ui.PromoCodeInputViewModel
import promo.ui.PromoCodeItemViewModel
import schedulers.SchedulerProvider
import ui.ContentModel

/**
 * loadCodes runs automatically only after this instance is added as an observer of a Lifecycle.
 */
class ActivePromoCodesViewModel(
        private val getCodes: GetUserPromoCodesUseCase,
        private val insertCode: AddPromoCodeUseCase,
        private val priceFormatter: PriceFormat,
        private val promoCodeExtractor: PromoCodeUrlParser,
        private val analytics: Analytics
) : BaseViewModel(), LifecycleObserver {
    val loading = ObservableBoolean(false)
    val errorState = ObservableField<InfoActionItem>()
    /**
     * Holds the rendered rows: a PromoCodeItemViewModel for each code, followed by one
     * ContentModel referral banner.
     */
    val promoCodes = ObservableField(listOf<DiffItem>())
    /**
     * Set only when view is null, so a binding can show the message instead.
     */
    val resultMessage = ObservableField<TextArgsItem>()

    /**
     * Routes the input's submit action to submitPromoCode and its QR action to onQrCodeClicked.
     * Its code field keeps the last entered text for applyPendingPromoCode.
     */
    val submitState = PromoCodeInputViewModel(this::submitPromoCode, this::onQrCodeClicked)

    /**
     * Every use is a safe call. With no view, messages fall back to resultMessage, and navigation,
     * the scanner and code display are skipped.
     */
    var view: PromoCodesView? = null

    /**
     * Kept only so reload can find and drop the previous load.
     */
    private var load: Disposable? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun loadCodes() {
        reload()
    }

    private fun reload() {
        // Only an earlier load is cancelled; a promo-code submission still in flight keeps running.
        load?.let { disposables().remove(it) }

        // doOnSubscribe clears the old list and error before the request. doFinally turns loading
        // off on success, error or disposal.
        val disposable = getCodes.getPromoCodesOfType(GetUserPromoCodesUseCase.Type.ACTIVE)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.main())
                .doOnSubscribe {
                    promoCodes.set(listOf())
                    errorState.set(null)
                    loading.set(true)
                }
                .doFinally { loading.set(false) }
                .subscribe(this::showPromoCodes, this::onError)

        load = disposable
        disposables().add(disposable)
    }

    // Active codes are followed by the referral banner; without codes only the banner is shown.
    private fun showPromoCodes(promoCodes: List<PromoCode>) {
        // With two codes the list is [item, item, active banner]. With none it is [no-promocode
        // banner].
        val list = if (promoCodes.isNotEmpty()) {
            errorState.set(null)
            promoCodes.mapTo((mutableListOf<DiffItem>())) { PromoCodeItemViewModel(it, priceFormatter) } +
                    ContentModel(R.string.referral_self_promo_banner_active_promocode, this::goToReferral)
        } else {
            listOf(ContentModel(R.string.referral_self_promo_banner_no_promocode, this::goToReferral))
        }
        this.promoCodes.set(list)
    }

    private fun onError(throwable: Throwable) {
        Logger.error(throwable)

        // The retry action calls reload, which replaces any earlier load.
        errorState.set(InfoActionItem(
                titleRes = ErrorMapper.toMessageRes(throwable),
                actions = listOf(ActionViewModel(R.string.common_retry, { reload() }))
        ))
    }

    /**
     * A null or empty code is ignored. The source is passed through to addPromoCode.
     */
    fun onPromoCodeEntered(code: String?, source: String?) {
        if (code?.isNotEmpty() == true) {
            submitState.code.set(code)
            submitPromoCode(code, source)
        }
    }

    fun createLayoutManager(context: Context): LinearLayoutManager {
        // Vertical and not reversed.
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    override fun onCleared() {
        super.onCleared()

        // Drops every subscription, loads and submissions alike.
        disposables().clear()
    }

    private fun onQrCodeClicked() {
        view?.showQrScanner()
    }

    fun onPromoCodeScanned(url: String?) {
        // A URL that parses to null or empty submits nothing. Scanned codes carry no source.
        val code = url?.let { promoCodeExtractor.parseCode(it) }
        if (code?.isNotEmpty() == true) {
            submitState.code.set(code)
            submitPromoCode(code)
        }
    }

    private fun submitPromoCode(code: String, source: String? = null) {

        // The view shows the code text before the request starts, not after it succeeds.
        view?.showPromoCodeText(code)

        val disposable = insertCode.addPromoCode(code, source)
                .subscribeOn(SchedulerProvider.background())
                .observeOn(SchedulerProvider.main())
                .doOnSubscribe { submitState.isLoading.set(true) }
                .doFinally { submitState.isLoading.set(false) }
                .subscribe(this::handleSubmitSuccess, this::onWriteError)

        // Submissions are not tracked one by one, so several can run at once and only onCleared
        // stops them.
        disposables().add(disposable)

    }

    private fun handleSubmitSuccess(promoCode: PromoCode) {
        // Empties the input so the added code is no longer shown as pending.
        submitState.code.set("")

        // Reloading cancels only an earlier load, so other submissions still in flight go on.
        reload()

        // With a view attached it shows the added code. Otherwise a generic success message is
        // bound.
        view?.showPromoCodeAdded(promoCode)
                ?: resultMessage.set(TextArgsItem(textRes = R.string.promo_code_added_with_success))
    }

    /**
     * A format error is shown on the input field itself, the hands-free case uses its own view
     * method, and any other known error becomes a message. Unlisted errors take their text from
     * ErrorMapper.
     */
    private fun onWriteError(throwable: Throwable) = when (throwable) {
        is InvalidPromoCodeFormatException ->
            submitState.errorResId.set(R.string.a11_err_product_invalid_code_message)
        is CodeAlreadyEnteredException -> showErrorResource(R.string.a11_promo_code_used)
        is InvalidPromoCodeException -> showErrorResource(R.string.a11_err_product_invalid_code_message)
        is UnavailablePromoCodeException -> showErrorResource(R.string.a11_err_product_unavailable_message)
        is PromoCodeNewUserOnlyException -> showErrorResource(R.string.promo_code_new_customer_only)
        is PromoCodeWithHandsFreeOnlyException -> showHandsFreeError(R.string.promo_code_customer_hand_free_not_activated)
        is PromoCodeAlreadyReferredException -> showErrorResource(R.string.referral_code_already_referred)
        is PromoCodeSelfReferralException -> showErrorResource(R.string.referral_code_self_apply)
        is PromoCodeReferralNotEligibleException -> showErrorResource(R.string.referral_code_unavailable)
        else -> showErrorResource(ErrorMapper.toMessageRes(throwable))
    }

    private fun showErrorResource(@StringRes stringRes: Int) =
            view?.showErrorMessage(stringRes) ?: resultMessage.set(TextArgsItem(textRes = stringRes))

    private fun showHandsFreeError(@StringRes stringRes: Int) =
            view?.showHandsFreeMessage(stringRes) ?: resultMessage.set(TextArgsItem(textRes = stringRes))

    private fun goToReferral() {
        // Reports whether the list held any active code when the banner was tapped. This is null
        // if promoCodes holds null.
        analytics.track(Analytics.SegmentEvents.REFERRAL_BANNER_CLICKED, EventProperties.promoDisplayProperties(
                Analytics.ScreenName.PROMO_CODE,
                promoCodes.get()?.any { it is PromoCodeItemViewModel }
        ))
        view?.navigateToReferral()
    }

    fun applyPendingPromoCode() {
        // Resubmits whatever the input holds, with no source. A null code does nothing.
        val code = submitState.code.get()
        code?.run { submitPromoCode(this) }
    }

    /**
     * Implemented by the hosting screen and attached through view.
     */
    interface PromoCodesView {
        fun showErrorMessage(@StringRes stringRes: Int)
        fun showHandsFreeMessage(@StringRes stringRes: Int)
        fun showPromoCodeAdded(promoCode: PromoCode)
        fun showPromoCodeText(promoCodeName: String)
        fun navigateToReferral()
        fun showQrScanner()
    }
}
