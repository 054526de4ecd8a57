/*
 * Checks whether Bluetooth and location are ready before the parent continues, and either reports
 * success or shows what is wrong with buttons to fix it. Each resume and each permission-dialog
 * result starts a new check. The check runs on the io scheduler with a 300 ms minimum, and its
 * result is delivered on the main thread. The subscription lives in disposables and is cleared in
 * onPause. onError picks the text, icon and buttons from the exception type. The buttons request
 * permissions, open settings, or call onSuccess directly to continue without location.
 */
package app.gates2

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import base.BaseFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import intents.SettingsIntents
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.kotlin.plusAssign
import schedulers.SchedulerProvider
import app.theme.setTopDrawableRes
import com.bravabex.data.android.BluetoothChecks
import com.bravabex.domain.gates.mas.BluetoothIsDisabledException
import com.bravabex.domain.gates.mas.GPSIsDisabledException
import com.bravabex.domain.gates.mas.NoBluetoothDeviceException
import com.bravabex.domain.gates.mas.NoBluetoothPermissionException
import com.bravabex.domain.gates.mas.NoCoarseLocationPermissionException
import com.bravabex.live.R
import java.util.concurrent.TimeUnit

class MasBluetoothChecksFragment : BaseFragment() {

    companion object {

        fun newInstance() = MasBluetoothChecksFragment()
    }

    /**
     * Read on every check inside runBluetoothCheck. If it was never assigned, the access exception
     * is caught there and ends up in onError's generic branch.
     */
    lateinit var bluetoothChecks: BluetoothChecks

    /**
     * The cast runs on every access, so a parent that does not implement Callbacks, or a missing
     * parent, fails only when a success is reported.
     */
    private val callbacks: Callbacks
        get() = parentFragment as Callbacks

    // region Views
    private lateinit var progressView: View
    private lateinit var diagnosisView: TextView
    private lateinit var primaryActionView: TextView
    private lateinit var secondaryActionView: TextView
    private lateinit var diagnosisDescView: TextView
    // endregion

    // Whether the permissions have already been requested once
    private var permissionRequested = false

    /**
     * Cleared, not disposed, in onPause, so the same container keeps working for the check started
     * on the next resume.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_mas_bluetooth_checks, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        progressView = view.findViewById(R.id.progress)
        diagnosisView = view.findViewById(R.id.bluetooth_diagnosis)
        primaryActionView = view.findViewById(R.id.bluetooth_primary_action)
        secondaryActionView = view.findViewById(R.id.bluetooth_secondary_action)
        diagnosisDescView = view.findViewById(R.id.bluetooth_diagnosis_desc)
    }

    override fun onResume() {
        super.onResume()
        // Rechecking on every resume is what picks up changes made on a settings or
        // enable-Bluetooth screen after the user returns.
        performBluetoothCheck()
    }

    override fun onPause() {
        // Cancels any check still in flight so its result cannot update views or notify the parent
        // while the fragment is paused.
        disposables.clear()
        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and grant results are ignored. A fresh check reports the new state,
        // including any permission that was denied again.
        performBluetoothCheck()
    }

    private fun performBluetoothCheck() {
        // doOnSubscribe runs on the subscribing thread, which is the main thread here because the
        // callers are lifecycle methods. This makes it safe to touch views and hide the previous
        // diagnosis while the spinner shows.
        disposables += createCheckObservable()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .doOnSubscribe {
                    progressView.visibility = View.VISIBLE
                    diagnosisView.visibility = View.GONE
                    primaryActionView.visibility = View.GONE
                    secondaryActionView.visibility = View.GONE
                }
                .subscribe(this::onSuccess, this::onError)
    }

    /**
     * mergeWith completes only after both sources complete, but it errors as soon as either
     * errors. A check passing in 50 ms succeeds at about 300 ms, one passing in 500 ms succeeds at
     * about 500 ms, and a failure shows at once.
     */
    private fun createCheckObservable(): Completable {
        // The merged timer makes a successful check take at least 300 ms
        return Completable
                .create { emitter -> runBluetoothCheck(emitter) }
                .mergeWith(Completable.timer(300, TimeUnit.MILLISECONDS))
    }

