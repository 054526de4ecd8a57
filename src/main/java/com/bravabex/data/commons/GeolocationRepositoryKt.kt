@file:JvmName("GeolocationRepositoryKt")

package com.bravabex.data.commons

import com.google.android.gms.maps.model.LatLng
import com.bravabex.domain.commons.Location
import kotlin.Pair

/**
 * Extension methods to convert geolocation result to domain location
 */
fun Pair<Double, Double>.toLocation(): Location =
    Location("", second, first)

/**
 * Extension methods to convert geolocation result to google Maps Latlng
 */
fun Pair<Double, Double>.toMapsLatLng(): LatLng = LatLng(first, second)
