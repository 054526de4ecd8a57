/*
 * A bottom sheet where the user picks a new payment method for an on-demand configuration and
 * confirms it. onViewCreated builds a HandsFreeViewModel from the injected factory, passing the
 * config nav argument and a checkout redirect setup. The Compose content observes the view model's
 * selectedPaymentMode and processing LiveData. The view model calls back into the fragment through
 * the navigator, which is set only between onResume and onPause. A payment challenge opens as a
 * child BookingChallengeFragment, and its listener callbacks either rerun the flow, report the
 * error or close the sheet.
 */
package com.bravabex.ui.handsfree

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.input.showErrorDialog
import app.handsfree.ui.HandsFreeSwapCardDialogFragmentArgs
import app.handsfree.ui.SwapCardViewModelFactory
import app.payment.navigation.createCheckoutConfig
import app.ui.compose.PrimaryButton
import app.ui.compose.SecondaryButton
import com.bravabex.ui.compose.basics.Subtitle
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.BookingChallengeFragment
import com.bravabex.ui.view.NeoDialogBuilder
import compose.theme.ChartSpacing
import javax.inject.Inject
import payment.ui.PaymentMethodSelector
import toast.Toaster
import ui.commons.DaggerComposeBottomSheetDialogFragment

class HandsFreeSwapCardDialogFragment : DaggerComposeBottomSheetDialogFragment(),
    BookingChallengeFragment.ChallengeListener,
    HandsFreeViewModel.Navigator {

    @Inject
    lateinit var viewModelFactory: SwapCardViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    /**
     * Read lazily from the navigation arguments; only args.config is used, when the view model is
     * first created.
     */
    private val args: HandsFreeSwapCardDialogFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated, which runs before onResume, so the navigator calls in onResume
     * and onPause find it set.
     */
    private lateinit var viewModel: HandsFreeViewModel

    companion object {

        /**
         * The result Bundle is empty; for the listener, the arrival of the result under the
         * request key is itself the success signal.
         */
        private fun createResultBundle() = Bundle()
    }

    override fun openChallengeUrl(challengeUri: Uri) {
        // Shown on childFragmentManager under the tag "CHALLENGE"; its outcome returns through the
        // ChallengeListener methods below. No order id is passed here.
        BookingChallengeFragment.newInstance(
            orderId = null,
            challengeUri = challengeUri,
            successUrl = "https://checkout.example/success",
            failureUrl = "https://checkout.example/failure",
            cancelUrl = "https://checkout.example/cancel",
        )
            .show(childFragmentManager, "CHALLENGE")
    }

    override fun onChallengeSucceeded(orderId: String?) {
        // The orderId from the challenge is ignored; the view model resumes its own challenge flow
        // instead.
        viewModel.runChallengeFlow()
    }

    override fun onChallengeFailed(exception: Exception) {
        viewModel.reportError(exception)
    }

    /**
     * Cancelling or closing the challenge dismisses the whole sheet without setting a fragment
     * result, so the caller sees no swap.
     */
    override fun onChallengeCancelled() {
        findNavController().navigateUp()
    }

    override fun onChallengeClosed() {
        findNavController().navigateUp()
    }

    override fun onError(t: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(t)
    }

    override fun onPaymentVerified() {
        // Tracking, the toast and the fragment result all happen before navigateUp, while the
        // fragment is still attached and requireContext cannot throw.
        analytics.track(Analytics.SegmentEvents.ON_DEMAND_CONFIGURATION_UPDATED,
            EventProperties.paymentMeanProperties())
        Toaster.makeText(requireContext(), R.string.payment_swap_successful).show()
        // Any listener for the result must register with exactly this request key string.
        setFragmentResult("HandsFreeSwapCardDialogFragment_requestCode", createResultBundle())
        findNavController().navigateUp()
    }

    private fun onCancel() {
        findNavController().navigateUp()
    }

    override fun onPause() {
        super.onPause()
        // The navigator is cleared while paused so the view model does not drive navigation or
        // dialogs on a fragment that is not resumed; onResume attaches it again.
        viewModel.setNavigator(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val paymentChallengeParams = createCheckoutConfig(
            successUrl = "https://checkout.example/success",
            failureUrl = "https://checkout.example/failure",
            cancelUrl = "https://checkout.example/cancel"
        )

        // The factory ignores modelClass and always builds through the injected factory.
        // ViewModelProvider keeps the instance for this fragment, so create runs only when none
        // exists yet.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(args.config, paymentChallengeParams) as T
            }
        }
        val model = ViewModelProvider(this, factory).get(HandsFreeViewModel::class.java)
        // view models that observe the lifecycle get attached to this fragment's lifecycle
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model

        setContent {
            // selectedPaymentMode starts as whatever the view model holds, possibly null;
            // processing is treated as false until the LiveData emits.
            val selectedPaymentMode by viewModel.selectedPaymentMode.observeAsState()
            val processing by viewModel.processing.observeAsState(false)

            val modifier = Modifier.fillMaxWidth()
            Column(
                modifier = modifier.padding(ChartSpacing.spacing16),
                horizontalAlignment = Alignment.Start,
            ) {
                // While processing, the selector and buttons are not composed, so confirm cannot
                // be pressed again mid-request.
                if(processing) {
                    Text(text = stringResource(R.string.common_wait_polite), modifier = Modifier.align(Alignment.CenterHorizontally))
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                }
                else {
                    Subtitle(stringResource(R.string.feature_swap_card))
                    Spacer(Modifier.height(ChartSpacing.spacing8))
                    PaymentMethodSelector(
                        selectable = viewModel.paymentModes.toList(),
                        modifier = modifier,
                        mode = selectedPaymentMode,
                        onSelect = {
                            viewModel.selectedPaymentMode.postValue(it)
                        }
                    )
                    Spacer(Modifier.height(ChartSpacing.spacing16Alt))
                    // The outcome of validatePayment comes back through the navigator callbacks,
                    // not a return value.
                    PrimaryButton(stringResource(R.string.confirm), { viewModel.validatePayment() }, modifier)
                    Spacer(Modifier.height(ChartSpacing.spacing8Alt))
                    SecondaryButton(stringResource(R.string.dialog_cancel), { onCancel() }, modifier)
                }

            }
        }
    }
}