    /**
     * Passing means checkBluetoothEnabled returned without throwing. Any thrown Exception becomes
     * the error that onError classifies.
     */
    private fun runBluetoothCheck(emitter: CompletableEmitter) {
        try {
            bluetoothChecks.checkBluetoothEnabled(true)
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * The first tap shows the system permission dialog. Later taps open the app's settings screen
     * instead. The flag lives only in this instance, so a recreated fragment asks with the dialog
     * again.
     */
    private fun requestPermissionsOrOpenSettings() {
        if (!permissionRequested) {
            requestPermissions(arrayOf(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.ACCESS_FINE_LOCATION
            ), 1)
            permissionRequested = true
        } else {
            // With no context (fragment detached), the tap does nothing.
            context?.let {
                it.startActivity(SettingsIntents.appSettingsIntent(it))
            }
        }
    }

    private fun openBluetoothEnableIntent() {
        // The activity result is not handled here. The returning onResume reruns the check
        // instead.
        startActivityForResult(SettingsIntents.bluetoothEnableIntent(), 1)
    }

    private fun openLocationSettings() {
        startActivity(SettingsIntents.locationSettingsIntent())
    }

    private fun onSuccess() {
        // Also called directly by the continue-anyway buttons, which skip the remaining check.
        callbacks.onBluetoothChecksPassed()
    }

    /**
     * Each known exception type selects its own message, icon and primary action. Only the two
     * location cases also offer a secondary continue-anyway button.
     */
    private fun onError(throwable: Throwable) {
        when (throwable) {
            is NoBluetoothDeviceException -> {
                diagnosisView.setText(R.string.error_no_bluetooth)
                diagnosisDescView.setText(R.string.mas_no_bluetooth_desc)
                diagnosisView.setTopDrawableRes(R.drawable.ic_no_bluetooth)
                primaryActionView.visibility = View.GONE
                // Both buttons are hidden because the device cannot offer Bluetooth, so there is
                // no action to take.
                secondaryActionView.visibility = View.GONE
            }
            is NoBluetoothPermissionException -> {
                diagnosisView.setText(R.string.error_bluetooth_permission)
                diagnosisDescView.setText(R.string.mas_activate_bluetooth)
                diagnosisView.setTopDrawableRes(R.drawable.ic_no_bluetooth)
                primaryActionView.setText(R.string.bluetooth_activate)
                primaryActionView.setOnClickListener(this::onBluetoothPermissionClick)
                primaryActionView.visibility = View.VISIBLE
                secondaryActionView.visibility = View.GONE
            }
            is BluetoothIsDisabledException -> {
                diagnosisView.setText(R.string.error_bluetooth_disabled)
                diagnosisView.setTopDrawableRes(R.drawable.ic_no_bluetooth)
                diagnosisDescView.setText(R.string.mas_activate_bluetooth)
                primaryActionView.setText(R.string.bluetooth_activate)
                primaryActionView.setOnClickListener(this::onEnableBluetoothClick)
                primaryActionView.visibility = View.VISIBLE
                secondaryActionView.visibility = View.GONE
            }
            is GPSIsDisabledException -> {
                diagnosisView.setText(R.string.error_gps_disabled)
                diagnosisView.setTopDrawableRes(R.drawable.ic_no_gps)
                diagnosisDescView.setText(R.string.error_gps_disabled_desc)
                primaryActionView.setText(R.string.a7_geolocation_dialog_activate)
                primaryActionView.setOnClickListener(this::onLocationSettingsClick)
                primaryActionView.visibility = View.VISIBLE
                // Only location problems can be skipped. Bluetooth problems keep the user on this
                // screen.
                secondaryActionView.setText(R.string.mas_continue_anyway)
                secondaryActionView.setOnClickListener(this::onContinueWithoutGpsClick)
                secondaryActionView.visibility = View.VISIBLE
            }
            is NoCoarseLocationPermissionException -> {
                diagnosisView.setText(R.string.error_gps_permission)
                diagnosisView.setTopDrawableRes(R.drawable.ic_no_gps)
                diagnosisDescView.setText(R.string.error_gps_permission_desc)
                primaryActionView.setText(R.string.a7_geolocation_dialog_activate)
                primaryActionView.setOnClickListener(this::onLocationPermissionClick)
                primaryActionView.visibility = View.VISIBLE
                secondaryActionView.setText(R.string.mas_continue_anyway)
                secondaryActionView.setOnClickListener(this::onContinueWithoutLocationClick)
                secondaryActionView.visibility = View.VISIBLE
            }
            else -> {
                diagnosisView.setText(R.string.generic_error)
                diagnosisView.setTopDrawableRes(R.drawable.ic_no_bluetooth)
                // The secondary button is not touched here because doOnSubscribe already hid it
                // before this check.
                primaryActionView.visibility = View.GONE
            }
        }

        // Runs for every error type, replacing the spinner with the diagnosis.
        progressView.visibility = View.GONE
        diagnosisView.visibility = View.VISIBLE
    }

    // region Interaction handlers
    private fun onBluetoothPermissionClick(view: View) {
        requestPermissionsOrOpenSettings()
    }

    private fun onLocationPermissionClick(view: View) {
        requestPermissionsOrOpenSettings()
    }

    private fun onEnableBluetoothClick(view: View) {
        openBluetoothEnableIntent()
    }

    private fun onLocationSettingsClick(view: View) {
        openLocationSettings()
    }

    private fun onContinueWithoutGpsClick(view: View) {
        // Reports success without another check, so the parent proceeds with location still off.
        onSuccess()
    }

    private fun onContinueWithoutLocationClick(view: View) {
        onSuccess()
    }
    // endregion

    // region Interaction callbacks
    interface Callbacks {
        fun onBluetoothChecksPassed()
    }
    // endregion
}
