package com.bravabex.data.util

import android.location.Location

object GeoUtils {

    fun distanceInMeters(
        from: Pair<Double, Double>,
        to: Pair<Double, Double>
    ): Double {
        // Location.distanceBetween writes distance and both bearings, so the array must hold at
        // least three slots.
        val results = FloatArray(3)
        Location.distanceBetween(
            from.first, from.second, to.first, to.second,
            results
        )

        // results[0] is the distance
        // results[1] is the initial bearing
        // results[2] is the final bearing

        return results[0].toDouble()
    }
}
