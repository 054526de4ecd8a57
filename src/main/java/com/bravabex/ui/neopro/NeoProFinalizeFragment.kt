/*
 * Runs the finalize step. It computes the dialog height and width from the screen size, then
 * builds the view model through the injected factory from those sizes, the locale and the billing
 * address taken from the navigation arguments. While resumed, the fragment is the view model's
 * listener: it shows or dismisses the 3-D Secure dialog by its tag, shows error dialogs and passes
 * the finished configuration to the host activity. As the dialog's listener, it turns a retry into
 * viewModel.retry and ignores a cancel.
 */
package com.bravabex.ui.neopro

import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.bravabex.domain.neopro.NeoProConfiguration
import com.bravabex.live.R
import com.bravabex.ui.booking.purchase.ThreeDsDialogFragment
import com.bravabex.ui.view.NeoDialogBuilder
import ui.commons.ComposeFragmentBase
import errors.ErrorMapper as ErrorMessages
import javax.inject.Inject
import localeutils.localeTag
import neoproscreens.FinalizeContent
import neoproscreens.NeoProFinalizeArgs
import neoproscreens.NeoProFinalizeViewModelFactory

class NeoProFinalizeFragment : ComposeFragmentBase(),
    NeoProFinalizeViewModel.Listener,
    ThreeDsDialogFragment.Listener {

    @Inject lateinit var viewModelFactory: NeoProFinalizeViewModelFactory

    private lateinit var viewModel: NeoProFinalizeViewModel

    private val navArgs: NeoProFinalizeArgs by navArgs()

    /**
     * The same tag is used to show the dialog and to find it again in dismissPaymentDialog.
     */
    private val paymentTag = "PAYMENT_3DS"

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    /**
     * Returns null when the host activity does not implement ConfigurationListener. In that case
     * onConfigurationCreated has no effect.
     */
    private fun getListener(): ConfigurationListener? {
        return activity as? ConfigurationListener
    }

    override fun dismissPaymentDialog() {
        (childFragmentManager.findFragmentByTag(paymentTag) as? DialogFragment)?.dismiss()
    }

    override fun open3DsDialog(url: Uri) {
        // The success, failure and cancel URLs in the view model's payment details are handed to
        // the dialog together with the URL to open.
        val details = viewModel.paymentDetails()
        ThreeDsDialogFragment
                .create(null, url, details.successUrl, details.failureUrl, details.cancelUrl)
                .show(childFragmentManager, paymentTag)
    }

    override fun onConfigurationCreated(configuration: NeoProConfiguration) {
        getListener()?.onSubscriptionConfigured(configuration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getSize fills the point with the display width in x and its height in y, in pixels.
        val display = Point()
        requireActivity().windowManager.defaultDisplay.getSize(display)
        val locale = localeTag(requireContext())
        // Dialog size is the screen size minus the background inset on both sides
        val padding = resources.getDimension(R.dimen.appcompat_dialog_background_inset)
        // The height goes first, then the width, each reduced by twice the inset truncated to an
        // int. For example, a 1080 by 2340 display with an inset of 16.7 gives 2340 - 32 = 2308
        // and 1080 - 32 = 1048.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory
                    .create(
                        display.y - 2 * padding.toInt(),
                        display.x - 2 * padding.toInt(),
                        locale,
                        navArgs.billingAddress
                    ) as T
        }).get(NeoProFinalizeViewModel::class.java)
        // The observer is added each time the view is created, whether the view model is new or
        // retained.
        if (viewModel is LifecycleObserver)
            lifecycle.addObserver(viewModel as LifecycleObserver)

        setComposeContent {
            FinalizeContent(viewModel = viewModel)
        }
    }

    interface ConfigurationListener {

        fun onSubscriptionConfigured(configuration: NeoProConfiguration)
    }

    /**
     * The dialog takes its title and message resources from the error mapping and has a single OK
     * button.
     */
    override fun showError(exception: Exception) {
        val context = requireContext()
        NeoDialogBuilder(context)
                .apply {
                    addTitleRes(ErrorMessages.titleFor(exception), strong = true)
                    addMessageRes(ErrorMessages.messageFor(exception))
                    addPrimaryButton(R.string.dialog_ok)
                }.show()
    }

    override fun onRetry(tag: String) {
        viewModel.retry()
    }

    override fun onCancel() {}
}
