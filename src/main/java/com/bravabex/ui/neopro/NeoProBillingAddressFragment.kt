/*
 * Runs the billing-address step of the subscription flow and shows it as Compose content bound to
 * its view model. The view model comes from an injected factory, and it is added as a lifecycle
 * observer only when it is newly created, so its ON_CREATE load runs once per view model. The
 * fragment is the view model's listener only from onResume to onPause. A submitted, valid address
 * therefore leads to the finalize step only while this screen is resumed.
 */
package com.bravabex.ui.neopro

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.bravabex.domain.user.model.UserPostalAddress
import ui.commons.ComposeFragmentBase
import javax.inject.Inject
import neoproscreens.BillingAddressContent
import neoproscreens.BillingAddressViewModelFactory

class NeoProBillingAddressFragment: ComposeFragmentBase(),
    NeoProBillingAddressViewModel.Listener {

    @Inject lateinit var viewModelFactory: BillingAddressViewModelFactory

    private lateinit var viewModel: NeoProBillingAddressViewModel

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.setListener(null)
    }

    override fun onBillingAddressSelected(billingAddress: UserPostalAddress) {
        // The chosen address is passed as the navigation argument that the finalize fragment reads
        // back as its billing address.
        findNavController()
            .navigate(NeoProBillingAddressFragmentDirections.toFinalize(billingAddress))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This flag turns true only if the provider calls the factory. When a retained view model
        // is returned, for example after a configuration change, the flag stays false and no
        // second observer is added.
        var isNewViewModel = false
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create().also { isNewViewModel = true } as T
        }).get(NeoProBillingAddressViewModel::class.java)
        // The view model loads the address on ON_CREATE; it is registered only when newly created,
        // and the lifecycle replays that missed event to the new observer.
        if (isNewViewModel && viewModel is LifecycleObserver)
            lifecycle.addObserver(viewModel)

        setComposeContent {
            BillingAddressContent(viewModel = viewModel)
        }
    }
}
