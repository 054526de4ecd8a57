/*
 * Loads the user's referral code and its reward conditions when the lifecycle owner is created,
 * and exposes the results to data binding as observable fields. onCreate subscribes to
 * GetReferralCode. On success it fills the code field, the string arguments, the share link and
 * the formatted price. On failure it fills an error state whose retry action calls onCreate again.
 * Share, copy and dismiss are passed to an optional ViewListener, so they have no effect until
 * setListener has supplied one.
 */
package com.bravabex.ui.referral

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.bravabex.data.resource.ResourceProvider
import com.bravabex.domain.referral.GetReferralCode
import app.referral.ReferralCodeAndConditions
import com.bravabex.live.R
import app.ui.base.BaseViewModel
import com.bravabex.ui.commons.ActionViewModel as ErrorAction
import errors.ErrorMapper
import com.bravabex.ui.error.ErrorState
import ui.format.PriceFormat
import io.reactivex.rxjava3.kotlin.plusAssign
import timber.log.Timber

class GodfatherReferralCodeViewModel(
    private val getReferralCode: GetReferralCode,
    private val priceFormatter: PriceFormat,
    private val resourceProvider: ResourceProvider
) : BaseViewModel(), LifecycleObserver {

    val referralCodeField: ObservableField<String?> = ObservableField()

    val loading = ObservableBoolean(false)

    val introTextRes = R.string.referral_godfather_intro
    val introArgs = ObservableField<Array<Any>>()
    val rewardInfoRes = R.string.referral_godfather_reward_info
    val rewardArgs = ObservableField<Array<Any>>()

    val errorState = ObservableField<ErrorState>()

    private var listener: ViewListener? = null

    /**
     * Set only in onReferralCode, so it stays null until a load succeeds.
     */
    private var shareLink: String? = null
    private var formattedPrice: String? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

        // The subscription goes into the base class's disposable container. doOnSubscribe clears
        // any earlier error and raises loading before the request starts. doFinally lowers loading
        // again after success, error or disposal.
        compositeDisposable() += getReferralCode.execute()
                .doOnSubscribe {
                    errorState.set(null)
                    loading.set(true) }
                .doFinally { loading.set(false) }
                .subscribe(

                        this::onReferralCode,
                        this::onError

                )
    }

    private fun onReferralCode(item: ReferralCodeAndConditions) {
        referralCodeField.set(item.code)
        shareLink = item.sharingLink
        formattedPrice = priceFormatter.format(item.godsonReward)
        // Both strings use the same two-element array as format arguments, godson reward first and
        // godfather reward second.
        val args = arrayOf<Any>(
            priceFormatter.format(item.godsonReward),
            priceFormatter.format(item.godfatherReward)
        )
        introArgs.set(args)
        rewardArgs.set(args)
    }

    private fun onError(e: Throwable) {
        Timber.e(e)
        errorState.set(
            ErrorState(
                ErrorMapper.code(e),
                ErrorMapper.message(e),
                null,
                listOf(ErrorAction(R.string.common_retry, ::onCreate))
            )
        )
    }

    fun getCopyAccessibilityText(context: Context, code: String?): CharSequence {
        // Returns an empty string when code is null, so the binding always receives a non-null
        // text.
        return code?.let { context.getString(R.string.referral_copy_action_accessibility, it) }
            ?: ""
    }

    fun shareReferralCode() {
        // Sharing is skipped until a load has succeeded, because shareLink is null before then.
        // The text is filled with the godson price, the current code and the link, in that order.
        if (shareLink != null) {
            val shareText = String.format(
                resourceProvider.getString(R.string.referral_share_text),
                formattedPrice,
                referralCodeField.get(),
                shareLink
            )
            listener?.shareText(shareText)
        }
    }

    fun copyReferralCode() {
        // Does nothing if no code has been loaded or no listener is set.
        referralCodeField.get()?.let { listener?.copyToClipboard(it) }
    }

    fun dismiss() {
        listener?.onDismiss()
    }


    fun setListener(listener: ViewListener?) {
        this.listener = listener
    }


    interface ViewListener {
        fun shareText(text: String)
        fun copyToClipboard(text: String)
        fun onDismiss()
    }

}
