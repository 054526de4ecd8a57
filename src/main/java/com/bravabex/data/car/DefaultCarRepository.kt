/*
 * Stores the default license plate as one string in SharedPreferences, writing and removing it
 * asynchronously with apply. The getter returns null when nothing is set.
 */
package com.bravabex.data.car

import android.content.SharedPreferences

class DefaultCarRepository(private val sharedPreferences: SharedPreferences) {

    fun setDefaultLicensePlate(licensePlate: String) {
        sharedPreferences.edit().putString(keyDefaultVehicle, licensePlate).apply()
    }

    fun getDefaultLicensePlate(): String? = sharedPreferences.getString(keyDefaultVehicle, null)

    fun remove() {
        sharedPreferences.edit().remove(keyDefaultVehicle).apply()
    }
    companion object {
        private const val keyDefaultVehicle = "default_license_plate"
    }
}
