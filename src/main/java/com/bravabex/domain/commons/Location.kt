package com.bravabex.domain.commons

import android.os.Parcelable
import com.bravabex.domain.places.PlaceType
import kotlinx.parcelize.Parcelize

/**
 * Coordinates are in degrees; type defaults to TYPE_UNKNOWN when the caller gives none.
 */
@Parcelize
data class Location(
    val name: String,
    val longitude: Double,
    val latitude: Double,
    val type: PlaceType = PlaceType.TYPE_UNKNOWN
) : Parcelable
