/*
 * Checks the Bluetooth preconditions before a Bluetooth operation and throws a specific exception
 * at the first one that fails. The order is adapter present, adapter enabled, Bluetooth
 * permission, and then, only when asked for, coarse location permission and GPS provider enabled.
 */
package com.bravabex.data.android

import android.Manifest.permission
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.bravabex.domain.gates.mas.BluetoothIsDisabledException
import com.bravabex.domain.gates.mas.GPSIsDisabledException
import com.bravabex.domain.gates.mas.NoBluetoothDeviceException
import com.bravabex.domain.gates.mas.NoBluetoothPermissionException
import com.bravabex.domain.gates.mas.NoCoarseLocationPermissionException

class BluetoothChecks(private val context: Context) {

    @SuppressLint("MissingPermission")
    @Throws(
        NoBluetoothDeviceException::class,
        BluetoothIsDisabledException::class,
        NoBluetoothPermissionException::class,
        GPSIsDisabledException::class,
        NoCoarseLocationPermissionException::class
    )
    /**
     * Returns normally only when every check passes. With the default isLocationRequired=false,
     * the location checks are skipped entirely.
     */
    fun checkBluetoothEnabled(isLocationRequired: Boolean = false) {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A device with no adapter gets the same exception as a disabled adapter, so callers
        // cannot tell the two cases apart.
        if (adapter == null) {
            throw BluetoothIsDisabledException()
        }
        if (!adapter.isEnabled) {
            throw BluetoothIsDisabledException()
        }
        // This runs only after the adapter is known to be on. A missing permission on a device
        // whose Bluetooth is off therefore reports the disabled state first.
        if (ContextCompat.checkSelfPermission(context, permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            throw NoBluetoothPermissionException()
        }
        if (isLocationRequired) {
            // The permission is checked before the GPS provider is queried. A user without the
            // permission is asked for it before being told to enable GPS.
            if (ContextCompat.checkSelfPermission(context, permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw NoCoarseLocationPermissionException()
            }
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                throw GPSIsDisabledException()
            }
        }
    }
}
