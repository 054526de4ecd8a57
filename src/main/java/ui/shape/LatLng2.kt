package ui.shape

/**
 * A map point in degrees, independent of the maps library.
 */
data class LatLng2(val latitude: Double, val longitude: Double)
