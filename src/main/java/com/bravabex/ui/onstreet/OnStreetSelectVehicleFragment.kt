/*
 * Lists the user's vehicles for one on-street zone and passes the user's choice on. The fragment
 * inflates the layout, builds a view model from the zone in its navigation arguments and binds the
 * model to the layout. It is the model's listener only between onResume and onPause. Picking a car
 * navigates to the rate step with that car and zone; asking to add a car opens a child dialog.
 */
package com.bravabex.ui.onstreet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.NavHostFragment
import base.BaseFragment
import com.bravabex.analytics.Analytics
import com.bravabex.domain.account.car.Car
import com.bravabex.domain.onstreet.OnStreetZone
import com.bravabex.live.R
import com.bravabex.ui.car.AddCarDialogFragment
import app.databinding.SelectVehicleBinding
import javax.inject.Inject
import app.onstreet.OnStreetSelectVehicleFragmentArgs
import app.onstreet.OnStreetSelectVehicleViewModelFactory

class OnStreetSelectVehicleFragment : BaseFragment(), OnStreetSelectVehicleViewModel.SelectVehicleListener {

    /**
     * The arguments are parsed on the first read of navArgs and then cached. Reading them when the
     * fragment has no arguments throws IllegalStateException.
     */
    private val navArgsLazy: NavArgsLazy<OnStreetSelectVehicleFragmentArgs>
            = NavArgsLazy(OnStreetSelectVehicleFragmentArgs::class) {
        this.arguments
            ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    @Inject
    lateinit var viewModelFactory: OnStreetSelectVehicleViewModelFactory

    @Inject
    lateinit var analytics : Analytics

    private lateinit var viewModel : OnStreetSelectVehicleViewModel
    private lateinit var binding: SelectVehicleBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onstreet_vehicle, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // While paused, the model has no listener, so car picks and add-car requests made then are
        // dropped.
        viewModel.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analytics.screen(Analytics.ScreenName.ON_STREET_VEHICLES)

        // The provider keeps one model per fragment, so this factory runs only on the first view
        // creation and reads the zone argument once. Later views reuse that model.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun<T: ViewModel> create(modelClass: Class<T>) : T {
                return viewModelFactory.create(navArgs.selectedZone) as T
            }

        }).get(OnStreetSelectVehicleViewModel::class.java)
        if (viewModel is LifecycleObserver) {
            // The fragment is already created here, so adding the observer replays ON_CREATE at
            // once. That starts the model's car subscription.
            lifecycle.addObserver(viewModel)
        }

        binding.setViewModel(viewModel)
    }

    override fun onVehicleSelected(car : Car, selectedZone : OnStreetZone) {
        NavHostFragment.findNavController(this)
            .navigate(GoToSelectRateDirections.create(car, selectedZone))
    }

    override fun onAddCarRequested() {
        val dialog = AddCarDialogFragment.newInstance()
        // The dialog is attached to the child fragment manager under the tag "ADD_CAR".
        dialog.show(childFragmentManager, "ADD_CAR")
    }

    private val navArgs : OnStreetSelectVehicleFragmentArgs
        get() = navArgsLazy.value
}
