/*
 * Computes the point halfway between two coordinates by averaging latitude and longitude.
 */
package app.data.factory

import ui.shape.LatLng2

fun midpoint(a: LatLng2, b: LatLng2) = LatLng2(
        (a.latitude + b.latitude) / 2,
        (a.longitude + b.longitude) / 2
)
