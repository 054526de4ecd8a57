/*
 * Collects a phone number for the booking flow in a Compose screen backed by ConfigPhoneViewModel,
 * built from the quote proposal's phone number requirements. The fragment is the view model's
 * listener only while resumed: it registers in onResume and clears in onPause. Through that
 * listener a submitted number triggers navigation to the next step, a terms link opens
 * TosActivity, and errors show a dialog.
 */
package com.bravabex.ui.booking.purchase

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.ComposeFragment
import com.bravabex.domain.quote.PhoneNumberRequirements
import com.bravabex.ui.account.subscription.ConfigPhoneViewModel
import com.bravabex.ui.tos.TosActivity
import com.bravabex.ui.view.NeoDialogBuilder
import di.ConfigPhoneViewModelFactory
import extensions.showErrorDialog
import javax.inject.Inject
import navigation.BookingPhoneNumberFragmentArgs
import screens.BookingPhoneRequestScreen

class BookingPhoneNumberFragment :
    ComposeFragment(),
    ConfigPhoneViewModel.Listener {
    @Inject
    lateinit var viewModelFactory: ConfigPhoneViewModelFactory
    private val args: BookingPhoneNumberFragmentArgs by navArgs()
    /**
     * Assigned in onViewCreated, which runs before onResume and onPause use it.
     */
    private lateinit var viewModel: ConfigPhoneViewModel

    override fun onPhoneNumberSubmitted(phoneNumber: String) {
        // Passes every incoming argument on unchanged and adds the submitted number, so the next
        // step keeps the full booking context.
        findNavController()
            .navigate(
                directions =
                    BookingPhoneNumberFragmentDirections.actionToNextStep(
                        asset = args.asset,
                        quoteProposal = args.quoteProposal,
                        vin = args.vin,
                        car = args.car,
                        address = args.address,
                        phoneNumber = phoneNumber,
                    ),
            )
    }

    override fun openTermsOfService(url: String) = startActivity(TosActivity.createIntent(requireContext(), url))

    override fun onError(throwable: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(throwable = throwable)
    }

    override fun onPause() {
        super.onPause()
        // While paused, the view model has no listener, so no navigation or dialog is triggered in
        // the background.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this@BookingPhoneNumberFragment)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException with this message if reservationRules or its
        // phoneNumberRequirements is null.
        val phoneNumberRequirement: PhoneNumberRequirements =
            checkNotNull(args.quoteProposal.reservationRules?.phoneNumberRequirements) {
                "This step should never be reached when phoneNumber is not necessary"
            }
        viewModel =
            ViewModelProvider(
                this,
                object : ViewModelProvider.Factory {
                    // ViewModelProvider calls this only when no ConfigPhoneViewModel is stored for
                    // this fragment yet, so a recreated view reuses the existing instance with its
                    // original requirements.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = (viewModelFactory.create(phoneNumberRequirement) as T)
                },
            )[ConfigPhoneViewModel::class.java]
        (viewModel as? LifecycleObserver)?.let { lifecycle.addObserver(it) }
        setComposeContent {
            BookingPhoneRequestScreen(viewModel = viewModel)
        }
    }
}
