/*
 * Supplies the device position as a latitude/longitude pair, either synchronously from the passive
 * provider's last known fix or as an RxJava Single that waits for one fresh update. Construction
 * fires a one-shot fine-accuracy request, only when fine-location permission is held, whose sole
 * effect is to refresh the platform's last known location for later getLastknownLocation calls.
 * The last non-null fix read is kept in a field and reused when the provider has nothing newer.
 * Both location reads check the fine-location permission before touching LocationManager.
 */
package com.bravabex.data.commons

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.bravabex.domain.places.LocationIsDisabledException
import com.bravabex.domain.places.LocationPermissionDisabledException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import logging.Logger
import java.util.concurrent.TimeUnit
import kotlin.Pair
import org.threeten.bp.Duration
import org.threeten.bp.temporal.ChronoUnit

/**
 * Repository for accessing geolocation api
 */
class GeolocationRepository(private val context: Context,
                            private val locationManager: LocationManager) {
    /**
     * Last fix read in getLastknownLocation; returned while the passive provider reports no
     * location, and never cleared.
     */
    private var fallBackLocation: Pair<Double, Double>? = null

    init {
        if (isPermissionGranted()) {
            updateGeolocation()
        }
    }

    /**
     * Requests a single update so that a fresh last known location becomes available.
     */
    @SuppressLint("MissingPermission")
    private fun updateGeolocation() {
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            powerRequirement = Criteria.POWER_HIGH
        }

        // The listener ignores every callback, since requesting the update is what matters; the
        // null looper makes callbacks go to the constructing thread.
        locationManager.requestSingleUpdate(criteria, object : LocationListener {
            override fun onLocationChanged(p0: Location) {
            }

            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }

            override fun onProviderEnabled(provider: String) {
            }

            override fun onProviderDisabled(provider: String) {
            }

        }, null)
    }

    @SuppressLint("MissingPermission")
    fun getLastknownLocation(): Pair<Double, Double>? {
        if (isPermissionGranted()) {
            try {
                // The passive provider never powers up a source itself; it only reports fixes that
                // other requests produced, such as the one made at construction.
                val provider = LocationManager.PASSIVE_PROVIDER
                val isProviderEnabled = locationManager.isProviderEnabled(provider)

                if (isProviderEnabled) {
                    val location = locationManager.getLastKnownLocation(provider)
                    if (null != location) {
                        fallBackLocation = Pair(location.latitude, location.longitude)
                    }
                    // A null last-known fix falls back to the cached pair, which is still null
                    // until some earlier call read a fix.
                    return fallBackLocation
                }
            } catch (e: Exception) {
                Logger.error(e)
            }
        }

        // Reached when permission is missing, the provider is disabled, or a call threw; the
        // cached pair is not returned in these cases.
        return null
    }

    fun getLocation(timeout: Duration = Duration.of(1, ChronoUnit.MINUTES))
            : Single<Pair<Double, Double>> {
        // The timeout is cut to whole seconds: the default one minute gives 60, 1500 ms gives 1,
        // and anything under a second gives 0.
        return createLocationSingle().timeout(timeout.seconds, TimeUnit.SECONDS)
    }

    @SuppressLint("MissingPermission")
    private fun createLocationSingle(): Single<Pair<Double, Double>> {
        // Checks run on each subscription, permission first, so a missing permission yields
        // LocationPermissionDisabledException even when location is also off.
        return Single.create<Pair<Double, Double>> { emitter ->
            if (!isPermissionGranted()) {
                emitter.onError(LocationPermissionDisabledException())
            } else if (!LocationManagerCompat.isLocationEnabled(locationManager)) {
                emitter.onError(LocationIsDisabledException())
            } else {
                val criteria = Criteria().apply {
                    accuracy = Criteria.ACCURACY_COARSE
                    powerRequirement = Criteria.POWER_HIGH
                }

                try {
                    locationManager.requestSingleUpdate(
                        criteria,
                        object : LocationListener {
                            override fun onLocationChanged(location: Location) {
                                // The first fix completes the Single; because the main looper is
                                // passed, this callback runs on the main thread.
                                emitter.onSuccess(Pair(location.latitude, location.longitude))
                            }

                            override fun onStatusChanged(provider: String?,
                                                         status: Int,
                                                         extras: Bundle?) {
                            }

                            override fun onProviderEnabled(provider: String) {
                            }

                            override fun onProviderDisabled(provider: String) {
                            }

                        },
                        Looper.getMainLooper())
                } catch (e: Exception) {
                    emitter.onError(e)
                }
            }
        }
    }

    fun isPermissionGranted(): Boolean {
        val permissionCheck =
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        return (permissionCheck == PackageManager.PERMISSION_GRANTED)
    }


}
