/*
 * Shows the referral dashboard. It inflates a data-binding layout in onCreateView. Then, in
 * onActivityCreated, it obtains the dashboard view model, binds it and registers it as a lifecycle
 * observer so its fetch runs on each resume. Screen analytics are reported on every resume.
 */
package com.bravabex.ui.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import app.databinding.GodfatherDashboardBinding
import base.BaseFragment
import javax.inject.Inject
import ui.ViewModelFactory

class ReferralDashboardFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private lateinit var binding: GodfatherDashboardBinding
    private lateinit var viewModel: GodfatherDashboardViewModel

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory ignores modelClass and returns whatever viewModelFactory.create() builds, so
        // the unchecked cast holds only if that is a GodfatherDashboardViewModel.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create() as T
            }
        }).get(GodfatherDashboardViewModel::class.java)
        lifecycle.addObserver(viewModel)
        // binding is already set here because onCreateView runs before onActivityCreated.
        binding.setViewModel(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_referral_dashboard, container, false)
        return binding.root
    }

    override fun onResume() {
        // Logged before super.onResume, so it comes before the lifecycle ON_RESUME event that
        // starts the view model's fetch.
        analytics.screen(Analytics.ScreenName.REFERRAL_STATISTICS)
        super.onResume()
    }

    companion object {
        fun newInstance() = ReferralDashboardFragment()
    }
}
