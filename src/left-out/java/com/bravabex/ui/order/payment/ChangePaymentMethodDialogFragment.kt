/*
 * Shows a dialog where the user picks a payment mode for an order and submits the change. The use
 * case then returns a challenge URI, which opens in a ChallengeDialogFragment child. This fragment
 * is that child's listener and turns its callbacks into a success or error dialog. The only shared
 * state is disposeChange: submitChange sets it, and onDestroyView runs and clears it, so a late
 * result does not reach a destroyed view.
 */
package com.bravabex.ui.order.payment

import base.BaseDialogFragment
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.bravabex.R
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.domain.order.SubscriptionOrder
import com.bravabex.live.R as LiveR
import com.bravabex.ui.util.view.LoadingButton
import com.bravabex.ui.view.NeoDialogBuilder
import com.bravabex.ui.view.PaymentMethodTypeSelector
import errors.getErrorDrawable
import errors.getReadableMessage
import javax.inject.Inject
import kc.ChallengeDialogFragment
import md.PaymentMethodArgs
import app.util.UserAgentProvider as DeviceInfo
import schedulers.SchedulerProvider as Schedulers
import ra.RequireUpdate
import sa.ChangeCardUseCase
import t9.ChangePaymentRequest
import logging.Logger as ErrorLogger

/**
 * The fragment implements ChallengeDialogFragment.Listener so the child challenge dialog can
 * report its outcome back here.
 */
class ChangePaymentMethodDialogFragment :
    BaseDialogFragment(),
    ChallengeDialogFragment.Listener {

    @Inject lateinit var changeCardUseCase: ChangeCardUseCase
    @Inject lateinit var requireUpdate: RequireUpdate

    private val args: PaymentMethodArgs by navArgs()

    /**
     * This holds a call that disposes the running change request. Without it, a result arriving
     * after the view is destroyed would call requireView(), which throws.
     */
    private var disposeChange: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(LiveR.layout.dialog_change_payment_method, container, false)

    override fun onStart() {
        super.onStart()
        // The dialog fills the screen width and is only as tall as its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val changeButton = view.findViewById<LoadingButton>(R.id.button_change)
        changeButton.setOnClickListener { submitChange() }
        view.findViewById<MaterialButton>(R.id.button_cancel).setOnClickListener { goBack() }

        val selector = view.findViewById<PaymentMethodTypeSelector>(R.id.payment_method_selector)
        // Only a SubscriptionOrder supplies its own modes. Any other order falls back to a list
        // with a single credit card mode.
        val modes = (args.order as? SubscriptionOrder)?.paymentModes()
            ?: listOf(PaymentMode.CREDIT_CARD)
        selector.setAvailablePaymentMode(modes)
    }

    private fun submitChange() {
        val selector = requireView().findViewById<PaymentMethodTypeSelector>(R.id.payment_method_selector)
        // The selection is cast without a check, so anything other than a ManualPaymentSource
        // throws a ClassCastException here.
        val source = selector.getSelection() as ManualPaymentSource
        val mode = source.paymentMode()
        val request = buildPaymentRequest()
        val button = requireView().findViewById<LoadingButton>(R.id.button_change)
        // The loading state is turned off again in onChallengeUrl or onError, whichever the
        // subscription reaches.
        button.setLoading(true)
        val subscription = changeCardUseCase.change(args.order.id, mode, request)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.main())
            .doOnError(ErrorLogger::e)
            .subscribe(
                ::onChallengeUrl,
                ::onError
            )
        disposeChange = { subscription.dispose() }
    }

    override fun onDestroyView() {
        // Disposing before super stops the callbacks from running after the view is gone.
        disposeChange?.invoke()
        disposeChange = null
        super.onDestroyView()
    }

    private fun buildPaymentRequest(): ChangePaymentRequest {
        val size = Point()
        requireActivity().windowManager.defaultDisplay.getSize(size)
        val userAgent = DeviceInfo.userAgent(requireContext())
        // The dialog inset counts for both sides, so it is doubled. For example, a 16px inset on a
        // 1080px-wide display gives a width of 1080 - 32 = 1048.
        val padding = resources.getDimension(LiveR.dimen.appcompat_dialog_background_inset).toInt() * 2
        return ChangePaymentRequest(
            successUrl = SUCCESS_URL,
            errorUrl = FAILURE_URL,
            cancelUrl = CANCEL_URL,
            width = size.x - padding,
            height = size.x - padding,
            userAgent = userAgent
        )
    }

    private fun onChallengeUrl(url: Uri) {
        requireView().findViewById<LoadingButton>(R.id.button_change).setLoading(false)
        // The challenge dialog gets the same success, error and cancel URLs that were sent in the
        // change request.
        ChallengeDialogFragment.create(
            orderId = args.order.id,
            challengeUrl = url,
            successUrl = SUCCESS_URL,
            errorUrl = FAILURE_URL,
            cancelUrl = CANCEL_URL
        ).show(childFragmentManager, CHALLENGE_TAG)
    }

    private fun onError(e: Throwable) {
        requireView().findViewById<LoadingButton>(R.id.button_change).setLoading(false)
        NeoDialogBuilder(requireContext())
            .title(e.getErrorDrawable())
            .message(e.getReadableMessage())
            .positiveButton(LiveR.string.ok)
            .show()
    }

    override fun showSuccess(url: String) {
        // After the user confirms, requireUpdate is refreshed first, then this dialog is popped
        // from the back stack.
        NeoDialogBuilder(requireContext())
            .title(LiveR.drawable.img_round_confirm_check)
            .message(LiveR.string.attached_payment_method_changed)
            .positiveButton(LiveR.string.ok, callback = {
                requireUpdate.refresh()
                findNavController().popBackStack()
            })
            .show()
    }

    /**
     * The Listener clears its pending state by dismissing this whole dialog.
     */
    override fun clearPending() = dismiss()

    override fun onFailure(exception: Exception) = onError(exception)

    /**
     * An empty result from the challenge needs no action, because the loading state was already
     * reset in onChallengeUrl.
     */
    override fun onEmptyResult() = Unit

    private fun goBack() = findNavController().popBackStack()

    companion object {
        private const val SUCCESS_URL = "https://payments.example/success"
        private const val FAILURE_URL = "https://payments.example/failure"
        private const val CANCEL_URL = "https://payments.example/cancel"
        private const val CHALLENGE_TAG = "CHALLENGE"
    }
}
