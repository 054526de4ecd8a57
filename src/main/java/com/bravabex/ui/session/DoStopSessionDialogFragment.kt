/*
 * Shows a non-cancelable, full-width dialog that asks for one parking session to be stopped and
 * navigates according to the outcome. The binding is inflated in onCreateView, and the view model
 * is built in onViewCreated from the session navigation argument, then bound to the layout. The
 * fragment acts as the view model's DoStopNavigator only between onResume and onPause. A cancel
 * goes back up the navigation stack, and a completed stop opens the success screen.
 */
package com.bravabex.ui.session

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseDialogFragment
import com.bravabex.live.R
import app.databinding.StopSessionBindingBase
import javax.inject.Inject
import app.parking.session.DoStopSessionDialogFragmentArgs
import app.parking.session.DoStopSessionViewModelFactory
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

class DoStopSessionDialogFragment : BaseDialogFragment(), DoStopSessionViewModel.DoStopNavigator {
    // Navigation arguments, read lazily from the fragment's argument bundle.
    private val navArgs: DoStopSessionDialogFragmentArgs by NavArgsLazy(DoStopSessionDialogFragmentArgs::class) {
        // This lambda runs only when navArgs is first read, which happens inside the factory in
        // onViewCreated, so missing arguments fail there rather than at construction.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    @Inject
    lateinit var factory: DoStopSessionViewModelFactory
    /**
     * Set in onViewCreated, which runs before onResume and onPause, so both can dereference it.
     */
    private lateinit var viewModel: DoStopSessionViewModel
    private lateinit var binding: StopSessionBindingBase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_stop_session, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While detached, a stop that completes is dropped because the view model calls the
        // listener null-safely, so no navigation happens from a paused fragment.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val attributes = window.attributes
            // Only the width is forced; the height keeps whatever the window already had.
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
        // Back presses and outside touches cannot dismiss the dialog, so it can only leave through
        // onCancel or onStopped.
        isCancelable = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The anonymous factory ignores modelClass and always passes navArgs.session;
        // ViewModelProvider caches the instance, so after a configuration change the existing view
        // model is reused and the factory is not called again.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return factory.create(navArgs.session) as T
            }
        }).get(DoStopSessionViewModel::class.java)
        lifecycle.addObserver(viewModel)
        binding.setViewModel(viewModel)
    }

    override fun onCancel() {
        findNavController().navigateUp()
    }

    override fun onStopped() {
        findNavController().navigate(SessionClosedDirections.toSessionClosedSuccess())
    }
}
