/*
 * Finishes hands-free sign-up by building a FinalizeHandsFreeViewModel from the navigation
 * arguments plus a CVV input delegate, then showing the finalize screen. The view model reports
 * back through the Listener methods while this fragment is resumed. Success navigates on with the
 * registration id, errors open a dialog, and a challenge URI opens a ThreeDsDialogFragment filled
 * from challengeData. Retry from that dialog calls viewModel.retry.
 */
package com.bravabex.ui.handsfree

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ck.showErrorDialog
import com.bravabex.ui.booking.purchase.ThreeDsDialogFragment
import com.bravabex.ui.view.NeoDialogBuilder
import dk.createCvvInputDelegate
import javax.inject.Inject
import base.BaseFragment
import qi.HandsFreeFinalizeArgs
import qi.HandsFreeFinalizeViewModelFactory

class HandsFreeFinalizeFragment : BaseFragment(),
    FinalizeHandsFreeViewModel.Listener,
    ThreeDsDialogFragment.Listener {

    @Inject
    lateinit var viewModelFactory: HandsFreeFinalizeViewModelFactory

    private val navArgs: HandsFreeFinalizeArgs by navArgs()

    private lateinit var viewModel: FinalizeHandsFreeViewModel

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The factory only runs when the store holds no instance, so after view recreation the
        // view model keeps its original arguments and CVV delegate.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(
                    email = navArgs.email,
                    token = navArgs.token,
                    vehicles = navArgs.vehicles.toList(),
                    profileId = navArgs.profileId,
                    cvvInputDelegate = createCvvInputDelegate(this@HandsFreeFinalizeFragment)
                ) as T
            }
        }).get(FinalizeHandsFreeViewModel::class.java)

        // As in the vehicles screen, registration uses the fragment lifecycle and is skipped if
        // the view model is not a LifecycleObserver.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        setContent {
            showFinalizeScreen(viewModel)
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener on pause keeps callbacks from navigating or showing dialogs while
        // the fragment is not resumed.
        viewModel.listener = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onSuccess() {
        // viewModel.registration is read when this is called, so it must already be set when the
        // view model reports success.
        findNavController().navigate(
            HandsFreeFinalizeFragmentDirections.actionFinalizeSuccess(
                registrationId = viewModel.registration.id,
                vehicles = navArgs.vehicles,
                token = navArgs.token
            )
        )
    }

    override fun showError(throwable: Throwable) {
        showErrorDialog(NeoDialogBuilder(requireContext()), throwable)
    }

    override fun showException(exception: Exception) {
        showErrorDialog(NeoDialogBuilder(requireContext()), exception)
    }

    override fun onRetryClicked(tag: String?) {
        // The tag is ignored, so every retry goes to the same viewModel.retry.
        viewModel.retry()
    }

    override fun showChallengeDialog(uri: Uri) {
        // handles3DSChallenge is null, and the ids and platform come from viewModel.challengeData,
        // which must be filled before this callback fires.
        ThreeDsDialogFragment.newInstance(
            handles3DSChallenge = null,
            uri = uri,
            profileId = viewModel.challengeData.profileId,
            registrationId = viewModel.challengeData.registrationId,
            devicePlatform = viewModel.challengeData.devicePlatform
        ).show(childFragmentManager, "CHALLENGE")
    }

    override fun onDialogDismissed() {
    }

    override fun onPurchaseCancelled() {
    }
}
