package com.bravabex.ui.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.TopicsListBinding
import extensions.hasOnStreetAsset
import topics.TopicsListFragmentArgs
import topics.TopicsListViewModelFactory
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import javax.inject.Inject

class TopicsListFragment : BaseFragment(), TopicsListViewModel.TopicsListNavigator {

    private lateinit var binding: TopicsListBinding
    private lateinit var viewModel: TopicsListViewModel

    private val navArgs by navArgs<TopicsListFragmentArgs>()

    @Inject lateinit var viewModelFactory: TopicsListViewModelFactory

    @Inject lateinit var analytics: Analytics

    companion object {
        /**
         * Not read anywhere in this class.
         */
        const val topicsLimit: Int = 8
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = DataBindingUtil.inflate<TopicsListBinding>(
            inflater, R.layout.fragment_topics_list, container, false
        ).also {
            binding = it
        }
        return view.root
    }

    /**
     * plateNumber is always null here; orderId is null when the order has no assets or the first
     * has no summary.
     */
    override fun navigateToCancelSubscription() {
        findNavController().navigate(
            SupportDirections.createGoToCancelSun(
                invoiceNo = navArgs.order.invoiceNumber,
                plateNumber = null,
                customerId = navArgs.order.customerId,
                orderId = navArgs.order.assets.firstOrNull()?.summary?.ownerId,
                merchantType = navArgs.order.vehicleType
            )
        )
    }

    override fun navigateToInvoiceSupport() {
        findNavController().navigate(
            SupportDirections.createGotoInvoiceTopicList(navArgs.order, navArgs.supportStrategy)
        )
    }

    override fun navigateToChangePlate() {
        findNavController().navigate(
            SupportDirections.createGoToChangePlate(
                invoiceNo = navArgs.order.invoiceNumber,
                plateNumber = null,
                hasMerchantAsset = navArgs.order.hasOnStreetAsset(),
                customerId = navArgs.order.accountId
            )
        )
    }

    override fun navigateToOtherSupport() {
        findNavController().navigate(
            SupportDirections.createGoToFreeForm(navArgs.order, navArgs.supportStrategy)
        )
    }

    /**
     * The navigator is cleared while paused, so menu clicks between pause and resume are dropped
     * instead of navigating from a stopped fragment.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setNavigator(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory needs the supportStrategy argument, so the default ViewModelProvider factory
        // cannot build this model; the cast is unchecked and assumes TopicsListViewModel is
        // requested.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(modelClass: Class<T>): T = viewModelFactory.create(navArgs.supportStrategy) as T
        }).get(TopicsListViewModel::class.java).also { lifecycle.addObserver(it) }

        binding.viewModel = viewModel
    }
}
