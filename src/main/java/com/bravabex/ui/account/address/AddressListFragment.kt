/*
 * Shows the user's saved postal addresses by binding an AddressListViewModel to the
 * address_list_fragment layout. It turns the view model's navigation requests into nav controller
 * moves to the address screen. The view model comes from an inline factory that delegates to the
 * injected viewModelFactory, and it is registered as a lifecycle observer so it reloads on each
 * resume. This fragment serves as its Navigator only between onResume and onPause. Both analytics
 * and viewModelFactory must be set before onViewCreated runs.
 */
package com.bravabex.ui.account.address

import app.address.ui.AddressListViewModelFactory
import app.address.ui.AddressLookUpFragmentArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.AddressListBinding
import com.bravabex.analytics.Analytics
import com.bravabex.domain.user.model.UserPostalAddress
import com.bravabex.live.R
import base.BaseFragment
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.navigation.fragment.navArgs

class AddressListFragment : BaseFragment(),
    AddressListViewModel.Navigator {

    private lateinit var binding: AddressListBinding
    private lateinit var viewModel: AddressListViewModel

    lateinit var analytics: Analytics

    lateinit var viewModelFactory: AddressListViewModelFactory

    private val navArgs: AddressLookUpFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuse the existing binding unless its root is still attached to a parent
        if (!::binding.isInitialized) {
            binding =
                DataBindingUtil.inflate(inflater, R.layout.address_list_fragment, container, false)
        } else {
            // A root that still has a parent cannot be handed back, because adding it to the new
            // container would throw, so a fresh one is inflated.
            if (binding.root.parent != null) {
                binding =
                    DataBindingUtil.inflate(inflater, R.layout.address_list_fragment, container, false)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // ViewModelProvider calls create only when no AddressListViewModel is stored for this
        // fragment yet, so the injected factory runs once per scope and the instance survives
        // configuration changes.
        viewModel =
            ViewModelProvider(this, object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModelFactory.createViewModel() as T
                }
            }).get(AddressListViewModel::class.java)

        // This check always passes because the class implements LifecycleObserver. Registering the
        // same observer again on a later view creation is ignored by the lifecycle registry.
        if (viewModel is androidx.lifecycle.LifecycleObserver) {
            lifecycle.addObserver(viewModel as androidx.lifecycle.LifecycleObserver)
        }

        binding.viewModel = viewModel
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.account_address_list_menu, menu)
    }

    override fun onResume() {
        super.onResume()
        analytics.screen(Analytics.ScreenName.ADDRESS_LIST)
        // Attached on resume and cleared on pause, so taps arriving in the background hit the view
        // model's null-safe calls and do nothing.
        viewModel.navigator = this
    }

    override fun onPause() {
        super.onPause()
        viewModel.navigator = null
    }

    override fun navigateToEditAddress(address: UserPostalAddress) {
        analytics.track(Analytics.SegmentEvents.ADDRESS_EDIT)
        // A missing address name becomes an empty string; the id and the full address are passed
        // along with it.
        val action = ListToAddressNav.create(address.addressName ?: "",
            address.id,address)
        findNavController(this).navigate(action)
    }

    override fun navigateToAddAddress() {
        analytics.track(Analytics.SegmentEvents.ADDRESS_ADD)

        // Adding passes only a title, taken from the delivery address string resource.
        val action = ListToAddressNav.create(requireContext().getString(R.string.delivery_address_title))
        findNavController(this).navigate(
            action
        )
    }

    companion object {
        const val rowLimit = 8
    }

    /**
     * The toolbar's add_address item takes the same path as the empty-state Add button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add_address -> {
                navigateToAddAddress()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
