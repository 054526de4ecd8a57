/*
 * Hosts a place search screen that hands a chosen FullPlaceData back to its caller as an activity
 * result. onCreate builds a PlacesViewModel through the injected factory, passing the on-street
 * flag from the launching intent, then binds it to the layout and registers it as a lifecycle
 * observer. The activity sets itself as the view model's callback in onResume and clears it in
 * onPause, so permission requests, dialogs and finishing happen only while the screen is in front.
 * Callers build the intent with createIntent or createTransitionIntent and read the result back
 * with getPlaceResult.
 */
package com.bravabex.ui.places

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import intents.SettingsIntents
import com.bravabex.analytics.Analytics
import com.bravabex.domain.places.FullPlaceData
import com.bravabex.live.R
import javax.inject.Inject
import places.PlacesViewModelFactory
import extensions.BrowserUtils
import ui.base.BaseLoginActivity
import app.databinding.PlacesBinding

class PlacesActivity : BaseLoginActivity(), PlacesViewModel.PlacesView {

    @Inject lateinit var placesViewModelFactory: PlacesViewModelFactory
    @Inject lateinit var analytics: Analytics
    private lateinit var binding: PlacesBinding

    private lateinit var viewModel: PlacesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_places)

        // A missing intent, missing extras or a missing key all fall back to false.
        val isInOnStreetAutocomplete = intent?.extras?.getBoolean(EXTRA_IN_ONSTREET, false) ?: false

        // The anonymous factory lets the view model receive the flag when it is built.
        // ViewModelProvider keeps an existing instance across configuration changes, so the flag
        // only matters the first time.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return placesViewModelFactory.createPlacesViewModel(isInOnStreetAutocomplete) as T
            }
        }).get(PlacesViewModel::class.java)

        // PlacesViewModel implements LifecycleObserver, so this always registers it, and its
        // onResume and onPause then start and stop the query stream with this activity.
        if (viewModel is LifecycleObserver) {
            lifecycle.addObserver(viewModel)
        }

        binding.setViewModel(viewModel)

        // Runs only on first creation, so a rotation or restore does not log the screen a second
        // time.
        if (savedInstanceState == null) {
            analytics.screen(Analytics.ScreenName.SUGGEST)
        }
    }

    override fun onPause() {
        // Cleared before pausing, so results that arrive from view model streams while hidden are
        // dropped instead of reaching a paused activity.
        viewModel.viewCallback = null
        val queryInput = findViewById<EditText>(R.id.query_input)
        BrowserUtils.hideKeyboard(this, queryInput)
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            handlePermissionResult(grantResults)
        }
    }

    /**
     * One granted entry is enough; for example, coarse granted with fine denied still counts as
     * granted. An empty array, as from an interrupted request, counts as denied.
     */
    private fun handlePermissionResult(grantResults: IntArray) {
        var permissionGranted = false
        for (grantResult in grantResults) {
            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                permissionGranted = true
                break
            }
        }

        if (permissionGranted) {
            // Retries the current text as a location search, which is the action that led to the
            // permission request.
            viewModel.submitCurrentQuery()
        } else {
            // The positive button opens this app's settings page, where the permission can be
            // granted by hand after a denial.
            AlertDialog.Builder(this)
                    .setTitle(R.string.error_gps_permission)
                    .setMessage(R.string.a7_geolocation_dialog_message)
                    .setPositiveButton(R.string.a7_geolocation_dialog_activate) { _, _ -> startActivity(SettingsIntents.appSettingsIntent(this)) }
                    .setNegativeButton(R.string.dialog_cancel) { _, _ -> }
                    .show()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.viewCallback = this
    }

    override fun cancelAndFinish() {
        setResult(Activity.RESULT_CANCELED)
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * Both permissions go in one request under one code, and onRequestPermissionsResult routes the
     * answer to handlePermissionResult.
     */
    override fun requestLocationPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION), REQUEST_LOCATION_PERMISSION)
    }

    override fun returnPlace(data: FullPlaceData) {
        // The place travels as a parcelable extra under EXTRA_RESULT_PLACE, the same key
        // getPlaceResult reads.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra(EXTRA_RESULT_PLACE, data) })
        ActivityCompat.finishAfterTransition(this)
    }

    override fun showLocationError(@StringRes messageRes: Int) {
        AlertDialog.Builder(this)
                .setTitle(R.string.location_access_error)
                .setMessage(messageRes)
                .setNeutralButton(R.string.dialog_ok) { _, _ ->
                }.show()
    }

    override fun showGpsDisabledDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.error_gps_disabled)
                .setMessage(R.string.a7_geolocation_dialog_message)
                .setPositiveButton(R.string.a7_geolocation_dialog_activate) { _, _ -> startActivity(SettingsIntents.locationSettingsIntent()) }
                .setNegativeButton(R.string.dialog_cancel) { _, _ -> }
                .show()
    }

    override fun onBackPressed() {
        // The result is set before the default back handling finishes the activity, so the caller
        // sees a cancel.
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    /**
     * The extra keys stay private, so callers must go through these helpers to build the intent
     * and read the result.
     */
    companion object PlacesIntents {
        private const val REQUEST_LOCATION_PERMISSION = 1
        private const val EXTRA_IN_ONSTREET = "extra_in_onstreet"
        private const val EXTRA_RESULT_PLACE = "extra_result_place"

        /**
         * Returns null when the intent is null or carries no place, as after a cancel.
         */
        fun getPlaceResult(intent: Intent?): FullPlaceData? {
            return intent?.getParcelableExtra(EXTRA_RESULT_PLACE)
        }

        fun createIntent(context: Context, isOnStreetAutocomplete: Boolean = false): Intent {
            val intent = Intent(context, PlacesActivity::class.java)
            intent.putExtra(EXTRA_IN_ONSTREET, isOnStreetAutocomplete)
            return intent
        }

        /**
         * The shared element name "search_field" must match the transition name of the view on
         * this screen for the animation to connect. The bundle is meant to go to startActivity
         * together with the intent.
         */
        fun createTransitionIntent(activity: Activity, transitionView: View, isOnStreetAutocomplete: Boolean = false): Pair<Intent, Bundle?> {
            return createIntent(activity, isOnStreetAutocomplete) to
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, androidx.core.util.Pair(transitionView, "search_field")).toBundle()
        }
    }
}
