/*
 * Loads the hands-free rules on ON_CREATE, checks the form inputs held in uiState, and submits a
 * configuration with fixed 3DS redirect URLs and the browser details. Both requests set hasRules
 * to true while they run and back to false when they finish. A rules failure becomes an error item
 * with a retry action. Submission results go to the optional listener: a NIF error, a required
 * challenge, any other error, or success.
 */
package com.bravabex.ui.handsfree

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.ui.base.BaseViewModel
import ui.commons.InfoActionItem
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.booking.InvalidNifFormat
import com.bravabex.domain.booking.OrderChallengeRequestException
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.commons.ActionViewModel
import errors.ErrorMapper
import app.handsfree.ui.HandsFreeActivationViewModel
import payment.card.Payment3DSChallengeParams
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import handsfree.CreateConfigurationUseCase
import com.bravabex.domain.handsfree.neo.HandsFreeRules
import handsfree.GetRulesUseCase

internal class ConfigureHandsFreeViewModel constructor(
        private val getRules: GetRulesUseCase,
        private val createConfiguration: CreateConfigurationUseCase,
        browserScreenHeight: Int,
        browserScreenWidth: Int,
        browserUserAgent: String) : BaseViewModel(), LifecycleObserver {

    /**
     * The form state gets onValidate as its callback, so a submit from the form runs the same
     * checks as validate().
     */
    val uiState = HandsFreeActivationViewModel(this::onValidate)

    private var listener: Listener? = null

    /**
     * Sent with each submission and read by the fragment for the challenge's redirect URLs.
     */
    val configuration = Payment3DSChallengeParams(
            successUrl = "https://app.example/success",
            failureUrl = "https://app.example/failure",
            cancelUrl = "https://app.example/cancel",
            browserScreenHeight = browserScreenHeight,
            browserScreenWidth = browserScreenWidth,
            browserUserAgent = browserUserAgent
    )

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // doOnSubscribe clears any earlier error item before loading. doFinally resets the flag
        // after success, error or disposal.
        disposables += getRules.getRules()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.main())
                .doOnSubscribe {
                    uiState.handsFreeConfigSetting.value = null
                    uiState.hasRules.value = true
                }
                .doFinally { uiState.hasRules.value = false }
                .subscribe(
                        { onRulesLoaded(it) },
                        { onRulesError(it) })
    }

    fun validate() {
        onValidate()
    }

    private fun onRulesLoaded(result: HandsFreeRules) {
        uiState.setHandsFreeRules(result)
    }

    private fun onRulesError(error: Throwable) {
        uiState.handsFreeConfigSetting.setValue(
                InfoActionItem(
                        titleRes = ErrorMapper.titleRes(error),
                        infoRes = ErrorMapper.messageRes(error),
                        actions = listOf(ActionViewModel(R.string.common_retry, this::onCreate))
                )
        )
    }

    private fun submitConfiguration(
            countryCode: String,
            availableRules: List<String>,
            address: UserPostalAddress,
            paymentSource: ManualPaymentSource
    ) {

        disposables += createConfiguration(
                countryCode,
                availableRules,
                address,
                paymentSource,
                configuration
        ).run {
            subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.main())
        }.doOnSubscribe {
            uiState.hasRules.value = true
        }.doFinally {
            uiState.hasRules.value = false
        }.subscribe(
                { notifySuccess() },
                { handleError(it) }
        )
    }

    /**
     * All three checks run before returning, so several errors show at once. Example: an empty
     * selection and unaccepted terms set ruleCount and termsCount, leave addressCount reset, and
     * submit nothing.
     */
    private fun onValidate() {
        val paymentSource = uiState.paymentSource.value
        val address = uiState.postalAddress.value
        val termsAccepted = uiState.termsAccepted.value
        // A null option list counts as an empty selection and fails the vehicle check.
        val selection = uiState.availableOptions.value ?: emptyList()
        val countryCode = uiState.countryCode.value
        var hasErrors = false

        uiState.resetCounters()
        if (selection.isEmpty()) {
            uiState.ruleCount.value = R.string.error_handsfree_vehicle_needed
            hasErrors = true
        }
        if (address == null) {
            uiState.addressCount.value = R.string.purchase_fill_address_error
            hasErrors = true
        }
        // Comparing true to termsAccepted treats null as not accepted.
        if (true != termsAccepted) {
            uiState.termsCount.value = R.string.ondemand_tos_is_mandatory
            hasErrors = true
        }
        if (hasErrors) return

        // countryCode and paymentSource are not checked above and must already be set. !! throws
        // NullPointerException otherwise.
        submitConfiguration(
                countryCode!!,
                selection,
                address!!,
                paymentSource!!
        )
    }

    private fun handleError(err: Throwable) {
        // NIF errors and challenge requests go to their own callbacks. Every other error goes to
        // onError.
        if (err is InvalidNifFormat) {
            // The postal address must still be set in the form state when a NIF error arrives, or
            // !! throws.
            listener?.onInvalidNif(uiState.postalAddress.value!!)
            return
        } else if (err is OrderChallengeRequestException) {
            listener?.onChallengeRequired(err.challengeUri)
            return
        }
        listener?.onError(err)
    }

    private fun notifySuccess() {
        listener?.onConfigSuccess()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    interface Listener {
        fun onInvalidNif(address: UserPostalAddress)
        fun onChallengeRequired(challengeUri: Uri)
        fun onConfigSuccess()
        fun onError(t: Throwable)
    }

}
