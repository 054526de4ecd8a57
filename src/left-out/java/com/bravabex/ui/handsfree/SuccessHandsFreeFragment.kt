/*
 * Shows the screen confirming that hands-free was activated, built the same way as the
 * deactivation screen. It uses a data-bound layout and a view model from the injected factory. The
 * fragment is the listener only between onResume and onPause. Its one callback, onNavigateBack, is
 * fired by onValidateClick, which the view model attaches to its OK button, and moves up the
 * navigation stack.
 */
package com.bravabex.ui.handsfree

import base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import factories.SuccessHandsFreeFactory
import bindings.SuccessHandsFreeBinding
import javax.inject.Inject

class SuccessHandsFreeFragment : BaseFragment(), SuccessHandsFreeViewModel.Listener {
    private lateinit var binding: SuccessHandsFreeBinding
    private lateinit var viewModel: SuccessHandsFreeViewModel

    @Inject lateinit var factory: SuccessHandsFreeFactory

    @Inject lateinit var analytics: Analytics

    override fun onResume() {
        super.onResume()
        analytics.trackScreen(Analytics.ScreenName.ON_DEMAND_ACTIVATE_SUCCESS)
        // Registering on each resume restores the callback that onPause cleared.
        viewModel.setListener(this)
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
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container.
        binding =
                DataBindingUtil.inflate(
                        inflater,
                        R.layout.fragment_success_hands_free,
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
                            // The unchecked cast relies on the factory returning a
                            // SuccessHandsFreeViewModel. ViewModelProvider calls this only when it
                            // holds no instance for this fragment.
                            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                                return factory.create() as T
                            }
                        }
                )

        viewModel = viewModelProvider.get(SuccessHandsFreeViewModel::class.java)
        // SuccessHandsFreeViewModel implements LifecycleObserver, so this branch always runs.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel)
        }

        // The layout reads its message, icon and button from the view model's state.
        binding.viewModel = viewModel
    }

    /**
     * When the OK button is tapped, navigating up leaves the success screen.
     */
    override fun onNavigateBack() {
        findNavController().navigateUp()
    }
}
