/*
 * Runs a dialog where the user picks a payment mode and submits it, then completes the change
 * through a 3-D Secure challenge. After the view is created, the mode list from the subclass fills
 * the selector. The Change button runs the subclass action off the main thread and opens the
 * challenge Uri it returns as a child fragment. That fragment reports back through the
 * ChallengeListener callbacks. On success a confirmation appears, and its OK button calls
 * onSuccess and then navigates up.
 */
package com.bravabex.ui.order.payment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import base.BaseDialogFragment
import app.payment.navigation.createCheckoutConfig
import com.bravabex.domain.account.card.ManualPaymentSource
import com.bravabex.domain.account.card.PaymentMode
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.BookingChallengeFragment
import com.bravabex.ui.util.view.LoadingButton
import com.bravabex.ui.view.NeoDialogBuilder
import com.bravabex.ui.view.PaymentMethodTypeSelector
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import errors.ErrorMapper
import payment.card.Payment3DSChallengeParams
import schedulers.SchedulerProvider

abstract class BaseChangePaymentMethodDialogFragment : BaseDialogFragment(),
    BookingChallengeFragment.ChallengeListener {

    /**
     * Read once, when the view is created, to fill the selector; later changes are not reflected
     * until the view is rebuilt.
     */
    abstract val paymentModes: List<PaymentMode>

    /**
     * Called anew on every submit; the returned Single must emit the challenge Uri or fail, and it
     * is subscribed on the io scheduler.
     */
    abstract fun createPaymentAction(): (PaymentMode, Payment3DSChallengeParams) -> Single<Uri>

    /**
     * Runs only after the user taps OK on the success dialog, just before navigating up.
     */
    abstract fun onSuccess()

    private lateinit var paymentMethodSelector: PaymentMethodTypeSelector
    private lateinit var buttonChange: LoadingButton
    /**
     * Holds the in-flight payment request so onDestroyView can drop it and stop its result from
     * touching released views.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_change_payment_method, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window is in place by then; it widens the dialog to
        // full width while keeping its height to its content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        buttonChange = view.findViewById(R.id.button_change)
        buttonChange.setOnClickListener {
            submitPaymentChange()
        }
        view.findViewById<View>(R.id.button_cancel).setOnClickListener {
            findNavController().navigateUp()
        }
        paymentMethodSelector = view.findViewById(R.id.payment_method_selector)
        paymentMethodSelector.availablePaymentMode = paymentModes
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun submitPaymentChange() {
        // The selection is cast to ManualPaymentSource, so any other selection type throws a
        // ClassCastException here.
        val paymentMode: PaymentMode = paymentMethodSelector.selection.run {
            (this as ManualPaymentSource).mode
        }
        // Redirect targets that end the 3-D Secure challenge
        val params = createCheckoutConfig(
            "https://pay.example/success",
            "https://pay.example/failure",
            "https://pay.example/cancel"
        )
        // Loading is switched off again in launchChallenge or onError, whichever the request ends
        // in.
        buttonChange.setLoading(true)
        // Errors are logged by ErrorLogger first and then reach onError on the main thread, which
        // shows the mapped message.
        disposables.add(createPaymentAction()(paymentMode, params)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.main())
            .doOnError(ErrorLogger)
            .subscribe(::launchChallenge, ::onError))
    }

    private fun launchChallenge(challengeUri: Uri) {
        buttonChange.setLoading(false)
        // Gets the same three redirect targets as the checkout config, so both sides agree on how
        // the challenge ends.
        val challengeFragment = BookingChallengeFragment.newInstance(
            null,
            challengeUri,
            "https://pay.example/success",
            "https://pay.example/failure",
            "https://pay.example/cancel"
        )
        challengeFragment.show(childFragmentManager, "CHALLENGE")
    }

    private fun onError(throwable: Throwable) {
        buttonChange.setLoading(false)
        NeoDialogBuilder(requireContext())
            .setIcon(ErrorMapper.icon(throwable))
            .addMessageRes(ErrorMapper.message(throwable))
            .addButtonRes(R.string.dialog_ok)
            .show2()
    }

    /**
     * Cancelling leaves this dialog open so the user can try again.
     */
    override fun onChallengeCancelled() {}

    /**
     * Challenge failures share the request error dialog.
     */
    override fun onChallengeFailed(exception: Exception) {
        onError(exception)
    }

    /**
     * Closing the challenge also dismisses this dialog, with no success callback.
     */
    override fun onChallengeClosed() {
        dismiss()
    }

    override fun onChallengeSucceeded(result: String?) {
        NeoDialogBuilder(requireContext())
            .setIcon(R.drawable.img_round_confirm_check)
            .addMessageRes(R.string.attached_payment_method_changed)
            .addButtonRes(R.string.dialog_ok) {
                onSuccess()
                findNavController().navigateUp()
            }
            .show2()
    }

    /**
     * Logs each error and leaves it to flow on unchanged to the subscriber's error handler.
     */
    private object ErrorLogger : Consumer<Throwable> {

        override fun accept(throwable: Throwable) {
            Logger.error(throwable)
        }
    }

    companion object {

        const val DEFAULT_SPAN = 8
    }
}
