/*
 * Shows the confirmation screen after a password change and finishes the hosting activity when its
 * action is tapped. As on the form screen, the view is inflated first, then the view model is
 * obtained, registered as a lifecycle observer and bound. Registering runs its ON_CREATE handler,
 * which fills the message. The listener is attached in onResume and cleared in onPause.
 */
package com.bravabex.ui.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import app.databinding.ChangePasswordSuccessBinding
import passwordflow.ChangePasswordSuccessViewModelFactory
import base.BaseFragment

class ChangePasswordSuccessFragment : BaseFragment(), ChangePasswordSuccessViewModel.CloseListener {

    lateinit var viewModelFactory: ChangePasswordSuccessViewModelFactory

    private lateinit var viewModel: ChangePasswordSuccessViewModel

    private lateinit var binding: ChangePasswordSuccessBinding

    lateinit var analytics: Analytics

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // modelClass is ignored; viewModelFactory.create() runs only when the provider holds no
        // instance for this fragment.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }).get(ChangePasswordSuccessViewModel::class.java)

        lifecycle.addObserver(viewModel)
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is inflated only when the kept one's root still has a parent; otherwise
        // the kept root is returned.
        if (::binding.isInitialized) {
            if (binding.root.parent != null) {
                binding = DataBindingUtil.inflate(inflater, R.layout.fragment_password_success, container, false)
            }
        } else {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_password_success, container, false)
        }

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
        analytics.screen(Analytics.ScreenName.CHANGE_PASSWORD_SUCCESS)
    }

    /**
     * Finishing the activity ends the whole flow, since the form was popped off the back stack
     * when the change succeeded.
     */
    override fun onClose() {
        // exit activity
        activity?.finish()
    }

    companion object {
    }
}
