/*
 * Lets the user pick several vehicles by plate number, starting from the plates the caller passes
 * in, and returns the chosen plates. The view model is built from those initial plates. Its
 * LiveData state drives the screen body, the navigation icon and the menu actions. The activity is
 * registered as the view model's navigator only while resumed, so callbacks such as add-vehicle
 * and select-all reach it only then. Navigating up ends the screen and sets the result that the
 * companion contract parses.
 */
package com.bravabex.ui.car.multiselector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravabex.analytics.Analytics
import com.bravabex.analytics.EventProperties
import com.bravabex.domain.account.car.Car
import injection.vehicles.SelectMultipleVehiclesViewModelFactory as VehiclesViewModelFactory
import com.bravabex.live.R
import com.bravabex.ui.car.AddCarDialogFragment
import ui.commons.DaggerComposeActivity
import app.ui.compose.MenuAction
import app.compose.FullScreenLoading as LoadingScreen
import app.compose.FullScreenEmptyState as MessageScreen
import javax.inject.Inject

class SelectMultipleVehiclesActivity :
    DaggerComposeActivity(),
    SelectMultipleVehiclesViewModel.Navigator,
    AddCarDialogFragment.AddVehicleDialogListener {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: VehiclesViewModelFactory

    /**
     * Assigned in onCreate; the composable overrides read it, so they must not run before
     * onCreate.
     */
    private lateinit var viewModel: SelectMultipleVehiclesViewModel

    @Composable
    override fun NavigationIcon() {
        // The Done icon appears only in the loaded state, because only then does navigating up
        // return plates; every other state shows Close, meaning cancel.
        val state by viewModel.state.observeAsState()
        when (state) {
            is VehicleListState.LoadedState -> Icon(
                Icons.Filled.Done,
                contentDescription = stringResource(R.string.a7_button_done)
            )
            is VehicleListState.ErrorState,
            is VehicleListState.EmptyState,
            VehicleListState.LoadingState,
            null -> Icon(
                Icons.Outlined.Close,
                contentDescription = stringResource(R.string.common_closed)
            )
        }
    }

    @Composable
    override fun RowScope.MenuActions() {
        val state by viewModel.state.observeAsState()
        // A null state, or a state with no actions, draws no menu items.
        state?.actions
            ?.forEach { MenuAction(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is unchecked because the factory returns a SelectMultipleVehiclesViewModel
        // typed as T. ViewModelProvider calls create only when its store has no instance, so the
        // initial plates seed the view model once and the current selection survives configuration
        // changes.
        @Suppress("UNCHECKED_CAST")
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    viewModelFactory.create(getInitialVehicles()) as T
            }
        )[SelectMultipleVehiclesViewModel::class.java]
        (viewModel as? LifecycleObserver)?.also(lifecycle::addObserver)

        analytics.screen(screenName = Analytics.ScreenName.MULTIPLE_VEHICLE_SELECTOR)
        setContent {
            val state by viewModel.state.observeAsState()
            // Before LiveData has a value the state is null, which shows the same loading screen
            // as LoadingState.
            when (val current = state) {
                is VehicleListState.LoadedState -> MultiVehicleSelectionScreen(current)
                is VehicleListState.EmptyState -> MessageScreen(current.emptyState)
                is VehicleListState.ErrorState -> MessageScreen(current.errorState)
                null,
                VehicleListState.LoadingState -> LoadingScreen()
            }
        }
    }

    /**
     * Always reports the event handled. In the loaded state the selected plates become an OK
     * result. Any other state gives a cancelled result, which the contract turns into null.
     */
    override fun onNavigateUp(): Boolean {
        when (val state = viewModel.state.value) {
            is VehicleListState.LoadedState ->
                state.getSelectedPlates()
                    .let {
                        // The plates are copied into an ArrayList under the key that parseResult
                        // reads with getStringArrayListExtra.
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra("EXTRA_RESULT_VEHICLES", ArrayList(it))
                        )
                        finish()
                    }
            is VehicleListState.EmptyState,
            is VehicleListState.ErrorState,
            VehicleListState.LoadingState,
            null -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Clearing the navigator here and setting it again in onResume limits navigator callbacks
        // to the resumed window.
        viewModel.setNavigator(null)
    }
    override fun onResume() {
        super.onResume()
        viewModel.setNavigator(this)
    }

    override fun onVehicleAdded(car: Car) {
        // A vehicle created in the add dialog is selected at once.
        viewModel.selectPlate(plateNumber = car.plateNumber)
    }

    override fun onAddVehicle() {
        AddCarDialogFragment.newInstance()
            .show(supportFragmentManager, "ADD_VEHICLE")
    }

    /**
     * Select-all and deselect-all track the same event and differ only in their properties.
     */
    override fun onAllSelected() {
        analytics.track(
            event = Analytics.SegmentEvents.MULTIPLE_VEHICLE_SELECTION_SHORTCUT,
            properties = EventProperties.selectAllProperties()
        )
    }

    override fun onAllDeselected() {
        analytics.track(
            event = Analytics.SegmentEvents.MULTIPLE_VEHICLE_SELECTION_SHORTCUT,
            properties = EventProperties.deselectAllProperties()
        )
    }

    private fun getInitialVehicles(): List<String> {
        // The !! throws if the activity was started without this extra, that is, not through
        // createIntent.
        return intent.getStringArrayListExtra("EXTRA_INITIAL_VEHICLES")!!
    }

    // Result contract: passes the initially selected plates in, returns the selected plates on OK.
    companion object Contract : ActivityResultContract<List<String>, List<String>?>() {

        override fun createIntent(context: Context, input: List<String>): Intent {
            return Intent(context, SelectMultipleVehiclesActivity::class.java)
                .putExtra("EXTRA_INITIAL_VEHICLES", ArrayList<String>(input))
        }

        /**
         * Any code other than OK gives null. An OK result with a null intent throws, and an OK
         * result without the extra yields null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): List<String>? {
            if (resultCode == Activity.RESULT_OK) {
                return intent!!.getStringArrayListExtra("EXTRA_RESULT_VEHICLES")
            }
            return null
        }
    }
}
