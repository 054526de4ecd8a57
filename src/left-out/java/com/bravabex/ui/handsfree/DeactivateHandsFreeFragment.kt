/*
 * Shows the screen for turning hands-free off. The fragment inflates a data-bound layout, gets its
 * view model from the injected factory, and hands that view model to the layout. While the
 * fragment is resumed it acts as the view model's listener. A successful deactivation then shows a
 * toast and navigates up, and a failure shows an alert dialog with a formatted message.
 */
package com.bravabex.ui.handsfree

import base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import factories.DeactivateHandsFreeFactory
import errors.ErrorMapper as ErrorMessageFormatter
import bindings.DeactivateHandsFreeBinding
import toast.Toaster as ToastHelper
import javax.inject.Inject

class DeactivateHandsFreeFragment : BaseFragment(), DeactivateHandsFreeViewModel.Listener {
    private lateinit var binding: DeactivateHandsFreeBinding
    private lateinit var viewModel: DeactivateHandsFreeViewModel

    @Inject
    lateinit var factory: DeactivateHandsFreeFactory

    @Inject lateinit var analytics: Analytics

    override fun onResume() {
        super.onResume()
        // Set here and cleared in onPause, so callbacks reach the fragment only while it is
        // resumed. The viewModel field is already assigned because onViewCreated runs before
        // onResume.
        viewModel.setListener(this)

        // This runs on every resume, so coming back to this screen records it again.
        analytics.trackScreen(Analytics.ScreenName.ON_DEMAND_ACTIVATE_DEACTIVATE)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_deactivate_hands_free,
                        container,
                        false
                )
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is built by the injected factory
        val viewModelProvider =
                ViewModelProvider(
                        this,
                        object : ViewModelProvider.Factory {
                            // The unchecked cast relies on the factory producing the
                            // DeactivateHandsFreeViewModel requested below. ViewModelProvider
                            // calls this only when no instance is stored yet for this fragment.
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                return factory.create() as T
                            }
                        }
                )

        viewModel = viewModelProvider.get(DeactivateHandsFreeViewModel::class.java)
        // DeactivateHandsFreeViewModel implements LifecycleObserver, so this check always passes
        // and the view model follows the fragment lifecycle.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel)
        }

        // Lets layout expressions reach the view model, such as its loading flag and
        // onUserConfirm.
        binding.viewModel = viewModel
    }

    /**
     * The view model calls this when the deactivation request fails. The OK button has no handler,
     * so tapping it just dismisses the dialog.
     */
    override fun onError(throwable: Throwable) {
        AlertDialog.Builder(requireContext())
                .setMessage(ErrorMessageFormatter.format(throwable))
                .setPositiveButton(R.string.dialog_ok, null)
                .show()
    }

    /**
     * This is called on the main thread after deactivation succeeds. Navigating up leaves this
     * screen.
     */
    override fun onDeactivateSuccess() {
        ToastHelper.makeText(requireContext(), getString(R.string.hands_deactivate_success)).show()
        findNavController().navigateUp()
    }
}
