/*
 * A bottom sheet listing alternative subscription products for an asset. The asset summary and
 * product list come from the navigation arguments and are passed to a factory that builds a
 * SubscriptionViewModel. The layout is bound to that model. When a product is picked, the model
 * calls back through OnProductSelectedListener and the sheet opens the regular subscription flow
 * for that product. The sheet is the listener only while resumed.
 */
package com.bravabex.ui.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.domain.quote.SubscriptionProduct
import app.databinding.SubscriptionOtherProductsBinding
import javax.inject.Inject
import ui.base.BaseBottomSheet
import subscription2.SubscriptionOtherProductsFragmentArgs
import subscription2.SubscriptionOverviewViewModelFactory

class SubscriptionOtherProductsFragment : BaseBottomSheet(), SubscriptionViewModel.OnProductSelectedListener {

    @Inject
    lateinit var viewModelFactory: SubscriptionOverviewViewModelFactory

    private lateinit var viewModel: SubscriptionViewModel
    private lateinit var binding: SubscriptionOtherProductsBinding

    private val navArgs by navArgs<SubscriptionOtherProductsFragmentArgs>()

    /**
     * The asset's name is passed as the third argument, next to the same asset summary and the
     * chosen product.
     */
    override fun onProductSelected(subscriptionProduct: SubscriptionProduct) {
        findNavController().navigate(
            SubscriptionNavDirections.createGotoRegularFlow(
                navArgs.assetSummary,
                subscriptionProduct,
                navArgs.assetSummary.assetName
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SubscriptionOtherProductsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Clearing the listener on pause means a selection made while paused does not trigger
     * navigation.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory runs only when the provider has no cached model for this sheet; the products
        // argument is copied into a List before it is handed over.
        val model = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModelFactory.createViewModel(
                        navArgs.assetSummary,
                        navArgs.products.toList()
                    ) as T
                }
            }
        )[SubscriptionViewModel::class.java]

        // If the built model is a lifecycle observer, it gets this sheet's lifecycle events.
        if (model is LifecycleObserver) {
            lifecycle.addObserver(model)
        }
        viewModel = model

        // viewModel is set just above, and onResume, which uses it, runs after this method.
        binding.setItem(viewModel)
    }
}
