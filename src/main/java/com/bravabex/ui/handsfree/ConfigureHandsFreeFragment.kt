/*
 * Hosts the Compose form that creates a hands-free configuration and reacts to what its view model
 * reports. On view creation it builds the view model from the display size, minus the dialog
 * inset, and the browser user agent, then renders the form state. The fragment receives view model
 * callbacks only between onResume and onPause. Those callbacks show an error or NIF dialog, open
 * the 3DS challenge dialog tagged "3DS", or toast and navigate up on success. Challenge results
 * come back through ChallengeListener and trigger another validation and submission.
 */
package com.bravabex.ui.handsfree

import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ui.commons.ComposeFragmentBase
import com.bravabex.analytics.Analytics
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import com.bravabex.ui.account.address.EditUserAddressFragment
import com.bravabex.ui.booking.purchase.BookingChallengeFragment
import com.bravabex.ui.view.NeoDialogBuilder
import app.util.UserAgentProvider
import app.binding.input.showErrorDialog
import androidx.navigation.fragment.findNavController
import app.handsfree.ui.ConfigureHandsFreeViewModelFactory
import app.handsfree.HandsFreeCreateConfig
import toast.Toaster

internal class ConfigureHandsFreeFragment : ComposeFragmentBase(),
        ConfigureHandsFreeViewModel.Listener,
        BookingChallengeFragment.ChallengeListener {

    /**
     * Both lateinit properties are not assigned here and must be set before onViewCreated runs, or
     * reading them throws UninitializedPropertyAccessException.
     */
    lateinit var factory: ConfigureHandsFreeViewModelFactory
    lateinit var analytics: Analytics
    private lateinit var viewModel: ConfigureHandsFreeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val windowSize = Point()
        // getSize fills windowSize with the display width in x and the height in y, in pixels.
        requireActivity().windowManager.defaultDisplay.getSize(windowSize)
        val userAgent = UserAgentProvider.get(requireContext())
        // Dialog fragments are inset by the default padding of the theme, on both sides
        val padding = resources.getDimension(R.dimen.appcompat_dialog_background_inset).toInt() * 2
        // ViewModelProvider calls create only when no instance exists for this owner, so a
        // recreated view reuses the first screen size. Example: 1080x1920 with a 16px inset gives
        // padding 32 and a browser size of 1048x1888.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    factory.create(
                            browserScreenHeight = windowSize.y - padding,
                            browserScreenWidth = windowSize.x - padding,
                            browserUserAgent = userAgent
                    ) as T
        }).get(ConfigureHandsFreeViewModel::class.java).also {
            // Adding the observer after the fragment is created replays ON_CREATE at once, so
            // rules start loading here.
            if (it is LifecycleObserver) {
                lifecycle.addObserver(it)
            }
        }
        analytics.screen(Analytics.ScreenName.ON_DEMAND_CONFIGURATION_ADD_FORM)
        setComposeContent {
            HandsFreeCreateConfig(uiState = viewModel.uiState)
        }
    }

    override fun onResume() {
        super.onResume()
        // The view model calls its listener with ?., so results that arrive while the fragment is
        // paused are dropped.
        viewModel.setListener(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    // ----------------------------------------------------------------------------------------
    // ConfigureHandsFreeViewModel.Listener
    // ----------------------------------------------------------------------------------------

    override fun onInvalidNif(address: UserPostalAddress) {
        // Pressing OK reopens the address editor with the rejected address so the NIF can be
        // corrected.
        NeoDialogBuilder(requireContext())
                .setIcon(R.drawable.img_warning_strong)
                .addMessageRes(R.string.nif_wrong_format)
                .addPrimaryButton(R.string.dialog_ok) { showAddressDialog(address) }
                .show()
    }

    override fun onChallengeRequired(challengeUri: Uri) {
        // The redirect URLs come from the view model's configuration, so the challenge uses the
        // same success, failure and cancel URLs that were sent with the submission.
        BookingChallengeFragment.newInstance(
                orderId = null,
                challengeUri = challengeUri,
                successUrl = viewModel.configuration.successUrl,
                failureUrl = viewModel.configuration.failureUrl,
                cancelUrl = viewModel.configuration.cancelUrl)
                .show(childFragmentManager, "3DS")
    }

    override fun onError(t: Throwable) {
        NeoDialogBuilder(requireContext()).showErrorDialog(t)
    }

    override fun onConfigSuccess() {
        Toaster.create(requireContext(), R.string.handsfree_config_success).show()
        // The toast is created before leaving, because requireContext would throw once the
        // fragment is detached.
        findNavController().navigateUp()
    }

    // ----------------------------------------------------------------------------------------
    // BookingChallengeFragment.ChallengeListener
    // ----------------------------------------------------------------------------------------

    override fun onChallengeFailed(exception: Exception) {
        // Retry goes back through the form state's own validate entry point.
        NeoDialogBuilder(requireContext())
                .addMessageRes(R.string.booking_error_challenge_failed)
                .addPrimaryButton(R.string.common_retry) { viewModel.uiState.validate() }
                .addSecondaryButton(R.string.common_close_button)
                .show()
    }

    override fun onChallengeSucceeded(orderId: String?) {
        // After a passed challenge, the same inputs are checked and submitted again.
        viewModel.validate()
    }

    /**
     * Cancelling does nothing here, and the challenge dialog stays until onChallengeClosed.
     */
    override fun onChallengeCancelled() {}

    /**
     * Finds the dialog by the same "3DS" tag that onChallengeRequired used.
     */
    override fun onChallengeClosed() {
        (childFragmentManager.findFragmentByTag("3DS") as? DialogFragment)?.dismiss()
    }

    // ----------------------------------------------------------------------------------------
    // Update postal address
    // ----------------------------------------------------------------------------------------

    private fun showAddressDialog(address: UserPostalAddress) {
        val dialog = EditUserAddressFragment.newInstance(address)
        dialog.setListener(object : EditUserAddressFragment.AddressSavedListener {
            override fun onAddressSaved(userAddress: UserPostalAddress) {
                // Saving only updates the address in the form state. The user must submit again to
                // send it.
                viewModel.uiState.postalAddress.value = userAddress
            }
        })
        dialog.show(childFragmentManager, "")
    }
}
