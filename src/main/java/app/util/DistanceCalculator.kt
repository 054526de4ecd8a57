/*
 * Approximates the distance in meters between two latitude/longitude points using an
 * equirectangular projection on a spherical Earth.
 */
package app.util

import com.bravabex.ui.util.distance.Distance

object DistanceCalculator {
    private const val EARTH_RADIUS = 6371000

    fun distanceBetween(latA: Double, lonA: Double, latB: Double, lonB: Double): Distance {
        // The longitude gap shrinks by the cosine of the mean latitude. At the equator, one degree
        // comes to about 111 km.
        val x = Math.toRadians(lonB - lonA) * Math.cos(Math.toRadians((latA + latB) / 2));
        val y = Math.toRadians(latB - latA);
        val distance = EARTH_RADIUS * Math.sqrt(x * x + y * y);
        return Distance(distance)
    }
}
