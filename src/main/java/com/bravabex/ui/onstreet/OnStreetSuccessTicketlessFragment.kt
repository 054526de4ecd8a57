/*
 * Shows the ticketless on-street success screen. The view is inflated through data binding; once
 * the view exists, the screen is logged to analytics and a view model is built from the selected
 * rate and zone in the navigation arguments. The fragment acts as the view model's Navigator only
 * between onResume and onPause, and navigating back pops the navigation stack.
 */
package com.bravabex.ui.onstreet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravabex.analytics.Analytics
import com.bravabex.live.R
import app.databinding.BaseTicketlessSuccessBinding
import base.BaseFragment
import app.onstreet.OnStreetSuccessTicketlessFragmentArgs
import app.onstreet.OnStreetSuccessTicketlessViewModelFactory

class OnStreetSuccessTicketlessFragment : BaseFragment(), OnStreetSuccessTicketlessViewModel.Navigator {
    private lateinit var binding: BaseTicketlessSuccessBinding
    /**
     * Both analytics and viewModelFactory are public lateinit fields and must be assigned before
     * onViewCreated, otherwise reading them throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: Analytics
    lateinit var viewModelFactory: OnStreetSuccessTicketlessViewModelFactory
    private lateinit var viewModel: OnStreetSuccessTicketlessViewModel
    private val navArgs by navArgs<OnStreetSuccessTicketlessFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<BaseTicketlessSuccessBinding>(
            inflater,
            R.layout.fragment_onstreet_ticketless_success,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.screen(Analytics.ScreenName.ON_STREET_SUCCESS_TICKETLESS)

        // ViewModelProvider keeps the instance in this fragment's store, so the factory runs only
        // on the first request; later requests, such as after the view is rebuilt, reuse the
        // existing view model with its original arguments.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return viewModelFactory.createViewModel(
                        navArgs.selectedRate,
                        navArgs.selectedZone
                    ) as T
                }
            }
        ).get(OnStreetSuccessTicketlessViewModel::class.java)

        lifecycle.addObserver(viewModel)

        binding.setViewModel(viewModel)
    }

    override fun onResume() {
        super.onResume()

        viewModel.setListener(this)
    }

    override fun onPause() {
        super.onPause()

        // With the listener cleared, a Done tap while the fragment is paused does nothing.
        viewModel.setListener(null)
    }

    override fun navigateBack() {
        findNavController().navigateUp()
    }
}
