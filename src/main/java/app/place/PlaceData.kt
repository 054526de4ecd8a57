/*
 * Pairs a map coordinate with an address and exposes its latitude and longitude.
 */
package app.place

import com.google.android.gms.maps.model.LatLng

data class PlaceData(val latLng: LatLng, val address: String) {
    val latitude: Double
        get() = latLng.latitude

    val longitude: Double
        get() = latLng.longitude
}
