/*
 * Shows the screen confirming a password change and turns the view model's navigation callbacks
 * into activity launches. onCreateView creates the binding before onActivityCreated runs, where
 * the view model is obtained, observed and handed to that binding. The fragment is the view
 * model's listener only between onResume and onPause, so taps while paused go nowhere.
 */
package com.bravabex.ui.password

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import com.bravabex.ui.home.HomeActivity
import com.bravabex.ui.login.LoginFlowActivity
import app.databinding.ResetPasswordSuccessBinding
import passwordflow.ResetPasswordSuccessViewModelFactory
import base.BaseFragment
import javax.inject.Inject

class ResetPasswordSuccessFragment : BaseFragment(),
    ResetPasswordSuccessViewModel.NavigationListener {
    private lateinit var binding: ResetPasswordSuccessBinding
    private lateinit var viewModel: ResetPasswordSuccessViewModel

    @Inject
    lateinit var viewModelFactory: ResetPasswordSuccessViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // ViewModelProvider calls this factory only when no instance is stored for this fragment
        // yet, so the injected factory must be set before this line.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }).get(ResetPasswordSuccessViewModel::class.java)

        // Adding the observer replays lifecycle events up to the current state, so the view
        // model's ON_CREATE handler runs here.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel as LifecycleObserver)
        }

        binding.setViewModel(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keep the previous binding unless its root is still attached to a parent
        if (!::binding.isInitialized || binding.root.parent != null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password_success, container, false)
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
    }

    override fun navigateToLogin() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task before the login flow
        // starts, so Back can't return here; the same holds for home below.
        startActivity(LoginFlowActivity.createIntent(requireContext()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity?.finish()
    }

    override fun navigateToHome() {
        startActivity(HomeActivity.createIntent(requireContext()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity?.finish()
    }

    companion object
}
