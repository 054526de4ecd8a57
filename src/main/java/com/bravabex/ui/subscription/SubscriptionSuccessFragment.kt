/*
 * Shows a bought subscription and handles the three follow-ups the view model can ask for: the
 * orders screen, the access tutorial and referral. The view model is built once per fragment from
 * the order and user address in the navigation arguments, and reaches the fragment only while it
 * is resumed.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.BaseSubscriptionSuccessBinding
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.order.SubscriptionOrder
import com.bravabex.live.R
import com.bravabex.ui.referral.ReferralActivity
import javax.inject.Inject
import subscription2.SubscriptionSuccessFragmentArgs
import subscription2.SubscriptionSuccessViewModelFactory

/** Last step of the subscription flow: what was bought, its schedule and how to get in. */
class SubscriptionSuccessFragment : BaseFragment(), SubscriptionSuccessViewModel.Listener {

    @Inject
    lateinit var viewModelFactory: SubscriptionSuccessViewModelFactory

    @Inject
    lateinit var analytics: Analytics

    private val args: SubscriptionSuccessFragmentArgs by navArgs()
    private lateinit var binding: BaseSubscriptionSuccessBinding
    private lateinit var viewModel: SubscriptionSuccessViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription_success, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.createViewModel(args.order as SubscriptionOrder, args.userAddress) as T
        })[SubscriptionSuccessViewModel::class.java]
        binding.setViewModel(viewModel)
        analytics.screen(Analytics.ScreenName.SUBSCRIPTION_SUCCESS)
    }

    override fun onResume() {
        super.onResume()
        viewModel.listener = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.listener = null
    }

    override fun onOrdersRequested() {
        // Moves to the departure destination of the current graph.
        findNavController().navigate(R.id.departure)
    }

    override fun onAccessRequested() {
        // Only the first asset's principal access mode is used; with no principal mode nothing is
        // shown, and an order with no assets makes first throw.
        args.order.assets.first().summary.accessModes.firstOrNull { it.isPrincipal }?.let {
            // Shown as a child of this fragment, with an empty tag.
            SubscriptionTutoDialog.newInstance(it).show(childFragmentManager, "")
        }
    }

    override fun onReferralRequested() {
        startActivity(ReferralActivity.newIntent(requireContext()))
        // The activity is finished so that leaving the referral screen does not return to this
        // confirmation.
        requireActivity().finish()
    }
}
